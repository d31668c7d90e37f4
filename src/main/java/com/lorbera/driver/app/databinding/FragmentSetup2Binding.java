/*
 * Binds the fragment_setup_2 layout by finding eleven required child views under a RelativeLayout
 * root and holding them in public final fields. They include an OtpEditText, a ProgressBar, a
 * Button, five TextViews and two LinearLayouts. Every inflate call creates the tree and passes its
 * root to bind, which checks each ID in turn before the private constructor stores them all. No
 * binding is returned with a missing view; the first absent ID ends the method with an exception.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.app.widget.OtpEditText;
import com.lorbera.driver.app.R;

public final class FragmentSetup2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView editMobileNumberButton;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout otpProgressLayout;

  @NonNull
  public final TextView phoneNumberLabelTextView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView progressbarText;

  @NonNull
  public final TextView resendOtpButton;

  @NonNull
  public final LinearLayout setupLayout;

  @NonNull
  public final Button setupNext;

  @NonNull
  public final OtpEditText setupOtp;

  /**
   * The constructor is private and does no checks, so instances come only from bind, which has
   * already confirmed that every argument is non-null.
   */
  private FragmentSetup2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView editMobileNumberButton, @NonNull TextView error, @NonNull ImageView logo,
      @NonNull LinearLayout otpProgressLayout, @NonNull TextView phoneNumberLabelTextView,
      @NonNull ProgressBar progressbar, @NonNull TextView progressbarText,
      @NonNull TextView resendOtpButton, @NonNull LinearLayout setupLayout,
      @NonNull Button setupNext, @NonNull OtpEditText setupOtp) {
    this.rootView = rootView;
    this.editMobileNumberButton = editMobileNumberButton;
    this.error = error;
    this.logo = logo;
    this.otpProgressLayout = otpProgressLayout;
    this.phoneNumberLabelTextView = phoneNumberLabelTextView;
    this.progressbar = progressbar;
    this.progressbarText = progressbarText;
    this.resendOtpButton = resendOtpButton;
    this.setupLayout = setupLayout;
    this.setupNext = setupNext;
    this.setupOtp = setupOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetup2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters. The separate addView below means bind
    // receives the root and not the parent.
    View root = inflater.inflate(R.layout.fragment_setup_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetup2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Example: if the first four views exist but phoneNumberLabelTextView does not, the fifth
    // lookup fails with id equal to R.id.phoneNumberLabelTextView. The break then skips the
    // remaining six lookups and the constructor, and the exception message carries that view's
    // full resource name.
    missingId: {
      id = R.id.editMobileNumberButton;
      TextView editMobileNumberButton = rootView.findViewById(id);
      if (editMobileNumberButton == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.otp_progress_layout;
      LinearLayout otpProgressLayout = rootView.findViewById(id);
      if (otpProgressLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberLabelTextView;
      TextView phoneNumberLabelTextView = rootView.findViewById(id);
      if (phoneNumberLabelTextView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.progressbarText;
      TextView progressbarText = rootView.findViewById(id);
      if (progressbarText == null) {
        break missingId;
      }

      id = R.id.resend_otp_button;
      TextView resendOtpButton = rootView.findViewById(id);
      if (resendOtpButton == null) {
        break missingId;
      }

      id = R.id.setup_layout;
      LinearLayout setupLayout = rootView.findViewById(id);
      if (setupLayout == null) {
        break missingId;
      }

      id = R.id.setup_next;
      Button setupNext = rootView.findViewById(id);
      if (setupNext == null) {
        break missingId;
      }

      id = R.id.setup_otp;
      // The found view must be an OtpEditText; a view of another class with this ID fails the
      // implicit cast with ClassCastException rather than the missing-view exception.
      OtpEditText setupOtp = rootView.findViewById(id);
      if (setupOtp == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups, so a root of the wrong class is
      // detected last, as a ClassCastException.
      return new FragmentSetup2Binding((RelativeLayout) rootView, editMobileNumberButton, error,
          logo, otpProgressLayout, phoneNumberLabelTextView, progressbar, progressbarText,
          resendOtpButton, setupLayout, setupNext, setupOtp);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
