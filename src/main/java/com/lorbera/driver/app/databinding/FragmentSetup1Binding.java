/*
 * Binds the fragment_setup_1 layout: six child views (two TextViews, an ImageView, a LinearLayout,
 * a Button and an EditText) are found under a RelativeLayout root and kept as public final fields.
 * inflate builds the tree and hands its root to bind, which can also wrap a tree inflated
 * elsewhere. The private constructor runs only after every lookup succeeds.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class FragmentSetup1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout setupLayout;

  @NonNull
  public final Button setupNext;

  @NonNull
  public final EditText setupPhone;

  @NonNull
  public final TextView tvUnsupportedAndroidVersionError;

  private FragmentSetup1Binding(@NonNull RelativeLayout rootView, @NonNull TextView error,
      @NonNull ImageView logo, @NonNull LinearLayout setupLayout, @NonNull Button setupNext,
      @NonNull EditText setupPhone, @NonNull TextView tvUnsupportedAndroidVersionError) {
    this.rootView = rootView;
    this.error = error;
    this.logo = logo;
    this.setupLayout = setupLayout;
    this.setupNext = setupNext;
    this.setupPhone = setupPhone;
    this.tvUnsupportedAndroidVersionError = tvUnsupportedAndroidVersionError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetup1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root from,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetup1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setup_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetup1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if error and logo are
    // found but setup_layout is not, id still holds R.id.setup_layout when the block is left, so
    // the message names that view and the last three are never searched.
    missingId: {
      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.setup_layout;
      LinearLayout setupLayout = rootView.findViewById(id);
      if (setupLayout == null) {
        break missingId;
      }

      id = R.id.setup_next;
      Button setupNext = rootView.findViewById(id);
      if (setupNext == null) {
        break missingId;
      }

      id = R.id.setup_phone;
      EditText setupPhone = rootView.findViewById(id);
      if (setupPhone == null) {
        break missingId;
      }

      id = R.id.tv_unsupported_android_version_error;
      // findViewById searches the root and its descendants, and the result is cast to the declared
      // type on assignment. A view with this ID that is not a TextView therefore throws
      // ClassCastException instead of breaking out.
      TextView tvUnsupportedAndroidVersionError = rootView.findViewById(id);
      if (tvUnsupportedAndroidVersionError == null) {
        break missingId;
      }

      return new FragmentSetup1Binding((RelativeLayout) rootView, error, logo, setupLayout,
          setupNext, setupPhone, tvUnsupportedAndroidVersionError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
