/*
 * Wraps the activity_booking_history layout: a RelativeLayout root with an error group of image,
 * container and message, a ProgressBar, a RecyclerView and an included toolbar bound through
 * ToolbarBinding. inflate delegates to bind. bind resolves the six views by id in a fixed order
 * and builds the binding only after all are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class ActivityBookingHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView historyActErrorImg;

  @NonNull
  public final LinearLayout historyActErrorLayout;

  @NonNull
  public final TextView historyActErrorMsg;

  @NonNull
  public final ProgressBar historyActProgresbar;

  @NonNull
  public final RecyclerView historyActRecyclerview;

  @NonNull
  public final ToolbarBinding historyActToolbar;

  private ActivityBookingHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView historyActErrorImg, @NonNull LinearLayout historyActErrorLayout,
      @NonNull TextView historyActErrorMsg, @NonNull ProgressBar historyActProgresbar,
      @NonNull RecyclerView historyActRecyclerview, @NonNull ToolbarBinding historyActToolbar) {
    this.rootView = rootView;
    this.historyActErrorImg = historyActErrorImg;
    this.historyActErrorLayout = historyActErrorLayout;
    this.historyActErrorMsg = historyActErrorMsg;
    this.historyActProgresbar = historyActProgresbar;
    this.historyActRecyclerview = historyActRecyclerview;
    this.historyActToolbar = historyActToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller must add the root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent flag is not passed to inflate and is handled by addView below, so bind
    // always sees the layout root.
    View root = inflater.inflate(R.layout.activity_booking_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // A view whose id exists but whose class differs from the declared type throws
    // ClassCastException on assignment rather than the missing-view error.
    missingId: {
      id = R.id.history_act_error_img;
      ImageView historyActErrorImg = rootView.findViewById(id);
      if (historyActErrorImg == null) {
        break missingId;
      }

      id = R.id.history_act_error_layout;
      LinearLayout historyActErrorLayout = rootView.findViewById(id);
      if (historyActErrorLayout == null) {
        break missingId;
      }

      id = R.id.history_act_error_msg;
      TextView historyActErrorMsg = rootView.findViewById(id);
      if (historyActErrorMsg == null) {
        break missingId;
      }

      id = R.id.history_act_progresbar;
      ProgressBar historyActProgresbar = rootView.findViewById(id);
      if (historyActProgresbar == null) {
        break missingId;
      }

      id = R.id.history_act_recyclerview;
      RecyclerView historyActRecyclerview = rootView.findViewById(id);
      if (historyActRecyclerview == null) {
        break missingId;
      }

      id = R.id.history_act_toolbar;
      View historyActToolbar = rootView.findViewById(id);
      if (historyActToolbar == null) {
        break missingId;
      }
      // The toolbar is the last lookup, and its nested binding is built only once the view itself
      // is found.
      ToolbarBinding binding_historyActToolbar = ToolbarBinding.bind(historyActToolbar);

      // The root cast requires a RelativeLayout; the nested ToolbarBinding is stored instead of
      // the raw toolbar view.
      return new ActivityBookingHistoryBinding((RelativeLayout) rootView, historyActErrorImg,
          historyActErrorLayout, historyActErrorMsg, historyActProgresbar, historyActRecyclerview,
          binding_historyActToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
