/*
 * Binds the dialog_day_end layout, a LinearLayout root with a header row, three text views and a
 * button, to final fields. inflate creates the tree and passes it to bind, which checks five IDs
 * in order and returns the holder. The first ID not found is reported through a
 * NullPointerException.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

/**
 * Holds the references only; filling the text views and handling the button is done by the caller.
 */
public final class DialogDayEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout billHeader;

  @NonNull
  public final TextView dayEndTime;

  @NonNull
  public final TextView dayKms;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView tripKms;

  /**
   * Private; instances exist only after bind has found all five views.
   */
  private DialogDayEndBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout billHeader,
      @NonNull TextView dayEndTime, @NonNull TextView dayKms, @NonNull Button done,
      @NonNull TextView tripKms) {
    this.rootView = rootView;
    this.billHeader = billHeader;
    this.dayEndTime = dayEndTime;
    this.dayKms = dayKms;
    this.done = done;
    this.tripKms = tripKms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDayEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDayEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment depends on attachToParent below.
    View root = inflater.inflate(R.layout.dialog_day_end, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDayEndBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A return inside the block means success; falling out of it always means a lookup failed.
    missingId: {
      id = R.id.bill_header;
      LinearLayout billHeader = (LinearLayout) rootView.findViewById(id);
      if (billHeader == null) {
        break missingId;
      }

      id = R.id.day_end_time;
      TextView dayEndTime = (TextView) rootView.findViewById(id);
      if (dayEndTime == null) {
        break missingId;
      }

      id = R.id.day_kms;
      TextView dayKms = (TextView) rootView.findViewById(id);
      if (dayKms == null) {
        break missingId;
      }

      id = R.id.done;
      // A view with ID done that is not a Button fails this cast rather than being reported as
      // missing.
      Button done = (Button) rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.trip_kms;
      TextView tripKms = (TextView) rootView.findViewById(id);
      if (tripKms == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout.
      return new DialogDayEndBinding((LinearLayout) rootView, billHeader, dayEndTime, dayKms, done,
          tripKms);
    }
    // For example, if day_kms is absent, bill_header and day_end_time are found first, then id
    // holds R.id.day_kms and its package:id/day_kms form becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
