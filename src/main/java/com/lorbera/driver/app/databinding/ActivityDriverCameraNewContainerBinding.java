/*
 * Binds a layout whose root is also its only bound view: a FrameLayout exposed both as the root
 * and as driverCameraContainer. The inflate overloads build the tree and call bind, which looks up
 * no ids and only checks the root for null and casts it.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class ActivityDriverCameraNewContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout driverCameraContainer;

  private ActivityDriverCameraNewContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout driverCameraContainer) {
    this.rootView = rootView;
    this.driverCameraContainer = driverCameraContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverCameraNewContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverCameraNewContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; with attachToParent true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_driver_camera_new_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverCameraNewContainerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by id; the container is the root itself, and a root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout driverCameraContainer = (FrameLayout) rootView;

    return new ActivityDriverCameraNewContainerBinding((FrameLayout) rootView,
        driverCameraContainer);
  }
}
