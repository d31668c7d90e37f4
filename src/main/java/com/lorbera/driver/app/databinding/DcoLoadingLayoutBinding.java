/*
 * Binds the dco_loading_layout layout, a RelativeLayout that contains a ProgressBar. bind treats
 * the root itself as the container field and looks up only the progress bar, throwing a
 * NullPointerException that names the ID if it is absent.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class DcoLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root into this field instead of
   * looking it up by ID.
   */
  @NonNull
  public final RelativeLayout dcoActLoadingCity;

  @NonNull
  public final ProgressBar dcoCityProgressbar;

  private DcoLoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dcoActLoadingCity, @NonNull ProgressBar dcoCityProgressbar) {
    this.rootView = rootView;
    this.dcoActLoadingCity = dcoActLoadingCity;
    this.dcoCityProgressbar = dcoCityProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcoLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcoLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches the view only when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dco_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcoLoadingLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the loading container.
    RelativeLayout dcoActLoadingCity = (RelativeLayout) rootView;

    // This is the only lookup, so no labeled block is needed; the check can throw at once.
    int id = R.id.dco_city_progressbar;
    ProgressBar dcoCityProgressbar = (ProgressBar) rootView.findViewById(id);
    if (dcoCityProgressbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, once as rootView and once as dcoActLoadingCity, so getRoot and the
    // field return the same view.
    return new DcoLoadingLayoutBinding((RelativeLayout) rootView, dcoActLoadingCity,
        dcoCityProgressbar);
  }
}
