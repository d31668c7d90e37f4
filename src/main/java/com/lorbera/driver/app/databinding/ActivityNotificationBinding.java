/*
 * Binds the activity_notification layout to typed fields: a list view, a separate no-content
 * container with its text view, and an included toolbar held as a nested binding. bind looks each
 * one up by id and fails with a NullPointerException naming the first absent id. The inflate
 * overloads build the tree first and then hand its root to bind.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout notificationActivityNoView;

  @NonNull
  public final RecyclerView notificationActivityRecyclerview;

  /**
   * The included toolbar is exposed as its own binding, so its inner views are reached through
   * this field rather than by id.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvNoNotification;

  private ActivityNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout notificationActivityNoView,
      @NonNull RecyclerView notificationActivityRecyclerview, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvNoNotification) {
    this.rootView = rootView;
    this.notificationActivityNoView = notificationActivityNoView;
    this.notificationActivityRecyclerview = notificationActivityRecyclerview;
    this.toolbar = toolbar;
    this.tvNoNotification = tvNoNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for LayoutParams here. Attaching is done separately, so the value
    // handed to bind is always this layout's root.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Reaching the code after this labelled block means a break fired, because the success path
    // returns inside it.
    missingId: {
      id = R.id.notification_activity_no_view;
      RelativeLayout notificationActivityNoView = rootView.findViewById(id);
      if (notificationActivityNoView == null) {
        break missingId;
      }

      id = R.id.notification_activity_recyclerview;
      RecyclerView notificationActivityRecyclerview = rootView.findViewById(id);
      if (notificationActivityRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before tv_no_notification is checked, so a missing text view
      // still causes the toolbar binding to be created and then dropped.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_no_notification;
      TextView tvNoNotification = rootView.findViewById(id);
      if (tvNoNotification == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, and the cast only runs once all four
      // lookups have succeeded.
      return new ActivityNotificationBinding((RelativeLayout) rootView, notificationActivityNoView,
          notificationActivityRecyclerview, binding_toolbar, tvNoNotification);
    }
    // Converts the numeric id into its full resource name, such as a string ending in
    // ":id/toolbar", so the message names the view in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
