/*
 * Wraps an ExpandableLayout root built from the expand_layout_appguide_billing layout and gives
 * typed access to three TextViews and two ImageViews inside it. inflate creates the tree and hands
 * it to bind. bind looks up the five children by id in a fixed order and builds the wrapper only
 * when every one is found. The root itself is also published as expandableLayoutBilling, so that
 * field and getRoot return the same view.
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

public final class ExpandLayoutAppguideBillingBinding implements ViewBinding {
  @NonNull
  private final ExpandableLayout rootView;

  @NonNull
  public final TextView expandGuideBillingBody1;

  @NonNull
  public final TextView expandGuideBillingBody2;

  @NonNull
  public final TextView expandGuideBillingBody3;

  @NonNull
  public final ImageView expandGuideBillingImg1;

  @NonNull
  public final ImageView expandGuideBillingImg2;

  /**
   * Not looked up; bind assigns the root here, so it is identical to rootView.
   */
  @NonNull
  public final ExpandableLayout expandableLayoutBilling;

  private ExpandLayoutAppguideBillingBinding(@NonNull ExpandableLayout rootView,
      @NonNull TextView expandGuideBillingBody1, @NonNull TextView expandGuideBillingBody2,
      @NonNull TextView expandGuideBillingBody3, @NonNull ImageView expandGuideBillingImg1,
      @NonNull ImageView expandGuideBillingImg2,
      @NonNull ExpandableLayout expandableLayoutBilling) {
    this.rootView = rootView;
    this.expandGuideBillingBody1 = expandGuideBillingBody1;
    this.expandGuideBillingBody2 = expandGuideBillingBody2;
    this.expandGuideBillingBody3 = expandGuideBillingBody3;
    this.expandGuideBillingImg1 = expandGuideBillingImg1;
    this.expandGuideBillingImg2 = expandGuideBillingImg2;
    this.expandableLayoutBilling = expandableLayoutBilling;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no container layout params and is attached to
   * nothing.
   */
  @NonNull
  public static ExpandLayoutAppguideBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandLayoutAppguideBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is added by the explicit addView; the parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.expand_layout_appguide_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandLayoutAppguideBillingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The three bodies are checked before the two images, so with body3 and img1 both missing
      // the error names body3.
      id = R.id.expand_guide_billing_body1;
      TextView expandGuideBillingBody1 = rootView.findViewById(id);
      if (expandGuideBillingBody1 == null) {
        break missingId;
      }

      id = R.id.expand_guide_billing_body2;
      TextView expandGuideBillingBody2 = rootView.findViewById(id);
      if (expandGuideBillingBody2 == null) {
        break missingId;
      }

      id = R.id.expand_guide_billing_body3;
      TextView expandGuideBillingBody3 = rootView.findViewById(id);
      if (expandGuideBillingBody3 == null) {
        break missingId;
      }

      id = R.id.expand_guide_billing_img1;
      ImageView expandGuideBillingImg1 = rootView.findViewById(id);
      if (expandGuideBillingImg1 == null) {
        break missingId;
      }

      id = R.id.expand_guide_billing_img2;
      ImageView expandGuideBillingImg2 = rootView.findViewById(id);
      if (expandGuideBillingImg2 == null) {
        break missingId;
      }

      // Casting the root can throw ClassCastException if the layout's top view is not an
      // ExpandableLayout.
      ExpandableLayout expandableLayoutBilling = (ExpandableLayout) rootView;

      return new ExpandLayoutAppguideBillingBinding((ExpandableLayout) rootView,
          expandGuideBillingBody1, expandGuideBillingBody2, expandGuideBillingBody3,
          expandGuideBillingImg1, expandGuideBillingImg2, expandableLayoutBilling);
    }
    // After a break, id holds the first missing child's id, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
