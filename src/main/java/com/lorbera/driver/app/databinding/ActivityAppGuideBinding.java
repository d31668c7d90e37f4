/*
 * Binds the activity_app_guide layout, whose RelativeLayout root must contain one included
 * toolbar. bind finds that view by id and wraps it in ToolbarBinding, throwing with the resource
 * name if it is absent.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class ActivityAppGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarNewAppGuide;

  private ActivityAppGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding toolbarNewAppGuide) {
    this.rootView = rootView;
    this.toolbarNewAppGuide = toolbarNewAppGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; attachment, when requested, happens through addView
    // below.
    View root = inflater.inflate(R.layout.activity_app_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar_new_app_guide;
      // Looked up as a plain View because the included layout is described by its own binding
      // rather than by one widget type.
      View toolbarNewAppGuide = rootView.findViewById(id);
      if (toolbarNewAppGuide == null) {
        break missingId;
      }
      // The nested binding is created before the outer one, so any exception from
      // ToolbarBinding.bind propagates out of this method.
      ToolbarBinding binding_toolbarNewAppGuide = ToolbarBinding.bind(toolbarNewAppGuide);

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityAppGuideBinding((RelativeLayout) rootView, binding_toolbarNewAppGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
