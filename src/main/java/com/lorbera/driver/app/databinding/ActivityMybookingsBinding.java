/*
 * Binds the activity_mybookings layout to typed fields. inflate inflates the layout without
 * attaching it, adds it to the parent if asked, then hands the root to bind. bind looks up the
 * pager, lorbera_icons and toolbar views by id and wraps the last two in their own binding
 * classes. Any missing view makes bind throw, so a binding that is returned has all of its fields
 * set.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorbera.driver.app.R;

public final class ActivityMybookingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LorberaIconsBinding lorberaIcons;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityMybookingsBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager pager,
      @NonNull LorberaIconsBinding lorberaIcons, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.pager = pager;
    this.lorberaIcons = lorberaIcons;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMybookingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMybookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards keeps bind's input the
    // same in both cases; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_mybookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMybookingsBinding bind(@NonNull View rootView) {
    // Breaking out of the labelled block leaves the id of the first missing view in "id".
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.lorbera_icons;
      View lorberaIcons = rootView.findViewById(id);
      if (lorberaIcons == null) {
        break missingId;
      }
      LorberaIconsBinding binding_lorberaIcons = LorberaIconsBinding.bind(lorberaIcons);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout's root view to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityMybookingsBinding((RelativeLayout) rootView, pager, binding_lorberaIcons,
          binding_toolbar);
    }
    // getResourceName gives the full package:type/entry form, so the message names exactly which
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
