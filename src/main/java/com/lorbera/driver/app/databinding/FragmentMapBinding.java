/*
 * Holds typed references to the seven views of the fragment_map layout, including a MapView and a
 * no-show button, under a RelativeLayout root. inflate builds the view tree and passes its root to
 * bind. bind finds each view by id in order, then either returns the binding or throws, naming the
 * first id it could not find.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.lorbera.driver.app.R;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a descendant view found by bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView kmInfo;

  @NonNull
  public final TextView kmTypeText;

  @NonNull
  public final MapView map;

  @NonNull
  public final AppCompatButton noshowButton;

  @NonNull
  public final TextView timeInfo;

  @NonNull
  public final TextView timeTypeText;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentMapBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout infoLayout,
      @NonNull TextView kmInfo, @NonNull TextView kmTypeText, @NonNull MapView map,
      @NonNull AppCompatButton noshowButton, @NonNull TextView timeInfo,
      @NonNull TextView timeTypeText) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.kmInfo = kmInfo;
    this.kmTypeText = kmTypeText;
    this.map = map;
    this.noshowButton = noshowButton;
    this.timeInfo = timeInfo;
    this.timeTypeText = timeTypeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards still gives the root the parent's
    // layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The id is set before each lookup so the error path can name it.
      id = R.id.info_layout;
      LinearLayout infoLayout = (LinearLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.kmInfo;
      TextView kmInfo = (TextView) rootView.findViewById(id);
      if (kmInfo == null) {
        break missingId;
      }

      id = R.id.kmTypeText;
      TextView kmTypeText = (TextView) rootView.findViewById(id);
      if (kmTypeText == null) {
        break missingId;
      }

      id = R.id.map;
      // The cast assumes the view with this id is a MapView; any other type throws
      // ClassCastException.
      MapView map = (MapView) rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.noshowButton;
      AppCompatButton noshowButton = (AppCompatButton) rootView.findViewById(id);
      if (noshowButton == null) {
        break missingId;
      }

      id = R.id.timeInfo;
      TextView timeInfo = (TextView) rootView.findViewById(id);
      if (timeInfo == null) {
        break missingId;
      }

      id = R.id.timeTypeText;
      TextView timeTypeText = (TextView) rootView.findViewById(id);
      if (timeTypeText == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, which matches getRoot's return type.
      return new FragmentMapBinding((RelativeLayout) rootView, infoLayout, kmInfo, kmTypeText, map,
          noshowButton, timeInfo, timeTypeText);
    }
    // Reached only through a break. id then holds the first missing view's id; for example, it is
    // R.id.timeInfo when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
