/*
 * Holds typed references to the views of the fragment_home_driver layout, whose root is a
 * RelativeLayout. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each of twelve views by id in a fixed order, then either builds the binding from all of them
 * or throws, naming the first one not found. The binding keeps no other state, and every field is
 * set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class FragmentHomeDriverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnStarttrip;

  @NonNull
  public final TextView homefragTxtDriverName;

  @NonNull
  public final LinearLayout layoutDriverName;

  @NonNull
  public final TextView newBusiness;

  @NonNull
  public final RelativeLayout newBusinessLayout;

  @NonNull
  public final RelativeLayout newTrip;

  @NonNull
  public final TextView newTripNotification;

  @NonNull
  public final TextView newbusinessCount;

  @NonNull
  public final RelativeLayout partnerRequest;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final RelativeLayout startTrip;

  @NonNull
  public final TextView startTripNotification;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private FragmentHomeDriverBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnStarttrip,
      @NonNull TextView homefragTxtDriverName, @NonNull LinearLayout layoutDriverName,
      @NonNull TextView newBusiness, @NonNull RelativeLayout newBusinessLayout,
      @NonNull RelativeLayout newTrip, @NonNull TextView newTripNotification,
      @NonNull TextView newbusinessCount, @NonNull RelativeLayout partnerRequest,
      @NonNull TextView reportButton, @NonNull RelativeLayout startTrip,
      @NonNull TextView startTripNotification) {
    this.rootView = rootView;
    this.btnStarttrip = btnStarttrip;
    this.homefragTxtDriverName = homefragTxtDriverName;
    this.layoutDriverName = layoutDriverName;
    this.newBusiness = newBusiness;
    this.newBusinessLayout = newBusinessLayout;
    this.newTrip = newTrip;
    this.newTripNotification = newTripNotification;
    this.newbusinessCount = newbusinessCount;
    this.partnerRequest = partnerRequest;
    this.reportButton = reportButton;
    this.startTrip = startTrip;
    this.startTripNotification = startTripNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so its layout params apply, while attaching stays
    // under this method's control. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root even when it was attached, so a layout that lacks any of the
    // views still fails here.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDriverBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so on a break, id names the view that was missing.
      id = R.id.btn_starttrip;
      // findViewById searches rootView and its whole subtree, so a matching id anywhere below the
      // root counts.
      TextView btnStarttrip = (TextView) rootView.findViewById(id);
      if (btnStarttrip == null) {
        break missingId;
      }

      id = R.id.homefrag_txt_driver_name;
      TextView homefragTxtDriverName = (TextView) rootView.findViewById(id);
      if (homefragTxtDriverName == null) {
        break missingId;
      }

      id = R.id.layout_driver_name;
      LinearLayout layoutDriverName = (LinearLayout) rootView.findViewById(id);
      if (layoutDriverName == null) {
        break missingId;
      }

      id = R.id.newBusiness;
      TextView newBusiness = (TextView) rootView.findViewById(id);
      if (newBusiness == null) {
        break missingId;
      }

      id = R.id.newBusinessLayout;
      RelativeLayout newBusinessLayout = (RelativeLayout) rootView.findViewById(id);
      if (newBusinessLayout == null) {
        break missingId;
      }

      id = R.id.newTrip;
      RelativeLayout newTrip = (RelativeLayout) rootView.findViewById(id);
      if (newTrip == null) {
        break missingId;
      }

      id = R.id.newTripNotification;
      TextView newTripNotification = (TextView) rootView.findViewById(id);
      if (newTripNotification == null) {
        break missingId;
      }

      id = R.id.newbusinessCount;
      TextView newbusinessCount = (TextView) rootView.findViewById(id);
      if (newbusinessCount == null) {
        break missingId;
      }

      id = R.id.partnerRequest;
      RelativeLayout partnerRequest = (RelativeLayout) rootView.findViewById(id);
      if (partnerRequest == null) {
        break missingId;
      }

      id = R.id.report_button;
      TextView reportButton = (TextView) rootView.findViewById(id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.startTrip;
      RelativeLayout startTrip = (RelativeLayout) rootView.findViewById(id);
      if (startTrip == null) {
        break missingId;
      }

      id = R.id.startTripNotification;
      TextView startTripNotification = (TextView) rootView.findViewById(id);
      if (startTripNotification == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a RelativeLayout; any other root type
      // throws ClassCastException.
      return new FragmentHomeDriverBinding((RelativeLayout) rootView, btnStarttrip,
          homefragTxtDriverName, layoutDriverName, newBusiness, newBusinessLayout, newTrip,
          newTripNotification, newbusinessCount, partnerRequest, reportButton, startTrip,
          startTripNotification);
    }
    // Reached only through a break. For example, if newTrip is absent, id holds R.id.newTrip and
    // getResourceName returns its full name in package:id/newTrip form, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
