/*
 * Binds the notification_data layout, a LinearLayout root holding three text views and a nested
 * LinearLayout, to typed fields. The inflate overloads build the tree and pass its root to bind,
 * which checks the four required ids in order and throws a NullPointerException naming the first
 * one absent; only a complete lookup reaches the private constructor.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class NotificationDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTitle;

  /**
   * The one child that is not a TextView; bind casts the view under enable_layout to LinearLayout,
   * so changing its class in the layout fails that cast at bind time.
   */
  @NonNull
  public final LinearLayout enableLayout;

  @NonNull
  public final TextView enableText;

  @NonNull
  public final TextView nodata;

  private NotificationDataBinding(@NonNull LinearLayout rootView, @NonNull TextView alertTitle,
      @NonNull LinearLayout enableLayout, @NonNull TextView enableText, @NonNull TextView nodata) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.enableLayout = enableLayout;
    this.enableText = enableText;
    this.nodata = nodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent, which bind
    // needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id naming that view, so with enable_text and nodata both
    // missing the message reports enable_text, the earlier check.
    missingId: {
      id = R.id.alertTitle;
      TextView alertTitle = (TextView) rootView.findViewById(id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.enable_layout;
      LinearLayout enableLayout = (LinearLayout) rootView.findViewById(id);
      if (enableLayout == null) {
        break missingId;
      }

      id = R.id.enable_text;
      TextView enableText = (TextView) rootView.findViewById(id);
      if (enableText == null) {
        break missingId;
      }

      id = R.id.nodata;
      TextView nodata = (TextView) rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      return new NotificationDataBinding((LinearLayout) rootView, alertTitle, enableLayout,
          enableText, nodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
