/*
 * Gives typed access to the activity_base layout: a RelativeLayout root holding a
 * CoordinatorLayout, a FrameLayout, two RelativeLayouts, two ImageViews, a ModeSwitcherLayout and
 * two included layouts. inflate always goes through bind. bind resolves each view by id in a fixed
 * order and stops at the first missing one with a NullPointerException carrying its resource name.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.lorbera.app.widget.ModeSwitcherLayout;
import com.lorbera.driver.app.R;

/**
 * Binding for activity_base. It tracks nine views; lorberaIcons and toolbar are included layouts
 * wrapped in their own bindings.
 */
public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout bottomSheetHolder;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RelativeLayout homeBanner;

  @NonNull
  public final ImageView ivHomeNotification;

  @NonNull
  public final ImageView ivMenuOpt;

  @NonNull
  public final RelativeLayout mdParent;

  @NonNull
  public final ModeSwitcherLayout myModeSwitch;

  @NonNull
  public final LorberaIconsBinding lorberaIcons;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private so that every instance has passed bind's checks; the two included layouts arrive
   * already wrapped in their bindings.
   */
  private ActivityBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout bottomSheetHolder, @NonNull FrameLayout frame,
      @NonNull RelativeLayout homeBanner, @NonNull ImageView ivHomeNotification,
      @NonNull ImageView ivMenuOpt, @NonNull RelativeLayout mdParent,
      @NonNull ModeSwitcherLayout myModeSwitch, @NonNull LorberaIconsBinding lorberaIcons,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottomSheetHolder = bottomSheetHolder;
    this.frame = frame;
    this.homeBanner = homeBanner;
    this.ivHomeNotification = ivHomeNotification;
    this.ivMenuOpt = ivMenuOpt;
    this.mdParent = mdParent;
    this.myModeSwitch = myModeSwitch;
    this.lorberaIcons = lorberaIcons;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's own top view, which bind
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Order matters for the error message: if several views are absent, only the first in this
    // sequence, starting at bottom_sheet_holder, is reported.
    missingId: {
      id = R.id.bottom_sheet_holder;
      CoordinatorLayout bottomSheetHolder = rootView.findViewById(id);
      if (bottomSheetHolder == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.homeBanner;
      RelativeLayout homeBanner = rootView.findViewById(id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.iv_home_notification;
      ImageView ivHomeNotification = rootView.findViewById(id);
      if (ivHomeNotification == null) {
        break missingId;
      }

      id = R.id.iv_menu_opt;
      ImageView ivMenuOpt = rootView.findViewById(id);
      if (ivMenuOpt == null) {
        break missingId;
      }

      id = R.id.md_parent;
      RelativeLayout mdParent = rootView.findViewById(id);
      if (mdParent == null) {
        break missingId;
      }

      id = R.id.my_mode_switch;
      // The view with this id must be a ModeSwitcherLayout, or the assignment from findViewById
      // throws ClassCastException.
      ModeSwitcherLayout myModeSwitch = rootView.findViewById(id);
      if (myModeSwitch == null) {
        break missingId;
      }

      id = R.id.lorbera_icons;
      View lorberaIcons = rootView.findViewById(id);
      if (lorberaIcons == null) {
        break missingId;
      }
      // The included root is wrapped right after it is found, so an exception from
      // LorberaIconsBinding.bind surfaces before the toolbar is looked up.
      LorberaIconsBinding binding_lorberaIcons = LorberaIconsBinding.bind(lorberaIcons);

      // Reassigning id before this lookup keeps the error message accurate if the toolbar is
      // missing.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Every argument is non-null at this point, matching the @NonNull fields.
      return new ActivityBaseBinding((RelativeLayout) rootView, bottomSheetHolder, frame,
          homeBanner, ivHomeNotification, ivMenuOpt, mdParent, myModeSwitch, binding_lorberaIcons,
          binding_toolbar);
    }
    // Only reached via break, with id still holding the first unresolved view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
