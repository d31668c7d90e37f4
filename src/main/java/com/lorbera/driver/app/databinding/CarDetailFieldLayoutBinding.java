/*
 * Holds typed references to the views of the car detail form layout, whose root is a
 * CoordinatorLayout. Instances come only from bind, called either directly on an existing view
 * tree or through inflate, which first builds the tree from R.layout.car_detail_field_layout. bind
 * looks up seventeen child views by ID. It throws a NullPointerException naming the first one that
 * is absent, so every object it returns holds non-null references in all fields. The fields are
 * final and point into the view hierarchy that was bound; the class keeps no other state.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.lorbera.driver.app.R;

public final class CarDetailFieldLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is assigned once by the private constructor after a successful bind, so none
   * of them is null while this object exists.
   */
  @NonNull
  public final LinearLayout btnUploadCarBack;

  @NonNull
  public final LinearLayout btnUploadCarFront;

  @NonNull
  public final LinearLayout btnUploadCarLeft;

  @NonNull
  public final LinearLayout btnUploadCarRight;

  @NonNull
  public final LinearLayout btnUploadRcBack;

  @NonNull
  public final LinearLayout btnUploadRcFront;

  @NonNull
  public final TextInputEditText carDetailActivityCarNum;

  /**
   * The layout must hold a Spinner, or a subclass of it, under this ID. bind assigns the result of
   * findViewById to a Spinner variable, so a different widget type fails there with a
   * ClassCastException.
   */
  @NonNull
  public final Spinner carDetailActivityCarYear;

  @NonNull
  public final TextInputEditText carDetailActivitySelectCar;

  @NonNull
  public final ScrollView dcoActScrollview;

  @NonNull
  public final ImageView ivCarBack;

  @NonNull
  public final ImageView ivCarFront;

  @NonNull
  public final ImageView ivCarLeft;

  @NonNull
  public final ImageView ivCarRight;

  @NonNull
  public final ImageView ivRcBack;

  @NonNull
  public final ImageView ivRcFront;

  @NonNull
  public final Button uploadCarBtnNext;

  /**
   * Private, so the only way to build an instance is through bind after every lookup has
   * succeeded.
   */
  private CarDetailFieldLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnUploadCarBack, @NonNull LinearLayout btnUploadCarFront,
      @NonNull LinearLayout btnUploadCarLeft, @NonNull LinearLayout btnUploadCarRight,
      @NonNull LinearLayout btnUploadRcBack, @NonNull LinearLayout btnUploadRcFront,
      @NonNull TextInputEditText carDetailActivityCarNum,
      @NonNull Spinner carDetailActivityCarYear,
      @NonNull TextInputEditText carDetailActivitySelectCar, @NonNull ScrollView dcoActScrollview,
      @NonNull ImageView ivCarBack, @NonNull ImageView ivCarFront, @NonNull ImageView ivCarLeft,
      @NonNull ImageView ivCarRight, @NonNull ImageView ivRcBack, @NonNull ImageView ivRcFront,
      @NonNull Button uploadCarBtnNext) {
    this.rootView = rootView;
    this.btnUploadCarBack = btnUploadCarBack;
    this.btnUploadCarFront = btnUploadCarFront;
    this.btnUploadCarLeft = btnUploadCarLeft;
    this.btnUploadCarRight = btnUploadCarRight;
    this.btnUploadRcBack = btnUploadRcBack;
    this.btnUploadRcFront = btnUploadRcFront;
    this.carDetailActivityCarNum = carDetailActivityCarNum;
    this.carDetailActivityCarYear = carDetailActivityCarYear;
    this.carDetailActivitySelectCar = carDetailActivitySelectCar;
    this.dcoActScrollview = dcoActScrollview;
    this.ivCarBack = ivCarBack;
    this.ivCarFront = ivCarFront;
    this.ivCarLeft = ivCarLeft;
    this.ivCarRight = ivCarRight;
    this.ivRcBack = ivRcBack;
    this.ivRcFront = ivRcFront;
    this.uploadCarBtnNext = uploadCarBtnNext;
  }

  /**
   * Returns the same view that bind received; after inflate this is the top-level view of the
   * inflated layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static CarDetailFieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is attached with
   * parent.addView.
   */
  @NonNull
  public static CarDetailFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater only derives layout params
    // from it. The explicit addView below does the attaching. This way bind receives the layout's
    // own root, not the parent that inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.car_detail_field_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarDetailFieldLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported in the exception.
    int id;
    // Lookups run in alphabetical order of the ID names, from btn_upload_car_back to
    // upload_car_btn_next, and id always holds the one most recently tried. If both iv_car_left
    // and upload_car_btn_next are missing, the exception names iv_car_left, and the later one is
    // never checked.
    missingId: {
      id = R.id.btn_upload_car_back;
      LinearLayout btnUploadCarBack = rootView.findViewById(id);
      if (btnUploadCarBack == null) {
        break missingId;
      }

      id = R.id.btn_upload_car_front;
      LinearLayout btnUploadCarFront = rootView.findViewById(id);
      if (btnUploadCarFront == null) {
        break missingId;
      }

      id = R.id.btn_upload_car_left;
      LinearLayout btnUploadCarLeft = rootView.findViewById(id);
      if (btnUploadCarLeft == null) {
        break missingId;
      }

      id = R.id.btn_upload_car_right;
      LinearLayout btnUploadCarRight = rootView.findViewById(id);
      if (btnUploadCarRight == null) {
        break missingId;
      }

      id = R.id.btn_upload_rc_back;
      LinearLayout btnUploadRcBack = rootView.findViewById(id);
      if (btnUploadRcBack == null) {
        break missingId;
      }

      id = R.id.btn_upload_rc_front;
      LinearLayout btnUploadRcFront = rootView.findViewById(id);
      if (btnUploadRcFront == null) {
        break missingId;
      }

      id = R.id.car_detail_activity_car_num;
      TextInputEditText carDetailActivityCarNum = rootView.findViewById(id);
      if (carDetailActivityCarNum == null) {
        break missingId;
      }

      id = R.id.car_detail_activity_car_year;
      Spinner carDetailActivityCarYear = rootView.findViewById(id);
      if (carDetailActivityCarYear == null) {
        break missingId;
      }

      id = R.id.car_detail_activity_select_car;
      TextInputEditText carDetailActivitySelectCar = rootView.findViewById(id);
      if (carDetailActivitySelectCar == null) {
        break missingId;
      }

      id = R.id.dco_act_scrollview;
      ScrollView dcoActScrollview = rootView.findViewById(id);
      if (dcoActScrollview == null) {
        break missingId;
      }

      id = R.id.iv_car_back;
      ImageView ivCarBack = rootView.findViewById(id);
      if (ivCarBack == null) {
        break missingId;
      }

      id = R.id.iv_car_front;
      ImageView ivCarFront = rootView.findViewById(id);
      if (ivCarFront == null) {
        break missingId;
      }

      id = R.id.iv_car_left;
      ImageView ivCarLeft = rootView.findViewById(id);
      if (ivCarLeft == null) {
        break missingId;
      }

      id = R.id.iv_car_right;
      ImageView ivCarRight = rootView.findViewById(id);
      if (ivCarRight == null) {
        break missingId;
      }

      id = R.id.iv_rc_back;
      ImageView ivRcBack = rootView.findViewById(id);
      if (ivRcBack == null) {
        break missingId;
      }

      id = R.id.iv_rc_front;
      ImageView ivRcFront = rootView.findViewById(id);
      if (ivRcFront == null) {
        break missingId;
      }

      id = R.id.upload_car_btn_next;
      Button uploadCarBtnNext = rootView.findViewById(id);
      if (uploadCarBtnNext == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast needs rootView to be a
      // CoordinatorLayout; otherwise a ClassCastException is thrown here instead of the
      // NullPointerException below.
      return new CarDetailFieldLayoutBinding((CoordinatorLayout) rootView, btnUploadCarBack,
          btnUploadCarFront, btnUploadCarLeft, btnUploadCarRight, btnUploadRcBack, btnUploadRcFront,
          carDetailActivityCarNum, carDetailActivityCarYear, carDetailActivitySelectCar,
          dcoActScrollview, ivCarBack, ivCarFront, ivCarLeft, ivCarRight, ivRcBack, ivRcFront,
          uploadCarBtnNext);
    }
    // Runs only after a break out of the labeled block. getResourceName gives the
    // package-qualified form, package:id/name, so the message pinpoints the exact entry that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
