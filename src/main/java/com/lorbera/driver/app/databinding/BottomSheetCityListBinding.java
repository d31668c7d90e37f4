/*
 * Wraps the bottom_sheet_city_list layout, a CardView root bound as bottomSheetCity. It holds
 * three children found inside it: a RecyclerView list, an EditText and a clear ImageView. inflate
 * hands the new tree to bind. bind casts the root first, then looks up the three ids in order and
 * builds the binding only when all three are found. Otherwise it throws a NullPointerException
 * naming the first missing one.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

/**
 * A view binding class for the layout "bottom_sheet_city_list.xml".
 */
public final class BottomSheetCityListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView bottomSheetCity;

  @NonNull
  public final RecyclerView dcoActRecyclerviewCitylist;

  /**
   * Declared as EditText, so the layout view with this id must be an EditText or a subclass.
   * Otherwise the assignment in bind fails with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final EditText dcoActSearchview;

  @NonNull
  public final ImageView ivClearSearch;

  private BottomSheetCityListBinding(@NonNull CardView rootView,
      @NonNull CardView bottomSheetCity, @NonNull RecyclerView dcoActRecyclerviewCitylist,
      @NonNull EditText dcoActSearchview, @NonNull ImageView ivClearSearch) {
    this.rootView = rootView;
    this.bottomSheetCity = bottomSheetCity;
    this.dcoActRecyclerviewCitylist = dcoActRecyclerviewCitylist;
    this.dcoActSearchview = dcoActSearchview;
    this.ivClearSearch = ivClearSearch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: inflate detached, attach by hand when asked, then bind
    // the returned root.
    View root = inflater.inflate(R.layout.bottom_sheet_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCityListBinding bind(@NonNull View rootView) {
    // The root view is itself the bottom sheet card.
    CardView bottomSheetCity = (CardView) rootView;

    // id always holds the resource id of the lookup just attempted, so after a break it names the
    // missing view.
    int id;
    // Lookups run list, then search field, then clear icon. If both the search field and the icon
    // are missing, only the search field is reported.
    missingId: {
      id = R.id.dco_act_recyclerview_citylist;
      RecyclerView dcoActRecyclerviewCitylist = rootView.findViewById(id);
      if (dcoActRecyclerviewCitylist == null) {
        break missingId;
      }

      id = R.id.dco_act_searchview;
      EditText dcoActSearchview = rootView.findViewById(id);
      if (dcoActSearchview == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = rootView.findViewById(id);
      if (ivClearSearch == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as bottomSheetCity, so getRoot() and
      // bottomSheetCity always return one card.
      return new BottomSheetCityListBinding((CardView) rootView, bottomSheetCity,
          dcoActRecyclerviewCitylist, dcoActSearchview, ivClearSearch);
    }
    // Produces the full resource name, for example com.lorbera.driver.app:id/iv_clear_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
