/*
 * Binds the newer driver camera layout, rooted at a ScrollView, to nineteen typed children: three
 * buttons, two LinearLayouts with button-style names, four ImageViews, two LinearLayouts and two
 * ConstraintLayouts for the car-photo and driver-selfie sections, an error text, a progress bar
 * and four TextViews. Both inflate overloads build the tree and call bind. bind looks up every
 * child by id, stops at the first one absent and throws naming it, and otherwise passes the root
 * and the nineteen views to the private constructor in one fixed order. That order is also the
 * constructor's parameter order, and the two must stay in step.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class ActivityDriverCameraNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnTripactivityCarFrontCameraImg;

  @NonNull
  public final Button btnTripactivityDriverCameraImg;

  @NonNull
  public final Button btnUploadAfterReachedPickupPhotos;

  /**
   * Typed as LinearLayout, as is btnUploadSanitizerPic, and bind requests the same type, so the
   * view with this id must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout btnUploadDriversPic;

  @NonNull
  public final LinearLayout btnUploadSanitizerPic;

  @NonNull
  public final ImageView ivDemoCarImg;

  @NonNull
  public final ImageView ivDemoDriverImg;

  @NonNull
  public final ImageView ivTripactivityDriverImg;

  @NonNull
  public final ImageView ivTripactivitySanitizerImg;

  @NonNull
  public final LinearLayout linearLayoutCarPhoto;

  /**
   * Typed as ConstraintLayout, as is linearLayoutDriverSelfieText; the lookup in bind uses the
   * same type, so the view in the layout must match.
   */
  @NonNull
  public final ConstraintLayout linearLayoutCarPhotoText;

  @NonNull
  public final LinearLayout linearLayoutDriverSelfie;

  @NonNull
  public final ConstraintLayout linearLayoutDriverSelfieText;

  @NonNull
  public final TextView onTripSelfieErrorTxt;

  @NonNull
  public final ProgressBar onTripSelfieLoading;

  /**
   * textView1, textView11, textView12 and textView2 are as required as every other field; bind
   * throws if the layout lacks any of them.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView2;

  /**
   * Takes the root, then the children in the same order bind passes them; several parameters share
   * a type, such as the four TextViews, so swapping two of them would still compile but would bind
   * each field to the wrong view.
   */
  private ActivityDriverCameraNewBinding(@NonNull ScrollView rootView,
      @NonNull Button btnTripactivityCarFrontCameraImg,
      @NonNull Button btnTripactivityDriverCameraImg,
      @NonNull Button btnUploadAfterReachedPickupPhotos, @NonNull LinearLayout btnUploadDriversPic,
      @NonNull LinearLayout btnUploadSanitizerPic, @NonNull ImageView ivDemoCarImg,
      @NonNull ImageView ivDemoDriverImg, @NonNull ImageView ivTripactivityDriverImg,
      @NonNull ImageView ivTripactivitySanitizerImg, @NonNull LinearLayout linearLayoutCarPhoto,
      @NonNull ConstraintLayout linearLayoutCarPhotoText,
      @NonNull LinearLayout linearLayoutDriverSelfie,
      @NonNull ConstraintLayout linearLayoutDriverSelfieText,
      @NonNull TextView onTripSelfieErrorTxt, @NonNull ProgressBar onTripSelfieLoading,
      @NonNull TextView textView1, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnTripactivityCarFrontCameraImg = btnTripactivityCarFrontCameraImg;
    this.btnTripactivityDriverCameraImg = btnTripactivityDriverCameraImg;
    this.btnUploadAfterReachedPickupPhotos = btnUploadAfterReachedPickupPhotos;
    this.btnUploadDriversPic = btnUploadDriversPic;
    this.btnUploadSanitizerPic = btnUploadSanitizerPic;
    this.ivDemoCarImg = ivDemoCarImg;
    this.ivDemoDriverImg = ivDemoDriverImg;
    this.ivTripactivityDriverImg = ivTripactivityDriverImg;
    this.ivTripactivitySanitizerImg = ivTripactivitySanitizerImg;
    this.linearLayoutCarPhoto = linearLayoutCarPhoto;
    this.linearLayoutCarPhotoText = linearLayoutCarPhotoText;
    this.linearLayoutDriverSelfie = linearLayoutDriverSelfie;
    this.linearLayoutDriverSelfieText = linearLayoutDriverSelfieText;
    this.onTripSelfieErrorTxt = onTripSelfieErrorTxt;
    this.onTripSelfieLoading = onTripSelfieLoading;
    this.textView1 = textView1;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverCameraNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverCameraNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; with attachToParent true, the addView below attaches the root and
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_driver_camera_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverCameraNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by name.
    int id;
    // Lookups run in string order of the field names, which is why textView11 and textView12 come
    // before textView2; if textView1 and textView2 were both missing, textView1, checked
    // sixteenth, would be reported rather than textView2, checked nineteenth.
    missingId: {
      id = R.id.btn_tripactivity_car_front_camera_img;
      Button btnTripactivityCarFrontCameraImg = rootView.findViewById(id);
      if (btnTripactivityCarFrontCameraImg == null) {
        break missingId;
      }

      id = R.id.btn_tripactivity_driver_camera_img;
      Button btnTripactivityDriverCameraImg = rootView.findViewById(id);
      if (btnTripactivityDriverCameraImg == null) {
        break missingId;
      }

      id = R.id.btn_upload_after_reached_pickup_photos;
      Button btnUploadAfterReachedPickupPhotos = rootView.findViewById(id);
      if (btnUploadAfterReachedPickupPhotos == null) {
        break missingId;
      }

      id = R.id.btn_upload_drivers_pic;
      LinearLayout btnUploadDriversPic = rootView.findViewById(id);
      if (btnUploadDriversPic == null) {
        break missingId;
      }

      id = R.id.btn_upload_sanitizer_pic;
      LinearLayout btnUploadSanitizerPic = rootView.findViewById(id);
      if (btnUploadSanitizerPic == null) {
        break missingId;
      }

      id = R.id.iv_demo_car_img;
      ImageView ivDemoCarImg = rootView.findViewById(id);
      if (ivDemoCarImg == null) {
        break missingId;
      }

      id = R.id.iv_demo_driver_img;
      ImageView ivDemoDriverImg = rootView.findViewById(id);
      if (ivDemoDriverImg == null) {
        break missingId;
      }

      id = R.id.iv_tripactivity_driverImg;
      ImageView ivTripactivityDriverImg = rootView.findViewById(id);
      if (ivTripactivityDriverImg == null) {
        break missingId;
      }

      id = R.id.iv_tripactivity_sanitizerImg;
      ImageView ivTripactivitySanitizerImg = rootView.findViewById(id);
      if (ivTripactivitySanitizerImg == null) {
        break missingId;
      }

      id = R.id.linearLayoutCarPhoto;
      LinearLayout linearLayoutCarPhoto = rootView.findViewById(id);
      if (linearLayoutCarPhoto == null) {
        break missingId;
      }

      // Requested as ConstraintLayout; if the view with this id is another type, the typed
      // assignment throws ClassCastException before the null check runs.
      id = R.id.linearLayoutCarPhotoText;
      ConstraintLayout linearLayoutCarPhotoText = rootView.findViewById(id);
      if (linearLayoutCarPhotoText == null) {
        break missingId;
      }

      id = R.id.linearLayoutDriverSelfie;
      LinearLayout linearLayoutDriverSelfie = rootView.findViewById(id);
      if (linearLayoutDriverSelfie == null) {
        break missingId;
      }

      id = R.id.linearLayoutDriverSelfieText;
      ConstraintLayout linearLayoutDriverSelfieText = rootView.findViewById(id);
      if (linearLayoutDriverSelfieText == null) {
        break missingId;
      }

      id = R.id.on_trip_selfie_error_txt;
      TextView onTripSelfieErrorTxt = rootView.findViewById(id);
      if (onTripSelfieErrorTxt == null) {
        break missingId;
      }

      id = R.id.on_trip_selfie_loading;
      ProgressBar onTripSelfieLoading = rootView.findViewById(id);
      if (onTripSelfieLoading == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast, and the argument order here must match the
      // constructor's parameter list exactly.
      return new ActivityDriverCameraNewBinding((ScrollView) rootView,
          btnTripactivityCarFrontCameraImg, btnTripactivityDriverCameraImg,
          btnUploadAfterReachedPickupPhotos, btnUploadDriversPic, btnUploadSanitizerPic,
          ivDemoCarImg, ivDemoDriverImg, ivTripactivityDriverImg, ivTripactivitySanitizerImg,
          linearLayoutCarPhoto, linearLayoutCarPhotoText, linearLayoutDriverSelfie,
          linearLayoutDriverSelfieText, onTripSelfieErrorTxt, onTripSelfieLoading, textView1,
          textView11, textView12, textView2);
    }
    // id holds the lookup that failed, because each break follows its own assignment; the name
    // lookup runs only on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
