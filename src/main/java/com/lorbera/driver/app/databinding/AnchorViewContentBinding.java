/*
 * Binds the anchor_view_content layout: a RelativeLayout root holding an ImageButton and a caption
 * TextView. inflate builds the tree and passes it to bind, which finds both children by ID. bind
 * throws, naming the first child that is missing, or returns a binding whose two public fields and
 * getRoot() give typed access.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class AnchorViewContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton actionModeCloseButton;

  @NonNull
  public final TextView tvCaption;

  private AnchorViewContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton actionModeCloseButton, @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.actionModeCloseButton = actionModeCloseButton;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the RelativeLayout itself is returned; passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.anchor_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorViewContentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The lookup goes by the action_mode_close_button ID, not the field name, and it runs before
      // tvCaption, so if both are absent only this one is reported.
      id = R.id.action_mode_close_button;
      ImageButton actionModeCloseButton = rootView.findViewById(id);
      if (actionModeCloseButton == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = rootView.findViewById(id);
      if (tvCaption == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, which happens only after
      // both children have been found.
      return new AnchorViewContentBinding((RelativeLayout) rootView, actionModeCloseButton,
          tvCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
