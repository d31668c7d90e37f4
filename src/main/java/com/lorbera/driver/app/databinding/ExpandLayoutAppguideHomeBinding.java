/*
 * Gives typed access to a home-guide layout: an ExpandableLayout root containing five TextViews
 * and one ImageView. The inflate overloads create the view tree and pass it to bind. Bind resolves
 * the six children in a fixed order and then reuses the root as the expandable-layout field. Bind
 * is all-or-nothing: the first child it cannot find stops the lookup, and the method throws
 * instead of returning a partly filled binding.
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

public final class ExpandLayoutAppguideHomeBinding implements ViewBinding {
  @NonNull
  private final ExpandableLayout rootView;

  @NonNull
  public final TextView expandGuideHomeBody1;

  @NonNull
  public final TextView expandGuideHomeBody2;

  @NonNull
  public final TextView expandGuideHomeBody3;

  @NonNull
  public final TextView expandGuideHomeBody4;

  @NonNull
  public final TextView expandGuideHomeBody5;

  @NonNull
  public final ImageView expandGuideHomeImage;

  /**
   * Holds the same object as rootView, the root cast to ExpandableLayout.
   */
  @NonNull
  public final ExpandableLayout expandableLayoutHome;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private ExpandLayoutAppguideHomeBinding(@NonNull ExpandableLayout rootView,
      @NonNull TextView expandGuideHomeBody1, @NonNull TextView expandGuideHomeBody2,
      @NonNull TextView expandGuideHomeBody3, @NonNull TextView expandGuideHomeBody4,
      @NonNull TextView expandGuideHomeBody5, @NonNull ImageView expandGuideHomeImage,
      @NonNull ExpandableLayout expandableLayoutHome) {
    this.rootView = rootView;
    this.expandGuideHomeBody1 = expandGuideHomeBody1;
    this.expandGuideHomeBody2 = expandGuideHomeBody2;
    this.expandGuideHomeBody3 = expandGuideHomeBody3;
    this.expandGuideHomeBody4 = expandGuideHomeBody4;
    this.expandGuideHomeBody5 = expandGuideHomeBody5;
    this.expandGuideHomeImage = expandGuideHomeImage;
    this.expandableLayoutHome = expandableLayoutHome;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandLayoutAppguideHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, and the
    // returned root is detached; the caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandLayoutAppguideHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done below so that bind
    // receives the layout root, and attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.expand_layout_appguide_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandLayoutAppguideHomeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Each lookup sets id before calling findViewById, so when a child is null the break leaves id
    // at that child. For example, if body3 is absent, body1 and body2 are found, id stays at
    // expand_guide_home_body3, and body4, body5 and the image are never searched.
    missingId: {
      id = R.id.expand_guide_home_body1;
      TextView expandGuideHomeBody1 = rootView.findViewById(id);
      if (expandGuideHomeBody1 == null) {
        break missingId;
      }

      id = R.id.expand_guide_home_body2;
      TextView expandGuideHomeBody2 = rootView.findViewById(id);
      if (expandGuideHomeBody2 == null) {
        break missingId;
      }

      id = R.id.expand_guide_home_body3;
      TextView expandGuideHomeBody3 = rootView.findViewById(id);
      if (expandGuideHomeBody3 == null) {
        break missingId;
      }

      id = R.id.expand_guide_home_body4;
      TextView expandGuideHomeBody4 = rootView.findViewById(id);
      if (expandGuideHomeBody4 == null) {
        break missingId;
      }

      id = R.id.expand_guide_home_body5;
      TextView expandGuideHomeBody5 = rootView.findViewById(id);
      if (expandGuideHomeBody5 == null) {
        break missingId;
      }

      id = R.id.expand_guide_home_image;
      ImageView expandGuideHomeImage = rootView.findViewById(id);
      if (expandGuideHomeImage == null) {
        break missingId;
      }

      // Same object as the rootView passed below; a root that is not an ExpandableLayout fails
      // this cast with a ClassCastException.
      ExpandableLayout expandableLayoutHome = (ExpandableLayout) rootView;

      return new ExpandLayoutAppguideHomeBinding((ExpandableLayout) rootView, expandGuideHomeBody1,
          expandGuideHomeBody2, expandGuideHomeBody3, expandGuideHomeBody4, expandGuideHomeBody5,
          expandGuideHomeImage, expandableLayoutHome);
    }
    // Converts the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
