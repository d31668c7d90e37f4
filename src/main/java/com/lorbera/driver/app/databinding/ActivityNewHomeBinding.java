/*
 * Binds the activity_new_home layout to typed fields. inflate builds the view tree, and bind finds
 * each required child by id, wrapping the three included sub-layouts in their own binding objects.
 * Lookups run in a fixed order inside a labelled block, and the first id that is not found becomes
 * a NullPointerException naming that resource, so a caller gets either a complete binding or none.
 * getRoot returns the top RelativeLayout.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.lorbera.app.widget.ModeSwitcherLayout;
import com.lorbera.driver.app.R;

public final class ActivityNewHomeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the bound root to that class, so getRoot needs no
   * cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout bottomSheetHolder;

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

  /**
   * Holds a binding for an included sub-layout rather than a view, so that layout's children are
   * reached through this object's own fields.
   */
  @NonNull
  public final NewHomeActivityBodyBinding newHomeActivityBody;

  @NonNull
  public final LorberaIconsBinding lorberaIcons;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityNewHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout bottomSheetHolder, @NonNull RelativeLayout homeBanner,
      @NonNull ImageView ivHomeNotification, @NonNull ImageView ivMenuOpt,
      @NonNull RelativeLayout mdParent, @NonNull ModeSwitcherLayout myModeSwitch,
      @NonNull NewHomeActivityBodyBinding newHomeActivityBody,
      @NonNull LorberaIconsBinding lorberaIcons, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottomSheetHolder = bottomSheetHolder;
    this.homeBanner = homeBanner;
    this.ivHomeNotification = ivHomeNotification;
    this.ivMenuOpt = ivMenuOpt;
    this.mdParent = mdParent;
    this.myModeSwitch = myModeSwitch;
    this.newHomeActivityBody = newHomeActivityBody;
    this.lorberaIcons = lorberaIcons;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the layout's root element are not turned into
   * LayoutParams, so use the three-argument form when the target container is known.
   */
  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent only supplies LayoutParams during inflation and
    // the addView below does the attaching, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewHomeBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The block's successful path ends in a return, so execution reaches the code after the block
    // only through a break.
    missingId: {
      id = R.id.bottom_sheet_holder;
      CoordinatorLayout bottomSheetHolder = rootView.findViewById(id);
      if (bottomSheetHolder == null) {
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
      ModeSwitcherLayout myModeSwitch = rootView.findViewById(id);
      if (myModeSwitch == null) {
        break missingId;
      }

      id = R.id.new_home_activity_body;
      // Looked up as a plain View because only the binding built from it is stored.
      View newHomeActivityBody = rootView.findViewById(id);
      if (newHomeActivityBody == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so a view missing inside the
      // body layout throws from that bind before lorbera_icons and toolbar are checked.
      NewHomeActivityBodyBinding binding_newHomeActivityBody = NewHomeActivityBodyBinding.bind(newHomeActivityBody);

      id = R.id.lorbera_icons;
      View lorberaIcons = rootView.findViewById(id);
      if (lorberaIcons == null) {
        break missingId;
      }
      LorberaIconsBinding binding_lorberaIcons = LorberaIconsBinding.bind(lorberaIcons);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the bound view to be a RelativeLayout. It runs only after every lookup
      // succeeds, so a wrong root type fails with ClassCastException rather than the missing-view
      // error.
      return new ActivityNewHomeBinding((RelativeLayout) rootView, bottomSheetHolder, homeBanner,
          ivHomeNotification, ivMenuOpt, mdParent, myModeSwitch, binding_newHomeActivityBody,
          binding_lorberaIcons, binding_toolbar);
    }
    // getResourceName returns the full package:type/entry form, so a missing toolbar gives a
    // message ending in ":id/toolbar". Only the first missing id in lookup order is named, even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
