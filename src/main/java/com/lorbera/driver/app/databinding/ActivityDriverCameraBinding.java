/*
 * Binds the driver camera layout to seven typed child references: an upload button, two
 * LinearLayouts with button-style names, two ImageViews, an error text and a progress bar. Both
 * inflate overloads hand the new tree to bind; the shorter one passes no parent. bind fetches each
 * child by id in a fixed order and either returns a binding with all seven present or throws a
 * NullPointerException that names the first id it could not find.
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

public final class ActivityDriverCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUploadAfterReachedPickupPhotos;

  /**
   * Typed as LinearLayout, as is btnUploadSanitizerPic; if the view with this id is another type,
   * the typed assignment in bind throws ClassCastException.
   */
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

  private ActivityDriverCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUploadAfterReachedPickupPhotos, @NonNull LinearLayout btnUploadDriversPic,
      @NonNull LinearLayout btnUploadSanitizerPic, @NonNull ImageView ivTripactivityDriverImg,
      @NonNull ImageView ivTripactivitySanitizerImg, @NonNull TextView onTripSelfieErrorTxt,
      @NonNull ProgressBar onTripSelfieLoading) {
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
  public static ActivityDriverCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; the root is attached by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_driver_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by name.
    int id;
    // Each findViewById result goes into a typed local, so a view of the wrong type fails with
    // ClassCastException at its lookup, before the null check below it runs.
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

      // All seven locals are non-null by this point; the root must be a RelativeLayout for the
      // cast.
      return new ActivityDriverCameraBinding((RelativeLayout) rootView,
          btnUploadAfterReachedPickupPhotos, btnUploadDriversPic, btnUploadSanitizerPic,
          ivTripactivityDriverImg, ivTripactivitySanitizerImg, onTripSelfieErrorTxt,
          onTripSelfieLoading);
    }
    // id holds the first failed lookup, since each break follows right after its assignment; for
    // example, if only on_trip_selfie_loading is missing, that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
