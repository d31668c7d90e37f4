/*
 * Wraps an inflated bottom_sheet_driver_rules layout, whose root must be a CardView, and keeps
 * typed references to its close ImageView and two TextViews so callers do not repeat lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves each required child by
 * id and either builds the binding or throws with the name of the first missing id. The private
 * constructor is reached only through bind.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class BottomSheetDriverRulesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind uses the root CardView for both fields.
   */
  @NonNull
  public final CardView bottomSheetDriverRules;

  @NonNull
  public final ImageView bottomSheetDriverRulesClose;

  @NonNull
  public final TextView bottomSheetTripDetailsId;

  @NonNull
  public final TextView bsdrHeading;

  private BottomSheetDriverRulesBinding(@NonNull CardView rootView,
      @NonNull CardView bottomSheetDriverRules, @NonNull ImageView bottomSheetDriverRulesClose,
      @NonNull TextView bottomSheetTripDetailsId, @NonNull TextView bsdrHeading) {
    this.rootView = rootView;
    this.bottomSheetDriverRules = bottomSheetDriverRules;
    this.bottomSheetDriverRulesClose = bottomSheetDriverRulesClose;
    this.bottomSheetTripDetailsId = bottomSheetTripDetailsId;
    this.bsdrHeading = bsdrHeading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDriverRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no parent to build layout params for the root, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDriverRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params but leaves adding to the
    // next step. If attachToParent is true and parent is null, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_driver_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDriverRulesBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException before any missing-child check.
    CardView bottomSheetDriverRules = (CardView) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_sheet_driverRules_close;
      ImageView bottomSheetDriverRulesClose = rootView.findViewById(id);
      if (bottomSheetDriverRulesClose == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_tripDetails_id;
      TextView bottomSheetTripDetailsId = rootView.findViewById(id);
      if (bottomSheetTripDetailsId == null) {
        break missingId;
      }

      id = R.id.bsdr_heading;
      TextView bsdrHeading = rootView.findViewById(id);
      if (bsdrHeading == null) {
        break missingId;
      }

      return new BottomSheetDriverRulesBinding((CardView) rootView, bottomSheetDriverRules,
          bottomSheetDriverRulesClose, bottomSheetTripDetailsId, bsdrHeading);
    }
    // Example: if only bsdr_heading is absent, the first two lookups succeed, id holds
    // R.id.bsdr_heading, and the message ends with a name of the form package:id/bsdr_heading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
