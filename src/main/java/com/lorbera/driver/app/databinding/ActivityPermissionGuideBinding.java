/*
 * Binds the activity_permission_guide layout, with a LinearLayout root, to two text views and a
 * button. inflate builds the tree from that resource and hands its root to bind. bind looks up
 * each child by id and either returns a complete holder or throws a NullPointerException naming
 * the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class ActivityPermissionGuideBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is a LinearLayout because bind casts the bound view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bsdrHeading;

  @NonNull
  public final TextView permissionDetailActivityTxtPp;

  @NonNull
  public final Button permissionguideBtnProceed;

  private ActivityPermissionGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bsdrHeading, @NonNull TextView permissionDetailActivityTxtPp,
      @NonNull Button permissionguideBtnProceed) {
    this.rootView = rootView;
    this.bsdrHeading = bsdrHeading;
    this.permissionDetailActivityTxtPp = permissionDetailActivityTxtPp;
    this.permissionguideBtnProceed = permissionguideBtnProceed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout attributes on the root element produce no LayoutParams at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. The addView below attaches the view, so bind
    // always receives this layout's own root.
    View root = inflater.inflate(R.layout.activity_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionGuideBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The success path returns from inside this block, so the statements after it only run after a
    // break.
    missingId: {
      id = R.id.bsdr_heading;
      TextView bsdrHeading = rootView.findViewById(id);
      if (bsdrHeading == null) {
        break missingId;
      }

      id = R.id.permission_detail_activity_txt_pp;
      TextView permissionDetailActivityTxtPp = rootView.findViewById(id);
      if (permissionDetailActivityTxtPp == null) {
        break missingId;
      }

      id = R.id.permissionguide_btn_proceed;
      Button permissionguideBtnProceed = rootView.findViewById(id);
      if (permissionguideBtnProceed == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, which runs only once all three views have
      // been found.
      return new ActivityPermissionGuideBinding((LinearLayout) rootView, bsdrHeading,
          permissionDetailActivityTxtPp, permissionguideBtnProceed);
    }
    // For example, a missing proceed button gives a message ending in
    // ":id/permissionguide_btn_proceed", because getResourceName returns the package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
