/*
 * Binds the scan_copy_item layout, a LinearLayout row holding two images and two text views, to
 * typed fields. Both inflate overloads inflate the resource without attaching, optionally add the
 * result to parent, and pass it to bind. bind resolves the four child IDs in order and either
 * returns a fully populated holder or throws naming the first missing ID.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

/**
 * Once built, every field is non-null and fixed, so callers read the views from here instead of
 * calling findViewById again.
 */
public final class ScanCopyItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView scanCpoyItemImgDelete;

    @NonNull
    public final ImageView scanCpoyItemImgScan;

    @NonNull
    public final TextView scanCpoyItemTxtImagePath;

    @NonNull
    public final TextView scanCpoyItemTxtPrice;

    private ScanCopyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView scanCpoyItemImgDelete,
            @NonNull ImageView scanCpoyItemImgScan, @NonNull TextView scanCpoyItemTxtImagePath,
            @NonNull TextView scanCpoyItemTxtPrice) {
        this.rootView = rootView;
        this.scanCpoyItemImgDelete = scanCpoyItemImgDelete;
        this.scanCpoyItemImgScan = scanCpoyItemImgScan;
        this.scanCpoyItemTxtImagePath = scanCpoyItemTxtImagePath;
        this.scanCpoyItemTxtPrice = scanCpoyItemTxtPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanCopyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanCopyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps the returned view the row itself. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.scan_copy_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanCopyItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the absent
        // view. For example, a row lacking only the price text reaches the throw with id equal to
        // R.id.scan_cpoy_item_txt_price.
        missingId: {
            id = R.id.scan_cpoy_item_img_delete;
            // findViewById is generic, so a view found under this ID but of another type fails
            // with ClassCastException on assignment rather than being treated as missing.
            ImageView scanCpoyItemImgDelete = rootView.findViewById(id);
            if (scanCpoyItemImgDelete == null) {
                break missingId;
            }

            id = R.id.scan_cpoy_item_img_scan;
            ImageView scanCpoyItemImgScan = rootView.findViewById(id);
            if (scanCpoyItemImgScan == null) {
                break missingId;
            }

            id = R.id.scan_cpoy_item_txt_image_path;
            TextView scanCpoyItemTxtImagePath = rootView.findViewById(id);
            if (scanCpoyItemTxtImagePath == null) {
                break missingId;
            }

            id = R.id.scan_cpoy_item_txt_price;
            TextView scanCpoyItemTxtPrice = rootView.findViewById(id);
            if (scanCpoyItemTxtPrice == null) {
                break missingId;
            }

            return new ScanCopyItemBinding((LinearLayout) rootView, scanCpoyItemImgDelete, scanCpoyItemImgScan,
                    scanCpoyItemTxtImagePath, scanCpoyItemTxtPrice);
        }
        // getResourceName gives the package:id/entry form, e.g.
        // com.lorbera.driver.app:id/scan_cpoy_item_txt_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
