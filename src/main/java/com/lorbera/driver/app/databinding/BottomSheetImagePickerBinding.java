/*
 * Wraps an inflated bottom_sheet_image_picker layout, whose root must be a CardView, holding its
 * camera and gallery LinearLayouts and its close ImageView as typed fields. inflate builds the
 * view tree and hands it to bind. bind looks up each child in turn and constructs the binding only
 * when all are present; otherwise it throws, naming the first absent id.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class BottomSheetImagePickerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same CardView as rootView, because bind assigns the root itself rather than
   * looking up a child.
   */
  @NonNull
  public final CardView bottomShtImagePicker;

  @NonNull
  public final LinearLayout btnPickImageCamera;

  @NonNull
  public final ImageView btnPickImageClose;

  @NonNull
  public final LinearLayout btnPickImageGallery;

  private BottomSheetImagePickerBinding(@NonNull CardView rootView,
      @NonNull CardView bottomShtImagePicker, @NonNull LinearLayout btnPickImageCamera,
      @NonNull ImageView btnPickImageClose, @NonNull LinearLayout btnPickImageGallery) {
    this.rootView = rootView;
    this.bottomShtImagePicker = bottomShtImagePicker;
    this.btnPickImageCamera = btnPickImageCamera;
    this.btnPickImageClose = btnPickImageClose;
    this.btnPickImageGallery = btnPickImageGallery;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent shape layout params without adding the
    // view yet. Passing true with a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetImagePickerBinding bind(@NonNull View rootView) {
    // A root that is not a CardView throws ClassCastException here, before any child is checked.
    CardView bottomShtImagePicker = (CardView) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_pick_image_camera;
      // The assignment casts the result to LinearLayout. A view with this id of another type
      // throws ClassCastException instead of the missing-view error.
      LinearLayout btnPickImageCamera = rootView.findViewById(id);
      if (btnPickImageCamera == null) {
        break missingId;
      }

      id = R.id.btn_pick_image_close;
      ImageView btnPickImageClose = rootView.findViewById(id);
      if (btnPickImageClose == null) {
        break missingId;
      }

      id = R.id.btn_pick_image_gallery;
      LinearLayout btnPickImageGallery = rootView.findViewById(id);
      if (btnPickImageGallery == null) {
        break missingId;
      }

      return new BottomSheetImagePickerBinding((CardView) rootView, bottomShtImagePicker,
          btnPickImageCamera, btnPickImageClose, btnPickImageGallery);
    }
    // Example: if camera and close are found but gallery is absent, id is
    // R.id.btn_pick_image_gallery and the message names package:id/btn_pick_image_gallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
