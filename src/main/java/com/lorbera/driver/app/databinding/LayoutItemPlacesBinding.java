/*
 * Binds layout_item_places, whose ConstraintLayout root holds one required text view,
 * searchFullText. inflate creates the tree, and bind finds that view or throws
 * NullPointerException with its resource name.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class LayoutItemPlacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView searchFullText;

  private LayoutItemPlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView searchFullText) {
    this.rootView = rootView;
    this.searchFullText = searchFullText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own view. Attachment, when requested, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPlacesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so that the message below names searchFullText if it is absent.
      id = R.id.searchFullText;
      AppCompatTextView searchFullText = rootView.findViewById(R.id.searchFullText);
      if (searchFullText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutItemPlacesBinding((ConstraintLayout) rootView, searchFullText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
