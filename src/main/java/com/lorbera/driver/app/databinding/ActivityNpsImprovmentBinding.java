/*
 * Binds the activity_nps_improvment layout, whose root is a LinearLayout, to typed fields for a
 * button, an image, a progress bar and two text views. inflate creates the tree from that resource
 * and passes its root to bind. bind finds each child by id in a fixed order and either returns a
 * holder of all five or throws a NullPointerException naming the first id it could not find. No
 * included sub-layouts are bound here, so every field is a plain view.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class ActivityNpsImprovmentBinding implements ViewBinding {
  /**
   * Returned from getRoot as a LinearLayout, matching the cast that bind applies to the bound
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tripVisualIntroBtnPre;

  @NonNull
  public final ImageView tripVisualIntroIvImage;

  @NonNull
  public final ProgressBar tripVisualIntroProgressBar;

  @NonNull
  public final TextView tripVisualIntroTvTitle;

  @NonNull
  public final TextView tripVisualIntroTvTitleSecondary;

  private ActivityNpsImprovmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button tripVisualIntroBtnPre, @NonNull ImageView tripVisualIntroIvImage,
      @NonNull ProgressBar tripVisualIntroProgressBar, @NonNull TextView tripVisualIntroTvTitle,
      @NonNull TextView tripVisualIntroTvTitleSecondary) {
    this.rootView = rootView;
    this.tripVisualIntroBtnPre = tripVisualIntroBtnPre;
    this.tripVisualIntroIvImage = tripVisualIntroIvImage;
    this.tripVisualIntroProgressBar = tripVisualIntroProgressBar;
    this.tripVisualIntroTvTitle = tripVisualIntroTvTitle;
    this.tripVisualIntroTvTitleSecondary = tripVisualIntroTvTitleSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNpsImprovmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes produce no LayoutParams until the
    // caller attaches the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNpsImprovmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation so that the view passed to bind is this layout's root,
    // not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_nps_improvment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNpsImprovmentBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Leaving this block by anything other than the return at its end means a lookup failed.
    missingId: {
      id = R.id.trip_visual_intro_btn_pre;
      Button tripVisualIntroBtnPre = rootView.findViewById(id);
      if (tripVisualIntroBtnPre == null) {
        break missingId;
      }

      id = R.id.trip_visual_intro_iv_image;
      ImageView tripVisualIntroIvImage = rootView.findViewById(id);
      if (tripVisualIntroIvImage == null) {
        break missingId;
      }

      // Children are looked up by these ids inside the inflated tree. The ids must match the
      // layout's resource ids exactly, including their case.
      id = R.id.trip_visual_intro_progressBar;
      ProgressBar tripVisualIntroProgressBar = rootView.findViewById(id);
      if (tripVisualIntroProgressBar == null) {
        break missingId;
      }

      id = R.id.trip_visual_intro_tv_title;
      TextView tripVisualIntroTvTitle = rootView.findViewById(id);
      if (tripVisualIntroTvTitle == null) {
        break missingId;
      }

      id = R.id.trip_visual_intro_tv_title_secondary;
      TextView tripVisualIntroTvTitleSecondary = rootView.findViewById(id);
      if (tripVisualIntroTvTitleSecondary == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout, and it only runs after all five
      // lookups succeed.
      return new ActivityNpsImprovmentBinding((LinearLayout) rootView, tripVisualIntroBtnPre,
          tripVisualIntroIvImage, tripVisualIntroProgressBar, tripVisualIntroTvTitle,
          tripVisualIntroTvTitleSecondary);
    }
    // Only the first missing id in lookup order is reported. For example, if both title views are
    // absent, the message names trip_visual_intro_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
