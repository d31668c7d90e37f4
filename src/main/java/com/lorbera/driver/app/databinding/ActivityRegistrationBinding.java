/*
 * Binds the activity_registration layout, with a LinearLayout root, to an included toolbar held as
 * a nested binding, a progress bar and an AdvancedWebView. bind looks up each child by id, but
 * takes the root itself for registrationActivityRoot. Lookups stop at the first missing id, which
 * is then thrown as a NullPointerException naming that resource. The inflate overloads build the
 * tree and hand its root to bind.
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

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding of the included toolbar, so its inner views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarBinding registraionToolbar;

  /**
   * Always the same object as the one getRoot returns, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout registrationActivityRoot;

  @NonNull
  public final ProgressBar registrationProgress;

  @NonNull
  public final AdvancedWebView registrationWebview;

  private ActivityRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding registraionToolbar,
      @NonNull LinearLayout registrationActivityRoot, @NonNull ProgressBar registrationProgress,
      @NonNull AdvancedWebView registrationWebview) {
    this.rootView = rootView;
    this.registraionToolbar = registraionToolbar;
    this.registrationActivityRoot = registrationActivityRoot;
    this.registrationProgress = registrationProgress;
    this.registrationWebview = registrationWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view given to bind is this layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Only a break leads past this block, because the success path returns inside it.
    missingId: {
      id = R.id.registraion_toolbar;
      View registraionToolbar = rootView.findViewById(id);
      if (registraionToolbar == null) {
        break missingId;
      }
      // Built immediately after the toolbar is found, so it already exists if a later lookup
      // fails, and it is discarded along with the rest.
      ToolbarBinding binding_registraionToolbar = ToolbarBinding.bind(registraionToolbar);

      // No lookup is made for this field. The root itself is taken, so the cast requires a
      // LinearLayout and throws ClassCastException otherwise, before the progress bar is checked.
      LinearLayout registrationActivityRoot = (LinearLayout) rootView;

      id = R.id.registration_progress;
      ProgressBar registrationProgress = rootView.findViewById(id);
      if (registrationProgress == null) {
        break missingId;
      }

      id = R.id.registration_webview;
      AdvancedWebView registrationWebview = rootView.findViewById(id);
      if (registrationWebview == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as registrationActivityRoot.
      return new ActivityRegistrationBinding((LinearLayout) rootView,
          binding_registraionToolbar, registrationActivityRoot, registrationProgress,
          registrationWebview);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    // A missing web view, for example, gives a name ending in ":id/registration_webview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
