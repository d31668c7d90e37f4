/*
 * Wraps a LinearLayout built from the edittext_amex_dl layout that holds two EditText fields. The
 * root is reachable both through getRoot and through the public edittextDLAmex field. inflate
 * creates the tree and bind finds both fields by id, failing on the first missing one.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class EdittextAmexDlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dlAmexEt1;

  @NonNull
  public final EditText dlAmexEt2;

  /**
   * Points to the same object as rootView.
   */
  @NonNull
  public final LinearLayout edittextDLAmex;

  private EdittextAmexDlBinding(@NonNull LinearLayout rootView, @NonNull EditText dlAmexEt1,
      @NonNull EditText dlAmexEt2, @NonNull LinearLayout edittextDLAmex) {
    this.rootView = rootView;
    this.dlAmexEt1 = dlAmexEt1;
    this.dlAmexEt2 = dlAmexEt2;
    this.edittextDLAmex = edittextDLAmex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdittextAmexDlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdittextAmexDlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.edittext_amex_dl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdittextAmexDlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.dl_amex_et1;
      EditText dlAmexEt1 = rootView.findViewById(id);
      if (dlAmexEt1 == null) {
        break missingId;
      }

      id = R.id.dl_amex_et2;
      EditText dlAmexEt2 = rootView.findViewById(id);
      if (dlAmexEt2 == null) {
        break missingId;
      }

      // This needs no lookup because it is the root, so it can never be missing, though the cast
      // fails if the root is not a LinearLayout.
      LinearLayout edittextDLAmex = (LinearLayout) rootView;

      return new EdittextAmexDlBinding((LinearLayout) rootView, dlAmexEt1, dlAmexEt2,
          edittextDLAmex);
    }
    // id is dl_amex_et1 or dl_amex_et2, whichever lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
