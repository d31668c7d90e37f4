/*
 * Provides typed access to the views of the notification detail layout: a button, a toolbar
 * include, an image and seven text views. Both inflate overloads create the root without attaching
 * it, add it to the parent only on request, and pass it to bind. bind resolves each view by id in
 * a fixed order. It either returns the holder or throws a NullPointerException naming the first id
 * that could not be resolved, so a layout missing several views reports only one of them.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class ActivityViewNotificationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView viewNotificationBookingId;

  @NonNull
  public final ImageView viewNotificationIvImage;

  @NonNull
  public final TextView viewNotificationReportingTime;

  @NonNull
  public final TextView viewNotificationTvDate;

  @NonNull
  public final TextView viewNotificationTvDescp;

  @NonNull
  public final TextView viewNotificationTvMsgInfo;

  @NonNull
  public final TextView viewNotificationTvTime;

  @NonNull
  public final TextView viewNotificationTvTitle;

  private ActivityViewNotificationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnView,
      @NonNull ToolbarBinding toolbar, @NonNull TextView viewNotificationBookingId,
      @NonNull ImageView viewNotificationIvImage, @NonNull TextView viewNotificationReportingTime,
      @NonNull TextView viewNotificationTvDate, @NonNull TextView viewNotificationTvDescp,
      @NonNull TextView viewNotificationTvMsgInfo, @NonNull TextView viewNotificationTvTime,
      @NonNull TextView viewNotificationTvTitle) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.toolbar = toolbar;
    this.viewNotificationBookingId = viewNotificationBookingId;
    this.viewNotificationIvImage = viewNotificationIvImage;
    this.viewNotificationReportingTime = viewNotificationReportingTime;
    this.viewNotificationTvDate = viewNotificationTvDate;
    this.viewNotificationTvDescp = viewNotificationTvDescp;
    this.viewNotificationTvMsgInfo = viewNotificationTvMsgInfo;
    this.viewNotificationTvTime = viewNotificationTvTime;
    this.viewNotificationTvTitle = viewNotificationTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root takes no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout parameters. Attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookups run in this order. The first one that comes back null breaks out with id set to that
    // view, and the later views are never searched.
    missingId: {
      id = R.id.btn_view;
      Button btnView = rootView.findViewById(id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Unlike the other views, the toolbar include is stored as its own binding, built from the
      // root view found above.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.view_notification_booking_id;
      TextView viewNotificationBookingId = rootView.findViewById(id);
      if (viewNotificationBookingId == null) {
        break missingId;
      }

      id = R.id.view_notification_iv_image;
      ImageView viewNotificationIvImage = rootView.findViewById(id);
      if (viewNotificationIvImage == null) {
        break missingId;
      }

      id = R.id.view_notification_reporting_time;
      TextView viewNotificationReportingTime = rootView.findViewById(id);
      if (viewNotificationReportingTime == null) {
        break missingId;
      }

      id = R.id.view_notification_tv_date;
      TextView viewNotificationTvDate = rootView.findViewById(id);
      if (viewNotificationTvDate == null) {
        break missingId;
      }

      id = R.id.view_notification_tv_descp;
      TextView viewNotificationTvDescp = rootView.findViewById(id);
      if (viewNotificationTvDescp == null) {
        break missingId;
      }

      id = R.id.view_notification_tv_msg_info;
      TextView viewNotificationTvMsgInfo = rootView.findViewById(id);
      if (viewNotificationTvMsgInfo == null) {
        break missingId;
      }

      id = R.id.view_notification_tv_time;
      TextView viewNotificationTvTime = rootView.findViewById(id);
      if (viewNotificationTvTime == null) {
        break missingId;
      }

      id = R.id.view_notification_tv_title;
      TextView viewNotificationTvTitle = rootView.findViewById(id);
      if (viewNotificationTvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new ActivityViewNotificationBinding((RelativeLayout) rootView, btnView,
          binding_toolbar, viewNotificationBookingId, viewNotificationIvImage,
          viewNotificationReportingTime, viewNotificationTvDate, viewNotificationTvDescp,
          viewNotificationTvMsgInfo, viewNotificationTvTime, viewNotificationTvTitle);
    }
    // Converts the failing numeric id to its resource name, so the message identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
