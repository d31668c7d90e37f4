/*
 * Binds the custom_popup_main_home layout, a LinearLayout root holding three buttons, an image,
 * three text views and two inner LinearLayouts, to final fields for direct access. Both inflate
 * overloads inflate the layout and pass the tree to bind, which looks up every ID in turn and
 * constructs the holder. The first missing ID produces a NullPointerException that carries its
 * resource name.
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

/**
 * Immutable once built: the fields point at the views of one inflated tree.
 */
public final class CustomPopupMainHomeBinding implements ViewBinding {
  /**
   * getRoot returns this field with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button homeCustomeDialogBtnClose;

  @NonNull
  public final Button homeCustomeDialogBtnUrlType2;

  @NonNull
  public final Button homeCustomeDialogBtnView;

  @NonNull
  public final ImageView homeCustomeDialogImage;

  @NonNull
  public final TextView homeCustomeDialogTxtDescp;

  @NonNull
  public final TextView homeCustomeDialogTxtMsgInfo;

  @NonNull
  public final TextView homeCustomeDialogTxtTitle;

  @NonNull
  public final LinearLayout popupLayoutBtnLayout;

  @NonNull
  public final LinearLayout popupLayoutScroll;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, which guarantees
   * that no argument is null.
   */
  private CustomPopupMainHomeBinding(@NonNull LinearLayout rootView,
      @NonNull Button homeCustomeDialogBtnClose, @NonNull Button homeCustomeDialogBtnUrlType2,
      @NonNull Button homeCustomeDialogBtnView, @NonNull ImageView homeCustomeDialogImage,
      @NonNull TextView homeCustomeDialogTxtDescp, @NonNull TextView homeCustomeDialogTxtMsgInfo,
      @NonNull TextView homeCustomeDialogTxtTitle, @NonNull LinearLayout popupLayoutBtnLayout,
      @NonNull LinearLayout popupLayoutScroll) {
    this.rootView = rootView;
    this.homeCustomeDialogBtnClose = homeCustomeDialogBtnClose;
    this.homeCustomeDialogBtnUrlType2 = homeCustomeDialogBtnUrlType2;
    this.homeCustomeDialogBtnView = homeCustomeDialogBtnView;
    this.homeCustomeDialogImage = homeCustomeDialogImage;
    this.homeCustomeDialogTxtDescp = homeCustomeDialogTxtDescp;
    this.homeCustomeDialogTxtMsgInfo = homeCustomeDialogTxtMsgInfo;
    this.homeCustomeDialogTxtTitle = homeCustomeDialogTxtTitle;
    this.popupLayoutBtnLayout = popupLayoutBtnLayout;
    this.popupLayoutScroll = popupLayoutScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Has no parent to attach to, so the caller must add getRoot to a container or use it as a
   * dialog's content.
   */
  @NonNull
  public static CustomPopupMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopupMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params; attachment is left to the
    // explicit addView below, so that bind receives the popup's own root.
    View root = inflater.inflate(R.layout.custom_popup_main_home, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopupMainHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each failed check breaks to the code after this block; a successful pass returns from inside
    // it, so the throw below never runs.
    missingId: {
      id = R.id.home_custome_dialog_btn_close;
      // A view that has this ID but a different class fails the cast instead of reaching the
      // missing-ID path.
      Button homeCustomeDialogBtnClose = (Button) rootView.findViewById(id);
      if (homeCustomeDialogBtnClose == null) {
        break missingId;
      }

      id = R.id.home_custome_dialog_btn_url_type2;
      Button homeCustomeDialogBtnUrlType2 = (Button) rootView.findViewById(id);
      if (homeCustomeDialogBtnUrlType2 == null) {
        break missingId;
      }

      id = R.id.home_custome_dialog_btn_view;
      Button homeCustomeDialogBtnView = (Button) rootView.findViewById(id);
      if (homeCustomeDialogBtnView == null) {
        break missingId;
      }

      id = R.id.home_custome_dialog_image;
      ImageView homeCustomeDialogImage = (ImageView) rootView.findViewById(id);
      if (homeCustomeDialogImage == null) {
        break missingId;
      }

      id = R.id.home_custome_dialog_txt_descp;
      TextView homeCustomeDialogTxtDescp = (TextView) rootView.findViewById(id);
      if (homeCustomeDialogTxtDescp == null) {
        break missingId;
      }

      id = R.id.home_custome_dialog_txt_msg_info;
      TextView homeCustomeDialogTxtMsgInfo = (TextView) rootView.findViewById(id);
      if (homeCustomeDialogTxtMsgInfo == null) {
        break missingId;
      }

      id = R.id.home_custome_dialog_txt_title;
      TextView homeCustomeDialogTxtTitle = (TextView) rootView.findViewById(id);
      if (homeCustomeDialogTxtTitle == null) {
        break missingId;
      }

      id = R.id.popup_layout_btn_layout;
      LinearLayout popupLayoutBtnLayout = (LinearLayout) rootView.findViewById(id);
      if (popupLayoutBtnLayout == null) {
        break missingId;
      }

      id = R.id.popup_layout_scroll;
      LinearLayout popupLayoutScroll = (LinearLayout) rootView.findViewById(id);
      if (popupLayoutScroll == null) {
        break missingId;
      }

      // The root cast assumes the popup's outermost view is a LinearLayout.
      return new CustomPopupMainHomeBinding((LinearLayout) rootView, homeCustomeDialogBtnClose,
          homeCustomeDialogBtnUrlType2, homeCustomeDialogBtnView, homeCustomeDialogImage,
          homeCustomeDialogTxtDescp, homeCustomeDialogTxtMsgInfo, homeCustomeDialogTxtTitle,
          popupLayoutBtnLayout, popupLayoutScroll);
    }
    // For example, if home_custome_dialog_image is absent, the lookups stop at that step, id
    // equals R.id.home_custome_dialog_image, and the message ends with its package:id/name form;
    // views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
