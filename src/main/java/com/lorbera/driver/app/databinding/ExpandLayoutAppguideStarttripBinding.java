/*
 * Binds a start-trip guide layout, an ExpandableLayout root with seven TextViews and three
 * ImageViews, to final fields. Inflate builds the tree from expand_layout_appguide_starttrip and
 * hands it to bind. Bind resolves the ten children in the order body1 to body7, then img1 to img3,
 * and builds the binding only when every one is found. The root serves as both rootView and
 * expandableLayoutStarttrip, so getRoot() and that field reach one view.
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

/**
 * Instances come only from bind since the constructor is private, and the final fields keep each
 * binding tied to one view tree.
 */
public final class ExpandLayoutAppguideStarttripBinding implements ViewBinding {
  @NonNull
  private final ExpandableLayout rootView;

  @NonNull
  public final TextView expandGuideStarttripBody1;

  @NonNull
  public final TextView expandGuideStarttripBody2;

  @NonNull
  public final TextView expandGuideStarttripBody3;

  @NonNull
  public final TextView expandGuideStarttripBody4;

  @NonNull
  public final TextView expandGuideStarttripBody5;

  @NonNull
  public final TextView expandGuideStarttripBody6;

  @NonNull
  public final TextView expandGuideStarttripBody7;

  @NonNull
  public final ImageView expandGuideStarttripImg1;

  @NonNull
  public final ImageView expandGuideStarttripImg2;

  @NonNull
  public final ImageView expandGuideStarttripImg3;

  /**
   * Same object as rootView, the root cast to ExpandableLayout.
   */
  @NonNull
  public final ExpandableLayout expandableLayoutStarttrip;

  /**
   * Stores references unchecked because bind calls it only after every lookup returned a view.
   */
  private ExpandLayoutAppguideStarttripBinding(@NonNull ExpandableLayout rootView,
      @NonNull TextView expandGuideStarttripBody1, @NonNull TextView expandGuideStarttripBody2,
      @NonNull TextView expandGuideStarttripBody3, @NonNull TextView expandGuideStarttripBody4,
      @NonNull TextView expandGuideStarttripBody5, @NonNull TextView expandGuideStarttripBody6,
      @NonNull TextView expandGuideStarttripBody7, @NonNull ImageView expandGuideStarttripImg1,
      @NonNull ImageView expandGuideStarttripImg2, @NonNull ImageView expandGuideStarttripImg3,
      @NonNull ExpandableLayout expandableLayoutStarttrip) {
    this.rootView = rootView;
    this.expandGuideStarttripBody1 = expandGuideStarttripBody1;
    this.expandGuideStarttripBody2 = expandGuideStarttripBody2;
    this.expandGuideStarttripBody3 = expandGuideStarttripBody3;
    this.expandGuideStarttripBody4 = expandGuideStarttripBody4;
    this.expandGuideStarttripBody5 = expandGuideStarttripBody5;
    this.expandGuideStarttripBody6 = expandGuideStarttripBody6;
    this.expandGuideStarttripBody7 = expandGuideStarttripBody7;
    this.expandGuideStarttripImg1 = expandGuideStarttripImg1;
    this.expandGuideStarttripImg2 = expandGuideStarttripImg2;
    this.expandGuideStarttripImg3 = expandGuideStarttripImg3;
    this.expandableLayoutStarttrip = expandableLayoutStarttrip;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandLayoutAppguideStarttripBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout parameters and stays detached until the
    // caller adds getRoot() to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandLayoutAppguideStarttripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; attaching is done by hand afterwards so the
    // inflater returns the layout root, and attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.expand_layout_appguide_starttrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandLayoutAppguideStarttripBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Each step assigns id before its lookup, so a null result breaks out with id naming that
    // child. For example, if body6 is missing, body1 through body5 are found, id stays at
    // expand_guide_starttrip_body6, body7 and all three images are never searched, and the
    // exception names body6.
    missingId: {
      id = R.id.expand_guide_starttrip_body1;
      TextView expandGuideStarttripBody1 = rootView.findViewById(id);
      if (expandGuideStarttripBody1 == null) {
        break missingId;
      }

      id = R.id.expand_guide_starttrip_body2;
      TextView expandGuideStarttripBody2 = rootView.findViewById(id);
      if (expandGuideStarttripBody2 == null) {
        break missingId;
      }

      id = R.id.expand_guide_starttrip_body3;
      TextView expandGuideStarttripBody3 = rootView.findViewById(id);
      if (expandGuideStarttripBody3 == null) {
        break missingId;
      }

      id = R.id.expand_guide_starttrip_body4;
      TextView expandGuideStarttripBody4 = rootView.findViewById(id);
      if (expandGuideStarttripBody4 == null) {
        break missingId;
      }

      id = R.id.expand_guide_starttrip_body5;
      TextView expandGuideStarttripBody5 = rootView.findViewById(id);
      if (expandGuideStarttripBody5 == null) {
        break missingId;
      }

      id = R.id.expand_guide_starttrip_body6;
      TextView expandGuideStarttripBody6 = rootView.findViewById(id);
      if (expandGuideStarttripBody6 == null) {
        break missingId;
      }

      id = R.id.expand_guide_starttrip_body7;
      TextView expandGuideStarttripBody7 = rootView.findViewById(id);
      if (expandGuideStarttripBody7 == null) {
        break missingId;
      }

      id = R.id.expand_guide_starttrip_img1;
      ImageView expandGuideStarttripImg1 = rootView.findViewById(id);
      if (expandGuideStarttripImg1 == null) {
        break missingId;
      }

      id = R.id.expand_guide_starttrip_img2;
      ImageView expandGuideStarttripImg2 = rootView.findViewById(id);
      if (expandGuideStarttripImg2 == null) {
        break missingId;
      }

      id = R.id.expand_guide_starttrip_img3;
      ImageView expandGuideStarttripImg3 = rootView.findViewById(id);
      if (expandGuideStarttripImg3 == null) {
        break missingId;
      }

      // Cast of the root itself; a root that is not an ExpandableLayout throws a
      // ClassCastException here instead of the missing-view exception.
      ExpandableLayout expandableLayoutStarttrip = (ExpandableLayout) rootView;

      return new ExpandLayoutAppguideStarttripBinding((ExpandableLayout) rootView,
          expandGuideStarttripBody1, expandGuideStarttripBody2, expandGuideStarttripBody3,
          expandGuideStarttripBody4, expandGuideStarttripBody5, expandGuideStarttripBody6,
          expandGuideStarttripBody7, expandGuideStarttripImg1, expandGuideStarttripImg2,
          expandGuideStarttripImg3, expandableLayoutStarttrip);
    }
    // Reached only through a break, so id is always the first child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
