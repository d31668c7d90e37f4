/*
 * Binds the web screen layout: a progress bar, an AdvancedWebView and an included toolbar, which
 * is wrapped in its own ToolbarBinding instead of being held as a plain view. The inflate
 * overloads build the view tree and pass it to bind, which finds each child by id, throws with the
 * resource name of the first id it cannot find, and otherwise returns a binding rooted at a
 * LinearLayout.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

import im.delight.android.webview.AdvancedWebView;

public final class ActivityDcoViWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar dcoViProgress;

  @NonNull
  public final AdvancedWebView dcoViWebview;

  /**
   * Nested binding built in bind from the view with id dcovi_toolbar, not a view found directly.
   */
  @NonNull
  public final ToolbarBinding dcoviToolbar;

  private ActivityDcoViWebBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dcoViProgress, @NonNull AdvancedWebView dcoViWebview,
      @NonNull ToolbarBinding dcoviToolbar) {
    this.rootView = rootView;
    this.dcoViProgress = dcoViProgress;
    this.dcoViWebview = dcoViWebview;
    this.dcoviToolbar = dcoviToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDcoViWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDcoViWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params; attaching is done by
    // addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dco_vi_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDcoViWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.dcoVi_progress;
      ProgressBar dcoViProgress = rootView.findViewById(id);
      if (dcoViProgress == null) {
        break missingId;
      }

      id = R.id.dcoVi_webview;
      AdvancedWebView dcoViWebview = rootView.findViewById(id);
      if (dcoViWebview == null) {
        break missingId;
      }

      id = R.id.dcovi_toolbar;
      // Fetched as a plain View because it is only passed to ToolbarBinding.bind, which runs after
      // the null check has passed.
      View dcoviToolbar = rootView.findViewById(id);
      if (dcoviToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_dcoviToolbar = ToolbarBinding.bind(dcoviToolbar);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityDcoViWebBinding((LinearLayout) rootView, dcoViProgress, dcoViWebview,
          binding_dcoviToolbar);
    }
    // id holds the id of the failed lookup, because each break comes right after that id is
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
