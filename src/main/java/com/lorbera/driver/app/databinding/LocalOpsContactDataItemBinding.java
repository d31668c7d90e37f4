package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

/**
 * A view binding implementation for R.layout.local_ops_contact_data_item.
 */
public final class LocalOpsContactDataItemBinding implements ViewBinding {
  /**
   * The view returned by {@link #getRoot}.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An IDReference addressing the view embedded in this layout using the given name.
   */
  @NonNull
  public final ImageView ivLocalOpsDataItemCall;

  /**
   * An IDReference addressing the view embedded in this layout using the given name.
   */
  @NonNull
  public final TextView tvLocalOpsDataItemNumber;

  /**
   * An IDReference addressing the view embedded in this layout using the given name.
   */
  @NonNull
  public final TextView tvLocalOpsDataItemPlace;

  private LocalOpsContactDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLocalOpsDataItemCall, @NonNull TextView tvLocalOpsDataItemNumber,
      @NonNull TextView tvLocalOpsDataItemPlace) {
    this.rootView = rootView;
    this.ivLocalOpsDataItemCall = ivLocalOpsDataItemCall;
    this.tvLocalOpsDataItemNumber = tvLocalOpsDataItemNumber;
    this.tvLocalOpsDataItemPlace = tvLocalOpsDataItemPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalOpsContactDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller has to attach the returned root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is null.
   */
  @NonNull
  public static LocalOpsContactDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout params. Attaching
    // is done here so that bind always receives the item's own root, not the parent.
    View root = inflater.inflate(R.layout.local_ops_contact_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalOpsContactDataItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The only normal exit from this block is the return. Every break falls through to the throw,
    // with id holding the lookup that failed.
    missingId: {
      id = R.id.iv_local_ops_data_item_call;
      ImageView ivLocalOpsDataItemCall = rootView.findViewById(id);
      if (ivLocalOpsDataItemCall == null) {
        break missingId;
      }

      id = R.id.tv_local_ops_data_item_number;
      TextView tvLocalOpsDataItemNumber = rootView.findViewById(id);
      if (tvLocalOpsDataItemNumber == null) {
        break missingId;
      }

      id = R.id.tv_local_ops_data_item_place;
      TextView tvLocalOpsDataItemPlace = rootView.findViewById(id);
      if (tvLocalOpsDataItemPlace == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout. Any other root type throws ClassCastException
      // here.
      return new LocalOpsContactDataItemBinding((LinearLayout) rootView, ivLocalOpsDataItemCall,
          tvLocalOpsDataItemNumber, tvLocalOpsDataItemPlace);
    }
    // getResourceName returns the full "package:type/name" form, so the message names the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
