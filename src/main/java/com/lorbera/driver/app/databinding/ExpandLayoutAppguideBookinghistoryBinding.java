/*
 * Wraps an ExpandableLayout root built from the expand_layout_appguide_bookinghistory layout and
 * exposes two TextViews and two ImageViews inside it. The inflate methods create the tree and
 * delegate to bind. bind finds the four children by id in order and throws NullPointerException
 * naming the first one missing. The root is also stored in the public
 * expandableLayoutBookinghistory field, which refers to the same view as getRoot.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandLayoutAppguideBookinghistoryBinding implements ViewBinding {
  @NonNull
  private final ExpandableLayout rootView;

  @NonNull
  public final TextView expandGuideBookinghistoryBody1;

  @NonNull
  public final TextView expandGuideBookinghistoryBody2;

  @NonNull
  public final ImageView expandGuideBookinghistoryImg1;

  @NonNull
  public final ImageView expandGuideBookinghistoryImg2;

  /**
   * Holds the root itself, so it cannot be missing once bind succeeds.
   */
  @NonNull
  public final ExpandableLayout expandableLayoutBookinghistory;

  private ExpandLayoutAppguideBookinghistoryBinding(@NonNull ExpandableLayout rootView,
      @NonNull TextView expandGuideBookinghistoryBody1,
      @NonNull TextView expandGuideBookinghistoryBody2,
      @NonNull ImageView expandGuideBookinghistoryImg1,
      @NonNull ImageView expandGuideBookinghistoryImg2,
      @NonNull ExpandableLayout expandableLayoutBookinghistory) {
    this.rootView = rootView;
    this.expandGuideBookinghistoryBody1 = expandGuideBookinghistoryBody1;
    this.expandGuideBookinghistoryBody2 = expandGuideBookinghistoryBody2;
    this.expandGuideBookinghistoryImg1 = expandGuideBookinghistoryImg1;
    this.expandGuideBookinghistoryImg2 = expandGuideBookinghistoryImg2;
    this.expandableLayoutBookinghistory = expandableLayoutBookinghistory;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached and no container layout params apply.
   */
  @NonNull
  public static ExpandLayoutAppguideBookinghistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandLayoutAppguideBookinghistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params during inflation; attaching with a null parent
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.expand_layout_appguide_bookinghistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandLayoutAppguideBookinghistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Order is body1, body2, img1, img2; the first null result stops the search, so later
      // children are not checked.
      id = R.id.expand_guide_bookinghistory_body1;
      TextView expandGuideBookinghistoryBody1 = rootView.findViewById(id);
      if (expandGuideBookinghistoryBody1 == null) {
        break missingId;
      }

      id = R.id.expand_guide_bookinghistory_body2;
      TextView expandGuideBookinghistoryBody2 = rootView.findViewById(id);
      if (expandGuideBookinghistoryBody2 == null) {
        break missingId;
      }

      id = R.id.expand_guide_bookinghistory_img1;
      ImageView expandGuideBookinghistoryImg1 = rootView.findViewById(id);
      if (expandGuideBookinghistoryImg1 == null) {
        break missingId;
      }

      id = R.id.expand_guide_bookinghistory_img2;
      ImageView expandGuideBookinghistoryImg2 = rootView.findViewById(id);
      if (expandGuideBookinghistoryImg2 == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the top view is not an ExpandableLayout,
      // even after all four lookups succeed.
      ExpandableLayout expandableLayoutBookinghistory = (ExpandableLayout) rootView;

      return new ExpandLayoutAppguideBookinghistoryBinding((ExpandableLayout) rootView,
          expandGuideBookinghistoryBody1, expandGuideBookinghistoryBody2,
          expandGuideBookinghistoryImg1, expandGuideBookinghistoryImg2, expandableLayoutBookinghistory);
    }
    // id is the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
