/*
 * Wraps the adapter_fare_item layout, whose ConstraintLayout root has no children looked up by ID
 * here, so the binding holds only that root; inflate builds the tree and bind checks, casts and
 * stores it.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class AdapterFareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdapterFareItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_fare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFareItemBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check a null root would be stored
    // and fail only later, in callers of getRoot().
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterFareItemBinding((ConstraintLayout) rootView);
  }
}
