/*
 * Holds direct references to the five views of the activity_android11_above_permission_guide
 * layout under a LinearLayout root. Both inflate overloads end in bind. bind looks up each view by
 * id in a fixed order and either builds the binding or throws for the first id not found, so every
 * public field is non-null once constructed.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class ActivityAndroid11AbovePermissionGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button anoid11AboveActBtnProceed;

  @NonNull
  public final TextView anoid11AboveActHeading;

  @NonNull
  public final ImageView anoid11AboveActIvMain;

  @NonNull
  public final TextView anoid11AboveActTvPrimary;

  @NonNull
  public final TextView anoid11AboveActTvSecondary;

  /**
   * Private, so instances come only from bind after all five lookups have succeeded.
   */
  private ActivityAndroid11AbovePermissionGuideBinding(@NonNull LinearLayout rootView,
      @NonNull Button anoid11AboveActBtnProceed, @NonNull TextView anoid11AboveActHeading,
      @NonNull ImageView anoid11AboveActIvMain, @NonNull TextView anoid11AboveActTvPrimary,
      @NonNull TextView anoid11AboveActTvSecondary) {
    this.rootView = rootView;
    this.anoid11AboveActBtnProceed = anoid11AboveActBtnProceed;
    this.anoid11AboveActHeading = anoid11AboveActHeading;
    this.anoid11AboveActIvMain = anoid11AboveActIvMain;
    this.anoid11AboveActTvPrimary = anoid11AboveActTvPrimary;
    this.anoid11AboveActTvSecondary = anoid11AboveActTvSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAndroid11AbovePermissionGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAndroid11AbovePermissionGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind always receives the layout root itself; the
    // view is then added by hand only when asked.
    View root = inflater.inflate(R.layout.activity_android11_above_permission_guide, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAndroid11AbovePermissionGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Lookups search the whole subtree of rootView, so the views may be nested at any depth.
    missingId: {
      id = R.id.anoid11_above_act_btn_proceed;
      Button anoid11AboveActBtnProceed = rootView.findViewById(id);
      if (anoid11AboveActBtnProceed == null) {
        break missingId;
      }

      id = R.id.anoid11_above_act_heading;
      TextView anoid11AboveActHeading = rootView.findViewById(id);
      if (anoid11AboveActHeading == null) {
        break missingId;
      }

      id = R.id.anoid11_above_act_iv_main;
      ImageView anoid11AboveActIvMain = rootView.findViewById(id);
      if (anoid11AboveActIvMain == null) {
        break missingId;
      }

      id = R.id.anoid11_above_act_tv_primary;
      TextView anoid11AboveActTvPrimary = rootView.findViewById(id);
      if (anoid11AboveActTvPrimary == null) {
        break missingId;
      }

      id = R.id.anoid11_above_act_tv_secondary;
      TextView anoid11AboveActTvSecondary = rootView.findViewById(id);
      if (anoid11AboveActTvSecondary == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAndroid11AbovePermissionGuideBinding((LinearLayout) rootView,
          anoid11AboveActBtnProceed, anoid11AboveActHeading, anoid11AboveActIvMain,
          anoid11AboveActTvPrimary, anoid11AboveActTvSecondary);
    }
    // The failing id is turned into its full resource name, in package:type/entry form, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
