/*
 * Binds the views of layout_image_viewer. inflate builds the tree and hands its root to bind,
 * which looks up four required children by id and then builds the binding, or throws
 * NullPointerException naming the first missing id. The root must be a LinearLayout, and it is
 * stored twice, as rootView and as mainLayputImageViewer.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class LayoutImageViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageRemove;

  @NonNull
  public final LinearLayout imageRemoveLayout;

  @NonNull
  public final ImageView imageViewer;

  @NonNull
  public final ImageView imageViewerClose;

  /**
   * The same object as rootView. bind takes it from the root instead of looking it up by id, so it
   * can never be missing.
   */
  @NonNull
  public final LinearLayout mainLayputImageViewer;

  private LayoutImageViewerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageRemove,
      @NonNull LinearLayout imageRemoveLayout, @NonNull ImageView imageViewer,
      @NonNull ImageView imageViewerClose, @NonNull LinearLayout mainLayputImageViewer) {
    this.rootView = rootView;
    this.imageRemove = imageRemove;
    this.imageRemoveLayout = imageRemoveLayout;
    this.imageViewer = imageViewer;
    this.imageViewerClose = imageViewerClose;
    this.mainLayputImageViewer = mainLayputImageViewer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, then
    // attaches it manually. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageViewerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the exception after a break can name it. For example, a
    // missing image_viewer_close leaves id at R.id.image_viewer_close.
    int id;
    missingId: {
      id = R.id.image_remove;
      ImageView imageRemove = rootView.findViewById(R.id.image_remove);
      if (imageRemove == null) {
        break missingId;
      }

      id = R.id.image_remove_layout;
      LinearLayout imageRemoveLayout = rootView.findViewById(R.id.image_remove_layout);
      if (imageRemoveLayout == null) {
        break missingId;
      }

      id = R.id.image_viewer;
      ImageView imageViewer = rootView.findViewById(R.id.image_viewer);
      if (imageViewer == null) {
        break missingId;
      }

      id = R.id.image_viewer_close;
      ImageView imageViewerClose = rootView.findViewById(R.id.image_viewer_close);
      if (imageViewerClose == null) {
        break missingId;
      }

      // No lookup is needed here: the root itself is this view, so this cast and the one below
      // apply to the same object.
      LinearLayout mainLayputImageViewer = (LinearLayout) rootView;

      return new LayoutImageViewerBinding((LinearLayout) rootView, imageRemove,
          imageRemoveLayout, imageViewer, imageViewerClose, mainLayputImageViewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
