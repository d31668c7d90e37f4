/*
 * Holds typed references to the two TextViews of a list item layout whose root is a LinearLayout.
 * inflate builds the tree from R.layout.city_list_data_item and passes it to bind. bind finds both
 * TextViews by ID or throws a NullPointerException naming the first one absent. Only bind calls
 * the private constructor, so each instance carries both references non-null.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class CityListDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityDataItemTxtId;

  @NonNull
  public final TextView cityDataItemTxtName;

  private CityListDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityDataItemTxtId, @NonNull TextView cityDataItemTxtName) {
    this.rootView = rootView;
    this.cityDataItemTxtId = cityDataItemTxtId;
    this.cityDataItemTxtName = cityDataItemTxtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityListDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. addView attaches the root explicitly, so
    // bind sees the item root itself instead of the parent.
    View root = inflater.inflate(R.layout.city_list_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListDataItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported in the exception.
    int id;
    // txt_id is checked before txt_name; when both are missing, the exception names
    // city_data_item_txt_id.
    missingId: {
      id = R.id.city_data_item_txt_id;
      TextView cityDataItemTxtId = rootView.findViewById(id);
      if (cityDataItemTxtId == null) {
        break missingId;
      }

      id = R.id.city_data_item_txt_name;
      TextView cityDataItemTxtName = rootView.findViewById(id);
      if (cityDataItemTxtName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // TextViews were found.
      return new CityListDataItemBinding((LinearLayout) rootView, cityDataItemTxtId,
          cityDataItemTxtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
