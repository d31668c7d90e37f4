/*
 * Binds the fragment_setup1_bottom_layout layout, whose root is a LinearLayout, and exposes its
 * one required TextView, fragSetup1DcoTextRedg, as a final field. inflate builds the tree and
 * passes its root to bind, which checks for that view before constructing.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class FragmentSetup1BottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragSetup1DcoTextRedg;

  private FragmentSetup1BottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragSetup1DcoTextRedg) {
    this.rootView = rootView;
    this.fragSetup1DcoTextRedg = fragSetup1DcoTextRedg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view given to bind, narrowed to LinearLayout by the cast there, so callers
    // get the concrete root type without casting.
    return rootView;
  }

  @NonNull
  public static FragmentSetup1BottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetup1BottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setup1_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetup1BottomLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Only one view is required here, so id is set once and the error path can only name
    // frag_setup1_dco_text_redg.
    missingId: {
      id = R.id.frag_setup1_dco_text_redg;
      TextView fragSetup1DcoTextRedg = rootView.findViewById(id);
      if (fragSetup1DcoTextRedg == null) {
        break missingId;
      }

      return new FragmentSetup1BottomLayoutBinding((LinearLayout) rootView, fragSetup1DcoTextRedg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
