/*
 * Resolves inflated layout roots to their binding classes for eight layouts. A static table turns
 * each R.layout id into a small local constant from 1 to 8. getDataBinder switches on that
 * constant, checks the root view's tag against the expected "layout/<name>_0" string and builds
 * the matching binding, while getLayoutId runs the reverse, tag to layout id. Two nested holder
 * classes keep the tag and variable-name tables and load on first use. collectDependencies adds
 * one library mapper as its dependency.
 */
package com.lorbera.driver.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorbera.driver.app.databinding.ActivityNewBillingBindingImpl;
import com.lorbera.driver.app.databinding.ActivityStartTripNewBindingImpl;
import com.lorbera.driver.app.databinding.DialogDriverDetailsIncorrectBindingImpl;
import com.lorbera.driver.app.databinding.FragmentDriverCarPhotoBindingImpl;
import com.lorbera.driver.app.databinding.FragmentDriverSelfieBindingImpl;
import com.lorbera.driver.app.databinding.LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBindingImpl;
import com.lorbera.driver.app.databinding.LayoutPermissionGuidlineBindingImpl;
import com.lorbera.driver.app.databinding.NewFragmentHomeDriverBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYNEWBILLING = 1;

  private static final int LAYOUT_ACTIVITYSTARTTRIPNEW = 2;

  private static final int LAYOUT_DIALOGDRIVERDETAILSINCORRECT = 3;

  private static final int LAYOUT_FRAGMENTDRIVERCARPHOTO = 4;

  private static final int LAYOUT_FRAGMENTDRIVERSELFIE = 5;

  private static final int LAYOUT_LAYOUTPERMISSIONGUIDLINE = 6;

  private static final int LAYOUT_LAYOUTPERMISSIONGUIDLINEBACKGROUNDLOCATIONANDROID11ABOVE = 7;

  private static final int LAYOUT_NEWFRAGMENTHOMEDRIVER = 8;

  /**
   * Sized for the eight layouts and filled once in the static block below, keyed by R.layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Each entry maps an R.layout id to its local constant; adding a layout needs an entry here, a
    // case in the switch, and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorbera.driver.app.R.layout.activity_new_billing, LAYOUT_ACTIVITYNEWBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorbera.driver.app.R.layout.activity_start_trip_new, LAYOUT_ACTIVITYSTARTTRIPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorbera.driver.app.R.layout.dialog_driver_details_incorrect, LAYOUT_DIALOGDRIVERDETAILSINCORRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorbera.driver.app.R.layout.fragment_driver_car_photo, LAYOUT_FRAGMENTDRIVERCARPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorbera.driver.app.R.layout.fragment_driver_selfie, LAYOUT_FRAGMENTDRIVERSELFIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorbera.driver.app.R.layout.layout_permission_guidline, LAYOUT_LAYOUTPERMISSIONGUIDLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorbera.driver.app.R.layout.layout_permission_guidline_background_location_android_11_above, LAYOUT_LAYOUTPERMISSIONGUIDLINEBACKGROUNDLOCATIONANDROID11ABOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorbera.driver.app.R.layout.new_fragment_home_driver, LAYOUT_NEWFRAGMENTHOMEDRIVER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of fragment_driver_selfie yields 5, while any layout id missing from the
    // table yields 0 and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present before the switch; a layout handled here whose root carries no tag
      // fails with a RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWBILLING: {
          // Only the exact tag ending in _0 is accepted; any other tag value for this layout is
          // rejected with an IllegalArgumentException naming the received tag.
          if ("layout/activity_new_billing_0".equals(tag)) {
            return new ActivityNewBillingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTTRIPNEW: {
          if ("layout/activity_start_trip_new_0".equals(tag)) {
            return new ActivityStartTripNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_trip_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDRIVERDETAILSINCORRECT: {
          if ("layout/dialog_driver_details_incorrect_0".equals(tag)) {
            return new DialogDriverDetailsIncorrectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_driver_details_incorrect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERCARPHOTO: {
          if ("layout/fragment_driver_car_photo_0".equals(tag)) {
            return new FragmentDriverCarPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_car_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERSELFIE: {
          if ("layout/fragment_driver_selfie_0".equals(tag)) {
            return new FragmentDriverSelfieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_selfie is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPERMISSIONGUIDLINE: {
          if ("layout/layout_permission_guidline_0".equals(tag)) {
            return new LayoutPermissionGuidlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_permission_guidline is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPERMISSIONGUIDLINEBACKGROUNDLOCATIONANDROID11ABOVE: {
          if ("layout/layout_permission_guidline_background_location_android_11_above_0".equals(tag)) {
            return new LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_permission_guidline_background_location_android_11_above is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWFRAGMENTHOMEDRIVER: {
          if ("layout/new_fragment_home_driver_0".equals(tag)) {
            return new NewFragmentHomeDriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_fragment_home_driver is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, because every case above either returns
    // or throws, so unknown layouts give null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Even for a known layout, this overload only checks that the first view has a tag and then
    // returns null; no layout here is built from several root views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; a known tag such as "layout/activity_new_billing_0" gives
    // R.layout.activity_new_billing, the inverse of the table used by getDataBinder.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 through 12 return the names matching the BR constants; any other id returns null,
    // since SparseArray.get gives null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds one mapper, a new instance of the library's base adapters mapper, created on
    // each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is filled on first use of sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Thirteen entries, one per BR constant, keyed by the same integers.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "acceptAllPermissionVideoId");
      sKeys.put(2, "driverCameraViewModel");
      sKeys.put(3, "iOnDriverCameraHandler");
      sKeys.put(4, "iOnDriverHomeHandler");
      sKeys.put(5, "iOnTripActivityHandler");
      sKeys.put(6, "iOnTripActivityListner");
      sKeys.put(7, "isCarNumberCorrect");
      sKeys.put(8, "isDriverMobileNumberCorrect");
      sKeys.put(9, "isDriverNameCorrect");
      sKeys.put(10, "newDriverHomeViewModel");
      sKeys.put(11, "newTripViewModel");
      sKeys.put(12, "viewModel");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId; its keys are the same tag strings getDataBinder
   * compares against, so both must change together when a layout is added.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_new_billing_0", com.lorbera.driver.app.R.layout.activity_new_billing);
      sKeys.put("layout/activity_start_trip_new_0", com.lorbera.driver.app.R.layout.activity_start_trip_new);
      sKeys.put("layout/dialog_driver_details_incorrect_0", com.lorbera.driver.app.R.layout.dialog_driver_details_incorrect);
      sKeys.put("layout/fragment_driver_car_photo_0", com.lorbera.driver.app.R.layout.fragment_driver_car_photo);
      sKeys.put("layout/fragment_driver_selfie_0", com.lorbera.driver.app.R.layout.fragment_driver_selfie);
      sKeys.put("layout/layout_permission_guidline_0", com.lorbera.driver.app.R.layout.layout_permission_guidline);
      sKeys.put("layout/layout_permission_guidline_background_location_android_11_above_0", com.lorbera.driver.app.R.layout.layout_permission_guidline_background_location_android_11_above);
      sKeys.put("layout/new_fragment_home_driver_0", com.lorbera.driver.app.R.layout.new_fragment_home_driver);
    }
  }
}
