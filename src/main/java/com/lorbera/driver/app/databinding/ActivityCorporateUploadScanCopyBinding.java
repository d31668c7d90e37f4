/*
 * Wraps the upload-scan-copy layout and holds typed references to seven required child views:
 * three buttons, a body text, an image RecyclerView, a bottom LinearLayout and a progress bar.
 * Callers either inflate the layout through one of the two inflate overloads, both of which end in
 * bind, or pass an already built view straight to bind. bind finds each child by id and throws if
 * any is absent, so every instance that is built has all of its fields non-null.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class ActivityCorporateUploadScanCopyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView corporateScancopyBodyTxt;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final LinearLayout signBottomlayout;

  @NonNull
  public final ProgressBar uploadScancopyLoading;

  private ActivityCorporateUploadScanCopyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAdd, @NonNull Button btnSkip, @NonNull Button btnSubmit,
      @NonNull TextView corporateScancopyBodyTxt, @NonNull RecyclerView imageList,
      @NonNull LinearLayout signBottomlayout, @NonNull ProgressBar uploadScancopyLoading) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.corporateScancopyBodyTxt = corporateScancopyBodyTxt;
    this.imageList = imageList;
    this.signBottomlayout = signBottomlayout;
    this.uploadScancopyLoading = uploadScancopyLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorporateUploadScanCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorporateUploadScanCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params and the
    // addView below does the attaching; with attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_corporate_upload_scan_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorporateUploadScanCopyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by name.
    int id;
    // Ids are checked in the order below and the first missing one ends the search, so a layout
    // lacking both btn_add and btn_submit reports only btn_add.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.corporate_scancopy_body_txt;
      TextView corporateScancopyBodyTxt = rootView.findViewById(id);
      if (corporateScancopyBodyTxt == null) {
        break missingId;
      }

      id = R.id.image_list;
      RecyclerView imageList = rootView.findViewById(id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.sign_bottomlayout;
      LinearLayout signBottomlayout = rootView.findViewById(id);
      if (signBottomlayout == null) {
        break missingId;
      }

      id = R.id.upload_scancopy_loading;
      ProgressBar uploadScancopyLoading = rootView.findViewById(id);
      if (uploadScancopyLoading == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here instead of a
      // missing-view error.
      return new ActivityCorporateUploadScanCopyBinding((RelativeLayout) rootView, btnAdd, btnSkip,
          btnSubmit, corporateScancopyBodyTxt, imageList, signBottomlayout, uploadScancopyLoading);
    }
    // Reached only through a break, so id still holds the lookup that failed; the name lookup runs
    // only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
