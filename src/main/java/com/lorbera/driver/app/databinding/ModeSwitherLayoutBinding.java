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

/**
 * A view binding implementation for R.layout.mode_swither_layout.
 */
public final class ModeSwitherLayoutBinding implements ViewBinding {
  /**
   * The view returned by {@link #getRoot}.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An IDReference addressing the view embedded in this layout using the given name.
   */
  @NonNull
  public final LinearLayout modeSelectorLayout;

  /**
   * An IDReference addressing the view embedded in this layout using the given name.
   */
  @NonNull
  public final Button switchModeBtn;

  /**
   * An IDReference addressing the view embedded in this layout using the given name.
   */
  @NonNull
  public final TextView switchModeTxt;

  private ModeSwitherLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout modeSelectorLayout, @NonNull Button switchModeBtn,
      @NonNull TextView switchModeTxt) {
    this.rootView = rootView;
    this.modeSelectorLayout = modeSelectorLayout;
    this.switchModeBtn = switchModeBtn;
    this.switchModeTxt = switchModeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeSwitherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to any parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is null.
   */
  @NonNull
  public static ModeSwitherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind always receives the inflated root, whether or not it gets attached.
    View root = inflater.inflate(R.layout.mode_swither_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeSwitherLayoutBinding bind(@NonNull View rootView) {
    // The root itself is the mode selector layout; the other views are looked up in turn.
    int id;
    missingId: {
      // The root is taken by cast, not by lookup, so it can never be reported as missing. A root
      // of another type fails with ClassCastException before any lookup runs.
      LinearLayout modeSelectorLayout = (LinearLayout) rootView;

      id = R.id.switch_mode_btn;
      Button switchModeBtn = rootView.findViewById(id);
      if (switchModeBtn == null) {
        break missingId;
      }

      id = R.id.switch_mode_txt;
      TextView switchModeTxt = rootView.findViewById(id);
      if (switchModeTxt == null) {
        break missingId;
      }

      // The same view is passed as both the root and modeSelectorLayout, so getRoot() and
      // modeSelectorLayout are always the same object.
      return new ModeSwitherLayoutBinding((LinearLayout) rootView, modeSelectorLayout,
          switchModeBtn, switchModeTxt);
    }
    // Only the button and the text view can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
