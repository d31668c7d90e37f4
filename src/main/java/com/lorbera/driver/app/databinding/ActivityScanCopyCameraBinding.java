/*
 * Binds the activity_scan_copy_camera layout, with a RelativeLayout root, to a button, an editable
 * text field and two image views. inflate creates the tree from that resource and passes the root
 * to bind. bind looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a returned binding always has all four fields set.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class ActivityScanCopyCameraBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as RelativeLayout because bind casts the bound view to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddScanCopy;

  @NonNull
  public final EditText etScanCopyPrice;

  @NonNull
  public final ImageView ivScanCopyImg;

  @NonNull
  public final ImageView scanCopyCameraIcon;

  private ActivityScanCopyCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddScanCopy, @NonNull EditText etScanCopyPrice,
      @NonNull ImageView ivScanCopyImg, @NonNull ImageView scanCopyCameraIcon) {
    this.rootView = rootView;
    this.btnAddScanCopy = btnAddScanCopy;
    this.etScanCopyPrice = etScanCopyPrice;
    this.ivScanCopyImg = ivScanCopyImg;
    this.scanCopyCameraIcon = scanCopyCameraIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCopyCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout attributes are not applied until the caller
    // attaches the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCopyCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here. The addView below attaches the view, so bind
    // always gets this layout's root.
    View root = inflater.inflate(R.layout.activity_scan_copy_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCopyCameraBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The block returns on success, so the lines after it run only when a lookup breaks out.
    missingId: {
      id = R.id.btn_add_scan_copy;
      Button btnAddScanCopy = rootView.findViewById(id);
      if (btnAddScanCopy == null) {
        break missingId;
      }

      id = R.id.et_scan_copy_price;
      EditText etScanCopyPrice = rootView.findViewById(id);
      if (etScanCopyPrice == null) {
        break missingId;
      }

      id = R.id.iv_scan_copy_img;
      ImageView ivScanCopyImg = rootView.findViewById(id);
      if (ivScanCopyImg == null) {
        break missingId;
      }

      id = R.id.scan_copy_camera_icon;
      ImageView scanCopyCameraIcon = rootView.findViewById(id);
      if (scanCopyCameraIcon == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and runs only after all four children have been
      // found.
      return new ActivityScanCopyCameraBinding((RelativeLayout) rootView, btnAddScanCopy,
          etScanCopyPrice, ivScanCopyImg, scanCopyCameraIcon);
    }
    // Only the first absent id in lookup order is reported. If both image views are missing, the
    // message names iv_scan_copy_img in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
