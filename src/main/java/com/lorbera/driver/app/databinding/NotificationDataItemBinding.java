/*
 * Binds the notification_data_item layout, whose root is a CardView, to typed fields for its two
 * images, seven text views and one nested LinearLayout. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or pass an already inflated root to bind
 * directly. bind checks each of the ten required ids in a fixed order, throws a
 * NullPointerException naming the first one missing, and otherwise hands every view to the private
 * constructor.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class NotificationDataItemBinding implements ViewBinding {
  /**
   * Typed as CardView, so bind fails with ClassCastException when handed a root of any other
   * class; that cast runs only after all child lookups have succeeded.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivOptionDeleteNotification;

  @NonNull
  public final TextView notifiDataItemDate;

  @NonNull
  public final TextView notifiDataItemDesc;

  @NonNull
  public final TextView notifiDataItemId;

  @NonNull
  public final TextView notifiDataItemIsSeen;

  @NonNull
  public final TextView notifiDataItemMsgID;

  @NonNull
  public final TextView notifiDataItemTitle;

  @NonNull
  public final LinearLayout notifiDataParentView;

  @NonNull
  public final ImageView notifiDataThumbnail;

  @NonNull
  public final TextView textViewOptions;

  /**
   * Reached only from bind with ten non-null children; it stores the references without checking
   * them again.
   */
  private NotificationDataItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivOptionDeleteNotification, @NonNull TextView notifiDataItemDate,
      @NonNull TextView notifiDataItemDesc, @NonNull TextView notifiDataItemId,
      @NonNull TextView notifiDataItemIsSeen, @NonNull TextView notifiDataItemMsgID,
      @NonNull TextView notifiDataItemTitle, @NonNull LinearLayout notifiDataParentView,
      @NonNull ImageView notifiDataThumbnail, @NonNull TextView textViewOptions) {
    this.rootView = rootView;
    this.ivOptionDeleteNotification = ivOptionDeleteNotification;
    this.notifiDataItemDate = notifiDataItemDate;
    this.notifiDataItemDesc = notifiDataItemDesc;
    this.notifiDataItemId = notifiDataItemId;
    this.notifiDataItemIsSeen = notifiDataItemIsSeen;
    this.notifiDataItemMsgID = notifiDataItemMsgID;
    this.notifiDataItemTitle = notifiDataItemTitle;
    this.notifiDataParentView = notifiDataParentView;
    this.notifiDataThumbnail = notifiDataThumbnail;
    this.textViewOptions = textViewOptions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDataItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out with id still set to that lookup, so the throw names it;
    // because the CardView cast comes after all ten lookups, a missing child is reported before a
    // wrong root type.
    missingId: {
      id = R.id.iv_option_delete_notification;
      ImageView ivOptionDeleteNotification = (ImageView) rootView.findViewById(id);
      if (ivOptionDeleteNotification == null) {
        break missingId;
      }

      id = R.id.notifi_data_item_date;
      TextView notifiDataItemDate = (TextView) rootView.findViewById(id);
      if (notifiDataItemDate == null) {
        break missingId;
      }

      id = R.id.notifi_data_item_desc;
      TextView notifiDataItemDesc = (TextView) rootView.findViewById(id);
      if (notifiDataItemDesc == null) {
        break missingId;
      }

      id = R.id.notifi_data_item_id;
      TextView notifiDataItemId = (TextView) rootView.findViewById(id);
      if (notifiDataItemId == null) {
        break missingId;
      }

      id = R.id.notifi_data_item_isSeen;
      TextView notifiDataItemIsSeen = (TextView) rootView.findViewById(id);
      if (notifiDataItemIsSeen == null) {
        break missingId;
      }

      id = R.id.notifi_data_item_msgID;
      TextView notifiDataItemMsgID = (TextView) rootView.findViewById(id);
      if (notifiDataItemMsgID == null) {
        break missingId;
      }

      id = R.id.notifi_data_item_title;
      TextView notifiDataItemTitle = (TextView) rootView.findViewById(id);
      if (notifiDataItemTitle == null) {
        break missingId;
      }

      id = R.id.notifi_data_parent_view;
      LinearLayout notifiDataParentView = (LinearLayout) rootView.findViewById(id);
      if (notifiDataParentView == null) {
        break missingId;
      }

      id = R.id.notifi_data_thumbnail;
      ImageView notifiDataThumbnail = (ImageView) rootView.findViewById(id);
      if (notifiDataThumbnail == null) {
        break missingId;
      }

      id = R.id.textViewOptions;
      TextView textViewOptions = (TextView) rootView.findViewById(id);
      if (textViewOptions == null) {
        break missingId;
      }

      return new NotificationDataItemBinding((CardView) rootView, ivOptionDeleteNotification,
          notifiDataItemDate, notifiDataItemDesc, notifiDataItemId, notifiDataItemIsSeen,
          notifiDataItemMsgID, notifiDataItemTitle, notifiDataParentView, notifiDataThumbnail,
          textViewOptions);
    }
    // For instance, a layout lacking textViewOptions, the last id checked, gets through nine
    // lookups and then reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
