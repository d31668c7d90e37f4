/*
 * Wraps an ExpandableLayout root built from the expand_layout_appguide_assignedtrip layout and
 * exposes two TextViews and an ImageView inside it. inflate creates the tree and bind resolves the
 * three children by id, building the wrapper only when all are present. The root also appears as
 * the public expandableLayoutAssignedtrip field, so callers reach the expandable container through
 * either that field or getRoot.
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

public final class ExpandLayoutAppguideAssignedtripBinding implements ViewBinding {
  @NonNull
  private final ExpandableLayout rootView;

  @NonNull
  public final TextView expandGuideAssignedtripBody1;

  @NonNull
  public final TextView expandGuideAssignedtripBody2;

  @NonNull
  public final ImageView expandGuideAssignedtripImg1;

  /**
   * The same object as rootView, taken from the root rather than looked up.
   */
  @NonNull
  public final ExpandableLayout expandableLayoutAssignedtrip;

  private ExpandLayoutAppguideAssignedtripBinding(@NonNull ExpandableLayout rootView,
      @NonNull TextView expandGuideAssignedtripBody1,
      @NonNull TextView expandGuideAssignedtripBody2,
      @NonNull ImageView expandGuideAssignedtripImg1,
      @NonNull ExpandableLayout expandableLayoutAssignedtrip) {
    this.rootView = rootView;
    this.expandGuideAssignedtripBody1 = expandGuideAssignedtripBody1;
    this.expandGuideAssignedtripBody2 = expandGuideAssignedtripBody2;
    this.expandGuideAssignedtripImg1 = expandGuideAssignedtripImg1;
    this.expandableLayoutAssignedtrip = expandableLayoutAssignedtrip;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static ExpandLayoutAppguideAssignedtripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandLayoutAppguideAssignedtripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params and the add is done separately below; asking to
    // attach with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.expand_layout_appguide_assignedtrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandLayoutAppguideAssignedtripBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Checked in order body1, body2, img1, so the first of these that is absent is the one
      // reported.
      id = R.id.expand_guide_assignedtrip_body1;
      TextView expandGuideAssignedtripBody1 = rootView.findViewById(id);
      if (expandGuideAssignedtripBody1 == null) {
        break missingId;
      }

      id = R.id.expand_guide_assignedtrip_body2;
      TextView expandGuideAssignedtripBody2 = rootView.findViewById(id);
      if (expandGuideAssignedtripBody2 == null) {
        break missingId;
      }

      id = R.id.expand_guide_assignedtrip_img1;
      ImageView expandGuideAssignedtripImg1 = rootView.findViewById(id);
      if (expandGuideAssignedtripImg1 == null) {
        break missingId;
      }

      // The root must itself be an ExpandableLayout, or this cast throws ClassCastException.
      ExpandableLayout expandableLayoutAssignedtrip = (ExpandableLayout) rootView;

      return new ExpandLayoutAppguideAssignedtripBinding((ExpandableLayout) rootView,
          expandGuideAssignedtripBody1, expandGuideAssignedtripBody2, expandGuideAssignedtripImg1,
          expandableLayoutAssignedtrip);
    }
    // Only reached through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
