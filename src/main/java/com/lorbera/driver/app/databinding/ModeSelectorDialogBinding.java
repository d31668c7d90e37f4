package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

/**
 * A view binding implementation for R.layout.mode_selector_dialog.
 */
public final class ModeSelectorDialogBinding implements ViewBinding {
  /**
   * The view returned by {@link #getRoot}.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An IDReference addressing the view embedded in this layout using the given name.
   */
  @NonNull
  public final Button modeSelectorBtnDriver;

  /**
   * An IDReference addressing the view embedded in this layout using the given name.
   */
  @NonNull
  public final Button modeSelectorBtnVendor;

  /**
   * An IDReference addressing the view embedded in this layout using the given name.
   */
  @NonNull
  public final LinearLayout modeSelectoreMDriver;

  /**
   * An IDReference addressing the view embedded in this layout using the given name.
   */
  @NonNull
  public final LinearLayout modeSelectoreMVendor;

  private ModeSelectorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button modeSelectorBtnDriver, @NonNull Button modeSelectorBtnVendor,
      @NonNull LinearLayout modeSelectoreMDriver, @NonNull LinearLayout modeSelectoreMVendor) {
    this.rootView = rootView;
    this.modeSelectorBtnDriver = modeSelectorBtnDriver;
    this.modeSelectorBtnVendor = modeSelectorBtnVendor;
    this.modeSelectoreMDriver = modeSelectoreMDriver;
    this.modeSelectoreMVendor = modeSelectoreMVendor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent, so the dialog's root comes back detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is null.
   */
  @NonNull
  public static ModeSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so that bind gets the inflated root and not the parent. An attach
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.mode_selector_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeSelectorDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The buttons are looked up before the two containers. When several views are missing, only
    // the first one in this order is reported.
    missingId: {
      id = R.id.mode_selector_btn_driver;
      Button modeSelectorBtnDriver = rootView.findViewById(id);
      if (modeSelectorBtnDriver == null) {
        break missingId;
      }

      id = R.id.mode_selector_btn_vendor;
      Button modeSelectorBtnVendor = rootView.findViewById(id);
      if (modeSelectorBtnVendor == null) {
        break missingId;
      }

      id = R.id.mode_selectore_mDriver;
      LinearLayout modeSelectoreMDriver = rootView.findViewById(id);
      if (modeSelectoreMDriver == null) {
        break missingId;
      }

      id = R.id.mode_selectore_mVendor;
      LinearLayout modeSelectoreMVendor = rootView.findViewById(id);
      if (modeSelectoreMVendor == null) {
        break missingId;
      }

      // This cast assumes the root of mode_selector_dialog is a LinearLayout.
      return new ModeSelectorDialogBinding((LinearLayout) rootView, modeSelectorBtnDriver,
          modeSelectorBtnVendor, modeSelectoreMDriver, modeSelectoreMVendor);
    }
    // Only the first missing view reaches this line. id still holds that view's resource ID when
    // the name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
