/*
 * Binds the dialog_custom_trip_guid layout, whose root is a CardView, to fields for its confirm
 * button, two state LinearLayouts and a text view. The inflate overloads create the tree and pass
 * it to bind, which checks the four IDs in order and builds the holder. An absent ID ends in a
 * NullPointerException that names it, and a view of the wrong class fails its cast.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

/**
 * The two LinearLayout fields are separate views; switching between them, for example by
 * visibility, is left to the caller.
 */
public final class DialogCustomTripGuidBinding implements ViewBinding {
  /**
   * getRoot exposes this as a CardView, so callers get card-specific methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button customTripDialogBtnYes;

  @NonNull
  public final LinearLayout customTripDialogLayoutStateCustboarded;

  @NonNull
  public final LinearLayout customTripDialogLayoutStateStarttrip;

  @NonNull
  public final TextView startTripDialogHindiText;

  /**
   * Private, and every reference is final, so a binding always reflects the tree it was built
   * from.
   */
  private DialogCustomTripGuidBinding(@NonNull CardView rootView,
      @NonNull Button customTripDialogBtnYes,
      @NonNull LinearLayout customTripDialogLayoutStateCustboarded,
      @NonNull LinearLayout customTripDialogLayoutStateStarttrip,
      @NonNull TextView startTripDialogHindiText) {
    this.rootView = rootView;
    this.customTripDialogBtnYes = customTripDialogBtnYes;
    this.customTripDialogLayoutStateCustboarded = customTripDialogLayoutStateCustboarded;
    this.customTripDialogLayoutStateStarttrip = customTripDialogLayoutStateStarttrip;
    this.startTripDialogHindiText = startTripDialogHindiText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomTripGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomTripGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the argument; the conditional addView below does
    // the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_trip_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomTripGuidBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A break leaves id set to the ID that was not found, for the message after the block.
    missingId: {
      id = R.id.custom_trip_dialog_btn_yes;
      Button customTripDialogBtnYes = (Button) rootView.findViewById(id);
      if (customTripDialogBtnYes == null) {
        break missingId;
      }

      id = R.id.custom_trip_dialog_layout_state_custboarded;
      // The ClassCastException case and the null case differ: only null takes the missing-ID path.
      LinearLayout customTripDialogLayoutStateCustboarded = (LinearLayout) rootView.findViewById(id);
      if (customTripDialogLayoutStateCustboarded == null) {
        break missingId;
      }

      id = R.id.custom_trip_dialog_layout_state_starttrip;
      LinearLayout customTripDialogLayoutStateStarttrip = (LinearLayout) rootView.findViewById(id);
      if (customTripDialogLayoutStateStarttrip == null) {
        break missingId;
      }

      id = R.id.start_trip_dialog_hindi_text;
      TextView startTripDialogHindiText = (TextView) rootView.findViewById(id);
      if (startTripDialogHindiText == null) {
        break missingId;
      }

      // Requires the root view to be a CardView; otherwise this cast throws after all four lookups
      // pass.
      return new DialogCustomTripGuidBinding((CardView) rootView, customTripDialogBtnYes,
          customTripDialogLayoutStateCustboarded, customTripDialogLayoutStateStarttrip,
          startTripDialogHindiText);
    }
    // For example, with custom_trip_dialog_layout_state_starttrip absent, the first two lookups
    // pass, the third breaks, and the message names that ID in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
