/*
 * Gives typed access to the views of the activity_start_trip layout so callers need no
 * findViewById calls or casts of their own. Either inflate overload builds the view tree from that
 * layout resource and then hands the root to bind. bind looks up each required child by id and
 * stops at the first one that is absent. If every lookup succeeds, it creates the binding with the
 * root cast to RelativeLayout. If one fails, it throws a NullPointerException that names the
 * missing resource, so a binding object only exists with all its fields filled.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.lorbera.app.widget.ModeSwitcherLayout;
import com.lorbera.app.widget.SwipeLayout;
import com.lorbera.driver.app.R;
import com.shuhart.stepview.StepView;

public final class ActivityStartTripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final CoordinatorLayout bottomSheetHolder;

  @NonNull
  public final TextView destinationAddress;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivTripActivityCloseTripendNote;

  @NonNull
  public final RelativeLayout mdParent;

  @NonNull
  public final ModeSwitcherLayout myModeSwitch;

  @NonNull
  public final ImageButton openNavigation;

  @NonNull
  public final LinearLayout lorberaIcons;

  @NonNull
  public final StepView stepView1;

  @NonNull
  public final LinearLayout swipBtnMainLayout;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final CardView tripActivityCardNoteTripend;

  @NonNull
  public final RelativeLayout tripActivityCountdownLayout;

  @NonNull
  public final TextView tripActivityTvCountdown;

  @NonNull
  public final TextView tripControlBtn;

  @NonNull
  public final ImageView tripIvStat;

  @NonNull
  public final TextView tripactivityScreenBookingId;

  /**
   * Private, so bind is the only way to get an instance, and instances only come from a complete
   * set of lookups.
   */
  private ActivityStartTripBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowView,
      @NonNull CoordinatorLayout bottomSheetHolder, @NonNull TextView destinationAddress,
      @NonNull FrameLayout frame, @NonNull ImageView imageView,
      @NonNull ImageView ivTripActivityCloseTripendNote, @NonNull RelativeLayout mdParent,
      @NonNull ModeSwitcherLayout myModeSwitch, @NonNull ImageButton openNavigation,
      @NonNull LinearLayout lorberaIcons, @NonNull StepView stepView1,
      @NonNull LinearLayout swipBtnMainLayout, @NonNull SwipeLayout swipeLayout,
      @NonNull CardView tripActivityCardNoteTripend,
      @NonNull RelativeLayout tripActivityCountdownLayout,
      @NonNull TextView tripActivityTvCountdown, @NonNull TextView tripControlBtn,
      @NonNull ImageView tripIvStat, @NonNull TextView tripactivityScreenBookingId) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.bottomSheetHolder = bottomSheetHolder;
    this.destinationAddress = destinationAddress;
    this.frame = frame;
    this.imageView = imageView;
    this.ivTripActivityCloseTripendNote = ivTripActivityCloseTripendNote;
    this.mdParent = mdParent;
    this.myModeSwitch = myModeSwitch;
    this.openNavigation = openNavigation;
    this.lorberaIcons = lorberaIcons;
    this.stepView1 = stepView1;
    this.swipBtnMainLayout = swipBtnMainLayout;
    this.swipeLayout = swipeLayout;
    this.tripActivityCardNoteTripend = tripActivityCardNoteTripend;
    this.tripActivityCountdownLayout = tripActivityCountdownLayout;
    this.tripActivityTvCountdown = tripActivityTvCountdown;
    this.tripControlBtn = tripControlBtn;
    this.tripIvStat = tripIvStat;
    this.tripactivityScreenBookingId = tripactivityScreenBookingId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the view to pass to setContentView or to add to a container; the child fields all
    // live somewhere under it.
    return rootView;
  }

  @NonNull
  public static ActivityStartTripBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the root comes back itself rather than the
    // parent. The parent, if any, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_start_trip, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so the view tree has the same shape whichever
      // way the flag is set.
      parent.addView(root);
    }
    // bind runs the id checks, so a layout that lacks an expected view fails here at inflation
    // time.
    return bind(root);
  }

  @NonNull
  public static ActivityStartTripBinding bind(@NonNull View rootView) {
    // Holds the id being checked when the block is left, so the error message after the block
    // names the view that failed.
    int id;
    // Labelled block: every failed lookup breaks out of it, skipping the return and falling
    // through to the throw below.
    missingId: {
      id = R.id.arrowView;
      // findViewById searches rootView and all its descendants and returns the first match, or
      // null when no view has the id.
      ImageView arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_holder;
      CoordinatorLayout bottomSheetHolder = rootView.findViewById(id);
      if (bottomSheetHolder == null) {
        break missingId;
      }

      id = R.id.destination_address;
      TextView destinationAddress = rootView.findViewById(id);
      if (destinationAddress == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_trip_activity_close_tripend_note;
      ImageView ivTripActivityCloseTripendNote = rootView.findViewById(id);
      if (ivTripActivityCloseTripendNote == null) {
        break missingId;
      }

      id = R.id.md_parent;
      RelativeLayout mdParent = rootView.findViewById(id);
      if (mdParent == null) {
        break missingId;
      }

      id = R.id.my_mode_switch;
      ModeSwitcherLayout myModeSwitch = rootView.findViewById(id);
      if (myModeSwitch == null) {
        break missingId;
      }

      id = R.id.open_navigation;
      ImageButton openNavigation = rootView.findViewById(id);
      if (openNavigation == null) {
        break missingId;
      }

      id = R.id.lorbera_icons;
      LinearLayout lorberaIcons = rootView.findViewById(id);
      if (lorberaIcons == null) {
        break missingId;
      }

      id = R.id.step_view1;
      StepView stepView1 = rootView.findViewById(id);
      if (stepView1 == null) {
        break missingId;
      }

      id = R.id.swipBtnMainLayout;
      LinearLayout swipBtnMainLayout = rootView.findViewById(id);
      if (swipBtnMainLayout == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.trip_activity_card_note_tripend;
      CardView tripActivityCardNoteTripend = rootView.findViewById(id);
      if (tripActivityCardNoteTripend == null) {
        break missingId;
      }

      id = R.id.trip_activity_countdown_layout;
      RelativeLayout tripActivityCountdownLayout = rootView.findViewById(id);
      if (tripActivityCountdownLayout == null) {
        break missingId;
      }

      id = R.id.trip_activity_tv_countdown;
      TextView tripActivityTvCountdown = rootView.findViewById(id);
      if (tripActivityTvCountdown == null) {
        break missingId;
      }

      id = R.id.tripControlBtn;
      TextView tripControlBtn = rootView.findViewById(id);
      if (tripControlBtn == null) {
        break missingId;
      }

      id = R.id.trip_iv_stat;
      ImageView tripIvStat = rootView.findViewById(id);
      if (tripIvStat == null) {
        break missingId;
      }

      id = R.id.tripactivity_screen_bookingId;
      TextView tripactivityScreenBookingId = rootView.findViewById(id);
      if (tripactivityScreenBookingId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated or supplied view is not a
      // RelativeLayout.
      return new ActivityStartTripBinding((RelativeLayout) rootView, arrowView, bottomSheetHolder,
          destinationAddress, frame, imageView, ivTripActivityCloseTripendNote, mdParent,
          myModeSwitch, openNavigation, lorberaIcons, stepView1, swipBtnMainLayout, swipeLayout,
          tripActivityCardNoteTripend, tripActivityCountdownLayout, tripActivityTvCountdown,
          tripControlBtn, tripIvStat, tripactivityScreenBookingId);
    }
    // Turns the int id into its full resource name, for example "<package>:id/frame" when the
    // frame lookup failed, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, which keeps the @NonNull promise on bind and on both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
