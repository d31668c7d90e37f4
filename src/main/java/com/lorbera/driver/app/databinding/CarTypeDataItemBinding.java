/*
 * Holds typed references to the two TextViews of a list item layout whose root is a LinearLayout.
 * inflate builds the tree from R.layout.car_type_data_item and passes it to bind. bind finds both
 * TextViews by ID or throws a NullPointerException naming the first one absent. Only bind calls
 * the private constructor, so each instance has both fields set.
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

public final class CarTypeDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carTypeDataItemTxtCarName;

  @NonNull
  public final TextView carTypeItemTxtCarTypeId;

  private CarTypeDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carTypeDataItemTxtCarName, @NonNull TextView carTypeItemTxtCarTypeId) {
    this.rootView = rootView;
    this.carTypeDataItemTxtCarName = carTypeDataItemTxtCarName;
    this.carTypeItemTxtCarTypeId = carTypeItemTxtCarTypeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarTypeDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarTypeDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView does the attaching, so bind always
    // receives the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.car_type_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarTypeDataItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported in the exception.
    int id;
    // The carName lookup runs before carTypeId; if both are missing, only
    // car_type_data_item_txt_carName appears in the message.
    missingId: {
      id = R.id.car_type_data_item_txt_carName;
      TextView carTypeDataItemTxtCarName = rootView.findViewById(id);
      if (carTypeDataItemTxtCarName == null) {
        break missingId;
      }

      id = R.id.car_type_item_txt_carTypeId;
      TextView carTypeItemTxtCarTypeId = rootView.findViewById(id);
      if (carTypeItemTxtCarTypeId == null) {
        break missingId;
      }

      // Both TextViews were found at this point, but the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new CarTypeDataItemBinding((LinearLayout) rootView, carTypeDataItemTxtCarName,
          carTypeItemTxtCarTypeId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
