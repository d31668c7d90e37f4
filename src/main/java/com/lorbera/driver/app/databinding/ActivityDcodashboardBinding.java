/*
 * Binds the dashboard layout, which holds a RecyclerView and an included toolbar wrapped in a
 * nested ToolbarBinding. Both inflate overloads end in bind. bind looks up the two ids in turn and
 * throws with the name of whichever is absent, so the nested toolbar binding is built only after
 * both views have been found.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class ActivityDcodashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView newBusinessRecyclerView;

  /**
   * Built by ToolbarBinding.bind from the view with id toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityDcodashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView newBusinessRecyclerView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.newBusinessRecyclerView = newBusinessRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDcodashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDcodashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true, the addView below does the attaching
    // and parent must not be null.
    View root = inflater.inflate(R.layout.activity_dcodashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDcodashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.newBusinessRecyclerView;
      RecyclerView newBusinessRecyclerView = rootView.findViewById(id);
      if (newBusinessRecyclerView == null) {
        break missingId;
      }

      // Checked second, so a layout missing both views reports newBusinessRecyclerView.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a RelativeLayout for this cast.
      return new ActivityDcodashboardBinding((RelativeLayout) rootView, newBusinessRecyclerView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
