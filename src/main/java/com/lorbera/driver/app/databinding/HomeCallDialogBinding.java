/*
 * Binds the home_call_dialog layout: a LinearLayout root and three LinearLayout children found by
 * ID are kept as public final fields. inflate creates the tree from the layout resource and
 * delegates to bind. bind, which can also be used on an existing tree, constructs the binding only
 * after all three children are found.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class HomeCallDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeCallDialogItemCustomer;

  @NonNull
  public final LinearLayout homeCallDialogItemLorbera;

  @NonNull
  public final LinearLayout homeCallDialogItemVendor;

  private HomeCallDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeCallDialogItemCustomer,
      @NonNull LinearLayout homeCallDialogItemLorbera,
      @NonNull LinearLayout homeCallDialogItemVendor) {
    this.rootView = rootView;
    this.homeCallDialogItemCustomer = homeCallDialogItemCustomer;
    this.homeCallDialogItemLorbera = homeCallDialogItemLorbera;
    this.homeCallDialogItemVendor = homeCallDialogItemVendor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching, so the root comes
    // back detached and without layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_call_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCallDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // The three items share one type, so the check order (customer, then the middle item, then
    // vendor) only decides which name is reported when several are absent: the first one missing
    // in that order.
    missingId: {
      id = R.id.home_call_dialog_item_customer;
      LinearLayout homeCallDialogItemCustomer = rootView.findViewById(id);
      if (homeCallDialogItemCustomer == null) {
        break missingId;
      }

      id = R.id.home_call_dialog_item_lorbera;
      LinearLayout homeCallDialogItemLorbera = rootView.findViewById(id);
      if (homeCallDialogItemLorbera == null) {
        break missingId;
      }

      id = R.id.home_call_dialog_item_vendor;
      LinearLayout homeCallDialogItemVendor = rootView.findViewById(id);
      if (homeCallDialogItemVendor == null) {
        break missingId;
      }

      return new HomeCallDialogBinding((LinearLayout) rootView, homeCallDialogItemCustomer,
          homeCallDialogItemLorbera, homeCallDialogItemVendor);
    }
    // Reaching this line means one lookup returned null. id then holds exactly that lookup's ID,
    // since each assignment to id comes before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
