/*
 * Binds a partner-request guide layout, an ExpandableLayout root holding five TextViews and four
 * ImageViews, to final fields. Inflate builds the tree from expand_layout_appguide_partnerrequest
 * and delegates to bind. Bind searches the nine children in the order body1 to body5, then img1 to
 * img4, and constructs the binding only when all nine are found. The root fills both rootView and
 * expandableLayoutParterrequest, so getRoot() and that field reach the same view.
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
 * Instances come only from bind because the constructor is private, and every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class ExpandLayoutAppguidePartnerrequestBinding implements ViewBinding {
  @NonNull
  private final ExpandableLayout rootView;

  @NonNull
  public final TextView expandGuideParterrequestBody1;

  @NonNull
  public final TextView expandGuideParterrequestBody2;

  @NonNull
  public final TextView expandGuideParterrequestBody3;

  @NonNull
  public final TextView expandGuideParterrequestBody4;

  @NonNull
  public final TextView expandGuideParterrequestBody5;

  @NonNull
  public final ImageView expandGuideParterrequestImg1;

  @NonNull
  public final ImageView expandGuideParterrequestImg2;

  @NonNull
  public final ImageView expandGuideParterrequestImg3;

  @NonNull
  public final ImageView expandGuideParterrequestImg4;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ExpandableLayout expandableLayoutParterrequest;

  /**
   * Stores the references without checking them, relying on bind having already rejected any null
   * lookup.
   */
  private ExpandLayoutAppguidePartnerrequestBinding(@NonNull ExpandableLayout rootView,
      @NonNull TextView expandGuideParterrequestBody1,
      @NonNull TextView expandGuideParterrequestBody2,
      @NonNull TextView expandGuideParterrequestBody3,
      @NonNull TextView expandGuideParterrequestBody4,
      @NonNull TextView expandGuideParterrequestBody5,
      @NonNull ImageView expandGuideParterrequestImg1,
      @NonNull ImageView expandGuideParterrequestImg2,
      @NonNull ImageView expandGuideParterrequestImg3,
      @NonNull ImageView expandGuideParterrequestImg4,
      @NonNull ExpandableLayout expandableLayoutParterrequest) {
    this.rootView = rootView;
    this.expandGuideParterrequestBody1 = expandGuideParterrequestBody1;
    this.expandGuideParterrequestBody2 = expandGuideParterrequestBody2;
    this.expandGuideParterrequestBody3 = expandGuideParterrequestBody3;
    this.expandGuideParterrequestBody4 = expandGuideParterrequestBody4;
    this.expandGuideParterrequestBody5 = expandGuideParterrequestBody5;
    this.expandGuideParterrequestImg1 = expandGuideParterrequestImg1;
    this.expandGuideParterrequestImg2 = expandGuideParterrequestImg2;
    this.expandGuideParterrequestImg3 = expandGuideParterrequestImg3;
    this.expandGuideParterrequestImg4 = expandGuideParterrequestImg4;
    this.expandableLayoutParterrequest = expandableLayoutParterrequest;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandLayoutAppguidePartnerrequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters for the root, and the result stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandLayoutAppguidePartnerrequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns the layout root rather than the parent, which
    // bind needs; a true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.expand_layout_appguide_partnerrequest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandLayoutAppguidePartnerrequestBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id holding
    // the last id tried. For example, if img2 is missing, the five bodies and img1 are found, id
    // is left at expand_guide_parterrequest_img2, img3 and img4 are never searched, and the
    // exception names img2.
    missingId: {
      id = R.id.expand_guide_parterrequest_body1;
      TextView expandGuideParterrequestBody1 = rootView.findViewById(id);
      if (expandGuideParterrequestBody1 == null) {
        break missingId;
      }

      id = R.id.expand_guide_parterrequest_body2;
      TextView expandGuideParterrequestBody2 = rootView.findViewById(id);
      if (expandGuideParterrequestBody2 == null) {
        break missingId;
      }

      id = R.id.expand_guide_parterrequest_body3;
      TextView expandGuideParterrequestBody3 = rootView.findViewById(id);
      if (expandGuideParterrequestBody3 == null) {
        break missingId;
      }

      id = R.id.expand_guide_parterrequest_body4;
      TextView expandGuideParterrequestBody4 = rootView.findViewById(id);
      if (expandGuideParterrequestBody4 == null) {
        break missingId;
      }

      id = R.id.expand_guide_parterrequest_body5;
      TextView expandGuideParterrequestBody5 = rootView.findViewById(id);
      if (expandGuideParterrequestBody5 == null) {
        break missingId;
      }

      id = R.id.expand_guide_parterrequest_img1;
      ImageView expandGuideParterrequestImg1 = rootView.findViewById(id);
      if (expandGuideParterrequestImg1 == null) {
        break missingId;
      }

      id = R.id.expand_guide_parterrequest_img2;
      ImageView expandGuideParterrequestImg2 = rootView.findViewById(id);
      if (expandGuideParterrequestImg2 == null) {
        break missingId;
      }

      id = R.id.expand_guide_parterrequest_img3;
      ImageView expandGuideParterrequestImg3 = rootView.findViewById(id);
      if (expandGuideParterrequestImg3 == null) {
        break missingId;
      }

      id = R.id.expand_guide_parterrequest_img4;
      ImageView expandGuideParterrequestImg4 = rootView.findViewById(id);
      if (expandGuideParterrequestImg4 == null) {
        break missingId;
      }

      // Cast of the root itself; a layout whose root is not an ExpandableLayout ends in a
      // ClassCastException rather than the missing-view message.
      ExpandableLayout expandableLayoutParterrequest = (ExpandableLayout) rootView;

      return new ExpandLayoutAppguidePartnerrequestBinding((ExpandableLayout) rootView,
          expandGuideParterrequestBody1, expandGuideParterrequestBody2,
          expandGuideParterrequestBody3, expandGuideParterrequestBody4,
          expandGuideParterrequestBody5, expandGuideParterrequestImg1,
          expandGuideParterrequestImg2, expandGuideParterrequestImg3,
          expandGuideParterrequestImg4, expandableLayoutParterrequest);
    }
    // Reached only through a break, so id always holds the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
