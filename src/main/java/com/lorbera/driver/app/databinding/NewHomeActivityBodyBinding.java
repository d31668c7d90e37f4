/*
 * Binds the views of the new_home_activity_body layout by id, with no expressions or observers.
 * inflate builds the view tree and hands its root to bind, which looks up twelve child views and
 * keeps them in final fields next to the root. Any id that is not found stops the lookup and
 * throws. So a binding is only returned with every field non-null.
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

public final class NewHomeActivityBodyBinding implements ViewBinding {
  /**
   * This is the root of the layout, returned by getRoot.
   */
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
   * The constructor is private, so instances come only from bind, after every argument has been
   * found.
   */
  private NewHomeActivityBodyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnStarttrip, @NonNull TextView homefragTxtDriverName,
      @NonNull LinearLayout layoutDriverName, @NonNull TextView newBusiness,
      @NonNull RelativeLayout newBusinessLayout, @NonNull RelativeLayout newTrip,
      @NonNull TextView newTripNotification, @NonNull TextView newbusinessCount,
      @NonNull RelativeLayout partnerRequest, @NonNull TextView reportButton,
      @NonNull RelativeLayout startTrip, @NonNull TextView startTripNotification) {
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
  public static NewHomeActivityBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root element's layout attributes are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeActivityBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards, so bind always receives the
    // layout root itself. Passing attachToParent as true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.new_home_activity_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeActivityBodyBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // In this labeled block, every missing view breaks out to the throw below, and only a complete
    // set of views reaches the return. The label and the local String named missingId share a name
    // legally, since labels have their own namespace.
    missingId: {
      id = R.id.btn_starttrip;
      TextView btnStarttrip = rootView.findViewById(id);
      if (btnStarttrip == null) {
        break missingId;
      }

      id = R.id.homefrag_txt_driver_name;
      TextView homefragTxtDriverName = rootView.findViewById(id);
      if (homefragTxtDriverName == null) {
        break missingId;
      }

      id = R.id.layout_driver_name;
      LinearLayout layoutDriverName = rootView.findViewById(id);
      if (layoutDriverName == null) {
        break missingId;
      }

      id = R.id.newBusiness;
      TextView newBusiness = rootView.findViewById(id);
      if (newBusiness == null) {
        break missingId;
      }

      id = R.id.newBusinessLayout;
      RelativeLayout newBusinessLayout = rootView.findViewById(id);
      if (newBusinessLayout == null) {
        break missingId;
      }

      id = R.id.newTrip;
      RelativeLayout newTrip = rootView.findViewById(id);
      if (newTrip == null) {
        break missingId;
      }

      id = R.id.newTripNotification;
      TextView newTripNotification = rootView.findViewById(id);
      if (newTripNotification == null) {
        break missingId;
      }

      id = R.id.newbusinessCount;
      TextView newbusinessCount = rootView.findViewById(id);
      if (newbusinessCount == null) {
        break missingId;
      }

      id = R.id.partnerRequest;
      RelativeLayout partnerRequest = rootView.findViewById(id);
      if (partnerRequest == null) {
        break missingId;
      }

      id = R.id.report_button;
      TextView reportButton = rootView.findViewById(id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.startTrip;
      RelativeLayout startTrip = rootView.findViewById(id);
      if (startTrip == null) {
        break missingId;
      }

      id = R.id.startTripNotification;
      TextView startTripNotification = rootView.findViewById(id);
      if (startTripNotification == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new NewHomeActivityBodyBinding((RelativeLayout) rootView, btnStarttrip,
          homefragTxtDriverName, layoutDriverName, newBusiness, newBusinessLayout, newTrip,
          newTripNotification, newbusinessCount, partnerRequest, reportButton, startTrip,
          startTripNotification);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
