/*
 * Wraps an inflated vendor-portal layout in a holder with typed references to its parent layout,
 * mode switch, toolbar include, progress bar and web view. inflate always creates the root
 * unattached and then adds it to the parent only on request. Both inflate paths finish in bind,
 * which looks up every view by id and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.app.widget.ModeSwitcherLayout;
import com.lorbera.driver.app.R;

import im.delight.android.webview.AdvancedWebView;

public final class ActivityVendorPortalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mdParent;

  @NonNull
  public final ModeSwitcherLayout myModeSwitch;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ProgressBar vendorPortalProgress;

  @NonNull
  public final AdvancedWebView vendorPortalWebview;

  private ActivityVendorPortalBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mdParent, @NonNull ModeSwitcherLayout myModeSwitch,
      @NonNull ToolbarBinding toolbar, @NonNull ProgressBar vendorPortalProgress,
      @NonNull AdvancedWebView vendorPortalWebview) {
    this.rootView = rootView;
    this.mdParent = mdParent;
    this.myModeSwitch = myModeSwitch;
    this.toolbar = toolbar;
    this.vendorPortalProgress = vendorPortalProgress;
    this.vendorPortalWebview = vendorPortalWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVendorPortalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVendorPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters. The root
    // is added by hand only when asked, and that request needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vendor_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVendorPortalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Any break leaves this block with id still holding the view that was not found, and the code
    // after the block turns that id into the error message.
    missingId: {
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

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its root view is wrapped in its own binding instead
      // of being stored as a plain view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.vendor_portal_progress;
      ProgressBar vendorPortalProgress = rootView.findViewById(id);
      if (vendorPortalProgress == null) {
        break missingId;
      }

      id = R.id.vendor_portal_webview;
      AdvancedWebView vendorPortalWebview = rootView.findViewById(id);
      if (vendorPortalWebview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException.
      return new ActivityVendorPortalBinding((LinearLayout) rootView, mdParent, myModeSwitch,
          binding_toolbar, vendorPortalProgress, vendorPortalWebview);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
