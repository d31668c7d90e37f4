/*
 * Wraps the bottom_sheet_car_type_list layout, whose root card is itself bound as
 * bottomSheetCarType. The binding also holds the one RecyclerView found inside it. inflate always
 * hands the new tree to bind, and bind throws if the list view is missing. If the root is not a
 * CardView, bind fails with a ClassCastException before any lookup.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

/**
 * A view binding class for the layout "bottom_sheet_car_type_list.xml".
 */
public final class BottomSheetCarTypeListBinding implements ViewBinding {
  /**
   * Same object as bottomSheetCarType; both refer to the card passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView bottomSheetCarType;

  @NonNull
  public final RecyclerView dcoActRecyclerviewCarTypeList;

  private BottomSheetCarTypeListBinding(@NonNull CardView rootView,
      @NonNull CardView bottomSheetCarType,
      @NonNull RecyclerView dcoActRecyclerviewCarTypeList) {
    this.rootView = rootView;
    this.bottomSheetCarType = bottomSheetCarType;
    this.dcoActRecyclerviewCarTypeList = dcoActRecyclerviewCarTypeList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCarTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCarTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the inflated root. Attaching is done by hand
    // below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_car_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCarTypeListBinding bind(@NonNull View rootView) {
    // The root view is itself the bottom sheet card.
    CardView bottomSheetCarType = (CardView) rootView;

    // With only one required child, a direct null check replaces the labeled-block pattern.
    RecyclerView dcoActRecyclerviewCarTypeList = rootView.findViewById(R.id.dco_act_recyclerview_carTypeList);
    if (dcoActRecyclerviewCarTypeList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dco_act_recyclerview_carTypeList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and bottomSheetCarType receive the same reference, so getRoot() ==
    // bottomSheetCarType always holds.
    return new BottomSheetCarTypeListBinding((CardView) rootView, bottomSheetCarType,
        dcoActRecyclerviewCarTypeList);
  }
}
