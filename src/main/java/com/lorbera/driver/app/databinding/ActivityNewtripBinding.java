/*
 * Binds the activity_newtrip layout to typed fields. inflate builds the tree, and bind resolves
 * each required child by id in a fixed order, turning the two included sub-layouts into nested
 * bindings on the way. The first absent id ends the search and is reported by resource name in a
 * NullPointerException. Otherwise it returns one holder whose final references stay fixed for its
 * lifetime.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorbera.app.widget.ModeSwitcherLayout;
import com.lorbera.driver.app.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class ActivityNewtripBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout bottomSheetHolder;

  @NonNull
  public final LinearLayout dotIndicatorHolder;

  @NonNull
  public final RelativeLayout mdParent;

  @NonNull
  public final ModeSwitcherLayout newTripModeSwitch;

  @NonNull
  public final RelativeLayout newtripUpcomingTripTag;

  /**
   * The pager and springDotsIndicator are stored as separate fields, and nothing in this class
   * links the indicator to the pager, so any pairing has to be done by the code that uses the
   * binding.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * Stores the nested binding of the included layout, not the include's view.
   */
  @NonNull
  public final LorberaIconsBinding lorberaIcons;

  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityNewtripBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout bottomSheetHolder, @NonNull LinearLayout dotIndicatorHolder,
      @NonNull RelativeLayout mdParent, @NonNull ModeSwitcherLayout newTripModeSwitch,
      @NonNull RelativeLayout newtripUpcomingTripTag, @NonNull ViewPager pager,
      @NonNull LorberaIconsBinding lorberaIcons, @NonNull SpringDotsIndicator springDotsIndicator,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottomSheetHolder = bottomSheetHolder;
    this.dotIndicatorHolder = dotIndicatorHolder;
    this.mdParent = mdParent;
    this.newTripModeSwitch = newTripModeSwitch;
    this.newtripUpcomingTripTag = newtripUpcomingTripTag;
    this.pager = pager;
    this.lorberaIcons = lorberaIcons;
    this.springDotsIndicator = springDotsIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewtripBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no container LayoutParams
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewtripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually. This way bind gets this layout's root rather than
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_newtrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewtripBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Only a break reaches the code after this block, because the successful path returns from
    // inside it.
    missingId: {
      id = R.id.bottom_sheet_holder;
      CoordinatorLayout bottomSheetHolder = rootView.findViewById(id);
      if (bottomSheetHolder == null) {
        break missingId;
      }

      id = R.id.dot_indicator_holder;
      LinearLayout dotIndicatorHolder = rootView.findViewById(id);
      if (dotIndicatorHolder == null) {
        break missingId;
      }

      id = R.id.md_parent;
      RelativeLayout mdParent = rootView.findViewById(id);
      if (mdParent == null) {
        break missingId;
      }

      id = R.id.new_trip_mode_switch;
      ModeSwitcherLayout newTripModeSwitch = rootView.findViewById(id);
      if (newTripModeSwitch == null) {
        break missingId;
      }

      id = R.id.newtrip_upcoming_trip_tag;
      RelativeLayout newtripUpcomingTripTag = rootView.findViewById(id);
      if (newtripUpcomingTripTag == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.lorbera_icons;
      View lorberaIcons = rootView.findViewById(id);
      if (lorberaIcons == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so if springDotsIndicator or toolbar is
      // missing afterwards, this work is discarded when the exception is thrown.
      LorberaIconsBinding binding_lorberaIcons = LorberaIconsBinding.bind(lorberaIcons);

      id = R.id.spring_dots_indicator;
      SpringDotsIndicator springDotsIndicator = rootView.findViewById(id);
      if (springDotsIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Casting here requires the bound view to be a RelativeLayout. A different root type fails
      // with ClassCastException, and only after all nine lookups have passed.
      return new ActivityNewtripBinding((RelativeLayout) rootView, bottomSheetHolder,
          dotIndicatorHolder, mdParent, newTripModeSwitch, newtripUpcomingTripTag, pager,
          binding_lorberaIcons, springDotsIndicator, binding_toolbar);
    }
    // The id still holds the value set just before the failing lookup. For example, a missing
    // pager gives a message ending in ":id/pager", and only that first miss is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
