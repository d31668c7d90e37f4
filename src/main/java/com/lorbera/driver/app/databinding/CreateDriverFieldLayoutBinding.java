/*
 * Holds typed references to every view in the create_driver_field_layout layout, so callers reach
 * the text fields, upload rows, image views, scroll view and next button without their own
 * lookups. Both inflate overloads build the view tree and pass it to bind, and bind can also be
 * called directly on an existing tree. bind resolves each required ID once, in a fixed order, and
 * builds the holder through the private constructor. Any absent ID stops the process with a
 * NullPointerException that names that ID.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorbera.driver.app.R;

/**
 * Every field is final and set once, so a binding keeps pointing at the views found when it was
 * bound; a newly inflated tree needs a new binding.
 */
public final class CreateDriverFieldLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnUploadDlBack;

  @NonNull
  public final LinearLayout btnUploadDlFront;

  @NonNull
  public final TextInputEditText createDriverActivityDriverDl;

  @NonNull
  public final TextInputEditText createDriverActivityDriverDob;

  @NonNull
  public final TextInputEditText createDriverActivityDriverName;

  @NonNull
  public final TextInputEditText createDriverActivityMobile;

  @NonNull
  public final Button createDriverBtnNext;

  @NonNull
  public final ScrollView dcoActScrollview;

  @NonNull
  public final TextView dcoActTxtErrorDob;

  @NonNull
  public final TextInputLayout dcoActTxtinputlayoutDob;

  @NonNull
  public final ImageView ivDlBack;

  @NonNull
  public final ImageView ivDlFront;

  @NonNull
  public final ImageView ivDriverPic;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private CreateDriverFieldLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnUploadDlBack, @NonNull LinearLayout btnUploadDlFront,
      @NonNull TextInputEditText createDriverActivityDriverDl,
      @NonNull TextInputEditText createDriverActivityDriverDob,
      @NonNull TextInputEditText createDriverActivityDriverName,
      @NonNull TextInputEditText createDriverActivityMobile, @NonNull Button createDriverBtnNext,
      @NonNull ScrollView dcoActScrollview, @NonNull TextView dcoActTxtErrorDob,
      @NonNull TextInputLayout dcoActTxtinputlayoutDob, @NonNull ImageView ivDlBack,
      @NonNull ImageView ivDlFront, @NonNull ImageView ivDriverPic) {
    this.rootView = rootView;
    this.btnUploadDlBack = btnUploadDlBack;
    this.btnUploadDlFront = btnUploadDlFront;
    this.createDriverActivityDriverDl = createDriverActivityDriverDl;
    this.createDriverActivityDriverDob = createDriverActivityDriverDob;
    this.createDriverActivityDriverName = createDriverActivityDriverName;
    this.createDriverActivityMobile = createDriverActivityMobile;
    this.createDriverBtnNext = createDriverBtnNext;
    this.dcoActScrollview = dcoActScrollview;
    this.dcoActTxtErrorDob = dcoActTxtErrorDob;
    this.dcoActTxtinputlayoutDob = dcoActTxtinputlayoutDob;
    this.ivDlBack = ivDlBack;
    this.ivDlFront = ivDlFront;
    this.ivDriverPic = ivDriverPic;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_width and layout_height from the XML have no
   * container to resolve against.
   */
  @NonNull
  public static CreateDriverFieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateDriverFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to inflate, so the parent only supplies layout params and the returned
    // view is the inflated root rather than the parent; attaching happens in the next step.
    View root = inflater.inflate(R.layout.create_driver_field_layout, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateDriverFieldLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, with id still holding the ID that failed.
    missingId: {
      id = R.id.btn_upload_dl_back;
      // The cast throws ClassCastException if a view with this ID exists but is not a
      // LinearLayout; only a missing view takes the missing-ID path.
      LinearLayout btnUploadDlBack = (LinearLayout) rootView.findViewById(id);
      if (btnUploadDlBack == null) {
        break missingId;
      }

      id = R.id.btn_upload_dl_front;
      LinearLayout btnUploadDlFront = (LinearLayout) rootView.findViewById(id);
      if (btnUploadDlFront == null) {
        break missingId;
      }

      id = R.id.create_driver_activity_driver_dl;
      TextInputEditText createDriverActivityDriverDl = (TextInputEditText) rootView.findViewById(id);
      if (createDriverActivityDriverDl == null) {
        break missingId;
      }

      id = R.id.create_driver_activity_driver_dob;
      TextInputEditText createDriverActivityDriverDob = (TextInputEditText) rootView.findViewById(id);
      if (createDriverActivityDriverDob == null) {
        break missingId;
      }

      id = R.id.create_driver_activity_driver_name;
      TextInputEditText createDriverActivityDriverName = (TextInputEditText) rootView.findViewById(id);
      if (createDriverActivityDriverName == null) {
        break missingId;
      }

      id = R.id.create_driver_activity_mobile;
      TextInputEditText createDriverActivityMobile = (TextInputEditText) rootView.findViewById(id);
      if (createDriverActivityMobile == null) {
        break missingId;
      }

      id = R.id.create_driver_btn_next;
      Button createDriverBtnNext = (Button) rootView.findViewById(id);
      if (createDriverBtnNext == null) {
        break missingId;
      }

      id = R.id.dco_act_scrollview;
      ScrollView dcoActScrollview = (ScrollView) rootView.findViewById(id);
      if (dcoActScrollview == null) {
        break missingId;
      }

      id = R.id.dco_act_txt_error_dob;
      TextView dcoActTxtErrorDob = (TextView) rootView.findViewById(id);
      if (dcoActTxtErrorDob == null) {
        break missingId;
      }

      id = R.id.dco_act_txtinputlayout_dob;
      TextInputLayout dcoActTxtinputlayoutDob = (TextInputLayout) rootView.findViewById(id);
      if (dcoActTxtinputlayoutDob == null) {
        break missingId;
      }

      id = R.id.iv_dl_back;
      ImageView ivDlBack = (ImageView) rootView.findViewById(id);
      if (ivDlBack == null) {
        break missingId;
      }

      id = R.id.iv_dl_front;
      ImageView ivDlFront = (ImageView) rootView.findViewById(id);
      if (ivDlFront == null) {
        break missingId;
      }

      id = R.id.iv_driver_pic;
      ImageView ivDriverPic = (ImageView) rootView.findViewById(id);
      if (ivDriverPic == null) {
        break missingId;
      }

      // Casting the root requires the top view of the tree to be a CoordinatorLayout; any other
      // root fails here, even though every lookup has passed.
      return new CreateDriverFieldLayoutBinding((CoordinatorLayout) rootView, btnUploadDlBack,
          btnUploadDlFront, createDriverActivityDriverDl, createDriverActivityDriverDob,
          createDriverActivityDriverName, createDriverActivityMobile, createDriverBtnNext,
          dcoActScrollview, dcoActTxtErrorDob, dcoActTxtinputlayoutDob, ivDlBack, ivDlFront,
          ivDriverPic);
    }
    // Reached only through a break. For example, if btn_upload_dl_front is absent, id still holds
    // R.id.btn_upload_dl_front, and getResourceName returns a name of the form
    // package:id/btn_upload_dl_front for the message. Because the lookups run in a fixed order,
    // only the first absent view is named when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
