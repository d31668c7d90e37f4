/*
 * Binds the views of the selfie camera layout to typed fields so callers can reach them without
 * doing their own lookups. Callers either inflate the layout, optionally adding it to a parent, or
 * pass an already inflated root to bind. Both paths end in bind, which looks up seven child views
 * by ID in a fixed order and throws a NullPointerException naming the first one that is absent.
 * Only a fully resolved set of views reaches the private constructor, so every public field is
 * non-null once an instance exists.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class ActivitySelfieCameraBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUploadAfterReachedPickupPhotos;

  @NonNull
  public final LinearLayout btnUploadDriversPic;

  @NonNull
  public final LinearLayout btnUploadSanitizerPic;

  @NonNull
  public final ImageView ivTripactivityDriverImg;

  @NonNull
  public final ImageView ivTripactivitySanitizerImg;

  @NonNull
  public final TextView onTripSelfieErrorTxt;

  @NonNull
  public final ProgressBar onTripSelfieLoading;

  /**
   * Private, so instances come only from bind after all seven lookups have succeeded.
   */
  private ActivitySelfieCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUploadAfterReachedPickupPhotos,
      @NonNull LinearLayout btnUploadDriversPic, @NonNull LinearLayout btnUploadSanitizerPic,
      @NonNull ImageView ivTripactivityDriverImg, @NonNull ImageView ivTripactivitySanitizerImg,
      @NonNull TextView onTripSelfieErrorTxt, @NonNull ProgressBar onTripSelfieLoading) {
    this.rootView = rootView;
    this.btnUploadAfterReachedPickupPhotos = btnUploadAfterReachedPickupPhotos;
    this.btnUploadDriversPic = btnUploadDriversPic;
    this.btnUploadSanitizerPic = btnUploadSanitizerPic;
    this.ivTripactivityDriverImg = ivTripactivityDriverImg;
    this.ivTripactivitySanitizerImg = ivTripactivitySanitizerImg;
    this.onTripSelfieErrorTxt = onTripSelfieErrorTxt;
    this.onTripSelfieLoading = onTripSelfieLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfieCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfieCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root while still returning the root itself; with attach set to true it would return the
    // parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.activity_selfie_camera, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfieCameraBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block and its ID is reported.
    int id;
    missingId: {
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

      return new ActivitySelfieCameraBinding((RelativeLayout) rootView,
          btnUploadAfterReachedPickupPhotos, btnUploadDriversPic, btnUploadSanitizerPic,
          ivTripactivityDriverImg, ivTripactivitySanitizerImg, onTripSelfieErrorTxt,
          onTripSelfieLoading);
    }
    // id still holds the ID that failed, so an absent drivers pic button, for example, yields a
    // message ending in a name of the form package:id/btn_upload_drivers_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
