/*
 * Binds a permission-guide layout, an ExpandableLayout root with two TextViews and one ImageView,
 * to final fields. Inflate creates the tree and passes it to bind. Bind finds the three children
 * in order and reuses the root as expandableLayoutPermission. A missing child stops the search and
 * produces a NullPointerException carrying that child's resource name instead of a binding.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandLayoutAppguidePermissionBinding implements ViewBinding {
  @NonNull
  private final ExpandableLayout rootView;

  @NonNull
  public final TextView expandGuidePermissionBody;

  @NonNull
  public final TextView expandGuidePermissionBody1;

  @NonNull
  public final ImageView expandGuidePermissionImage;

  @NonNull
  public final ExpandableLayout expandableLayoutPermission;

  private ExpandLayoutAppguidePermissionBinding(@NonNull ExpandableLayout rootView,
      @NonNull TextView expandGuidePermissionBody, @NonNull TextView expandGuidePermissionBody1,
      @NonNull ImageView expandGuidePermissionImage,
      @NonNull ExpandableLayout expandableLayoutPermission) {
    this.rootView = rootView;
    this.expandGuidePermissionBody = expandGuidePermissionBody;
    this.expandGuidePermissionBody1 = expandGuidePermissionBody1;
    this.expandGuidePermissionImage = expandGuidePermissionImage;
    this.expandableLayoutPermission = expandableLayoutPermission;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandLayoutAppguidePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandLayoutAppguidePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attaching happens below, and
    // requesting it with a null parent throws from addView.
    View root = inflater.inflate(R.layout.expand_layout_appguide_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandLayoutAppguidePermissionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order body, body1, image, and each updates id first. If body1 is missing,
    // body was already found, id is left at expand_guide_permission_body1, the image is never
    // searched, and the message names body1.
    missingId: {
      id = R.id.expand_guide_permission_body;
      TextView expandGuidePermissionBody = rootView.findViewById(id);
      if (expandGuidePermissionBody == null) {
        break missingId;
      }

      id = R.id.expand_guide_permission_body1;
      TextView expandGuidePermissionBody1 = rootView.findViewById(id);
      if (expandGuidePermissionBody1 == null) {
        break missingId;
      }

      id = R.id.expand_guide_permission_image;
      ImageView expandGuidePermissionImage = rootView.findViewById(id);
      if (expandGuidePermissionImage == null) {
        break missingId;
      }

      // Same object as rootView; a root of another type fails this cast with a ClassCastException.
      ExpandableLayout expandableLayoutPermission = (ExpandableLayout) rootView;

      return new ExpandLayoutAppguidePermissionBinding((ExpandableLayout) rootView,
          expandGuidePermissionBody, expandGuidePermissionBody1, expandGuidePermissionImage,
          expandableLayoutPermission);
    }
    // Turns the id left by the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
