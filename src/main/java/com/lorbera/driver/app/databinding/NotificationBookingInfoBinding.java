/*
 * Wraps the views of the notification_booking_info layout so callers reach its thirty text views
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * and passes its root to bind, which looks up every required id under that root, stops at the
 * first one absent, and reports it by resource name through a NullPointerException. Only a
 * complete bind reaches the private constructor, so an instance never holds a null view. The
 * fields are final and set once, so a binding stays tied to the one view tree it was built from.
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

/**
 * Implements ViewBinding so code that accepts any binding can reach the layout root through
 * getRoot().
 */
public final class NotificationBookingInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, held privately and exposed only through getRoot(); bind casts the view
   * it is given to LinearLayout, so a root of any other class fails there with a
   * ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view bind found under the id of the matching name; the constructor
   * takes them in declaration order, so adding a view means changing the field list, the
   * constructor and the call in bind together.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountColon;

  @NonNull
  public final TextView booking;

  @NonNull
  public final TextView bookingAmount;

  @NonNull
  public final TextView bookingCarType;

  @NonNull
  public final TextView bookingColon;

  @NonNull
  public final TextView bookingCustomerMobile;

  @NonNull
  public final TextView bookingCustomerName;

  @NonNull
  public final TextView bookingId;

  @NonNull
  public final TextView bookingPaymentType;

  @NonNull
  public final TextView bookingPickupAddress;

  @NonNull
  public final TextView bookingRoute;

  @NonNull
  public final TextView bookingStartTime;

  @NonNull
  public final TextView bookingTripType;

  @NonNull
  public final TextView carType;

  @NonNull
  public final TextView carTypeColon;

  @NonNull
  public final TextView customerMobile;

  @NonNull
  public final TextView customerMobileColon;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerNameColon;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final TextView paymentTypeColon;

  @NonNull
  public final TextView pickupAddress;

  @NonNull
  public final TextView pickupAddressColon;

  @NonNull
  public final TextView route;

  @NonNull
  public final TextView routeColon;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeColon;

  @NonNull
  public final TextView tripType;

  @NonNull
  public final TextView tripTypeColon;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the references are stored without further checks.
   */
  private NotificationBookingInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView amountColon, @NonNull TextView booking, @NonNull TextView bookingAmount,
      @NonNull TextView bookingCarType, @NonNull TextView bookingColon,
      @NonNull TextView bookingCustomerMobile, @NonNull TextView bookingCustomerName,
      @NonNull TextView bookingId, @NonNull TextView bookingPaymentType,
      @NonNull TextView bookingPickupAddress, @NonNull TextView bookingRoute,
      @NonNull TextView bookingStartTime, @NonNull TextView bookingTripType,
      @NonNull TextView carType, @NonNull TextView carTypeColon, @NonNull TextView customerMobile,
      @NonNull TextView customerMobileColon, @NonNull TextView customerName,
      @NonNull TextView customerNameColon, @NonNull TextView paymentType,
      @NonNull TextView paymentTypeColon, @NonNull TextView pickupAddress,
      @NonNull TextView pickupAddressColon, @NonNull TextView route, @NonNull TextView routeColon,
      @NonNull TextView startTime, @NonNull TextView startTimeColon, @NonNull TextView tripType,
      @NonNull TextView tripTypeColon) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountColon = amountColon;
    this.booking = booking;
    this.bookingAmount = bookingAmount;
    this.bookingCarType = bookingCarType;
    this.bookingColon = bookingColon;
    this.bookingCustomerMobile = bookingCustomerMobile;
    this.bookingCustomerName = bookingCustomerName;
    this.bookingId = bookingId;
    this.bookingPaymentType = bookingPaymentType;
    this.bookingPickupAddress = bookingPickupAddress;
    this.bookingRoute = bookingRoute;
    this.bookingStartTime = bookingStartTime;
    this.bookingTripType = bookingTripType;
    this.carType = carType;
    this.carTypeColon = carTypeColon;
    this.customerMobile = customerMobile;
    this.customerMobileColon = customerMobileColon;
    this.customerName = customerName;
    this.customerNameColon = customerNameColon;
    this.paymentType = paymentType;
    this.paymentTypeColon = paymentTypeColon;
    this.pickupAddress = pickupAddress;
    this.pickupAddressColon = pickupAddressColon;
    this.route = route;
    this.routeColon = routeColon;
    this.startTime = startTime;
    this.startTimeColon = startTimeColon;
    this.tripType = tripType;
    this.tripTypeColon = tripTypeColon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBookingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBookingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that fit that container, while
    // false keeps it from attaching and from returning the parent instead of the layout root that
    // bind needs.
    View root = inflater.inflate(R.layout.notification_booking_info, parent, false);
    if (attachToParent) {
      // addView with no index appends, so the root becomes the last child of parent.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static NotificationBookingInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Leaving this block with break skips the return, so control reaches the throw below only when
    // some lookup came back null, with id still holding that lookup's id.
    missingId: {
      // Checks run in the order listed and only the first absent id is reported: with both
      // booking_id and route missing, the message names booking_id and route is never looked up.
      id = R.id.amount;
      TextView amount = (TextView) rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_colon;
      TextView amountColon = (TextView) rootView.findViewById(id);
      if (amountColon == null) {
        break missingId;
      }

      id = R.id.booking;
      TextView booking = (TextView) rootView.findViewById(id);
      if (booking == null) {
        break missingId;
      }

      id = R.id.booking_amount;
      TextView bookingAmount = (TextView) rootView.findViewById(id);
      if (bookingAmount == null) {
        break missingId;
      }

      id = R.id.booking_carType;
      TextView bookingCarType = (TextView) rootView.findViewById(id);
      if (bookingCarType == null) {
        break missingId;
      }

      id = R.id.booking_colon;
      TextView bookingColon = (TextView) rootView.findViewById(id);
      if (bookingColon == null) {
        break missingId;
      }

      id = R.id.booking_customerMobile;
      TextView bookingCustomerMobile = (TextView) rootView.findViewById(id);
      if (bookingCustomerMobile == null) {
        break missingId;
      }

      id = R.id.booking_customerName;
      TextView bookingCustomerName = (TextView) rootView.findViewById(id);
      if (bookingCustomerName == null) {
        break missingId;
      }

      id = R.id.booking_id;
      TextView bookingId = (TextView) rootView.findViewById(id);
      if (bookingId == null) {
        break missingId;
      }

      id = R.id.booking_paymentType;
      TextView bookingPaymentType = (TextView) rootView.findViewById(id);
      if (bookingPaymentType == null) {
        break missingId;
      }

      id = R.id.booking_pickupAddress;
      TextView bookingPickupAddress = (TextView) rootView.findViewById(id);
      if (bookingPickupAddress == null) {
        break missingId;
      }

      id = R.id.booking_route;
      TextView bookingRoute = (TextView) rootView.findViewById(id);
      if (bookingRoute == null) {
        break missingId;
      }

      id = R.id.booking_startTime;
      TextView bookingStartTime = (TextView) rootView.findViewById(id);
      if (bookingStartTime == null) {
        break missingId;
      }

      id = R.id.booking_tripType;
      TextView bookingTripType = (TextView) rootView.findViewById(id);
      if (bookingTripType == null) {
        break missingId;
      }

      id = R.id.carType;
      TextView carType = (TextView) rootView.findViewById(id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.carType_colon;
      TextView carTypeColon = (TextView) rootView.findViewById(id);
      if (carTypeColon == null) {
        break missingId;
      }

      id = R.id.customerMobile;
      TextView customerMobile = (TextView) rootView.findViewById(id);
      if (customerMobile == null) {
        break missingId;
      }

      id = R.id.customerMobile_colon;
      TextView customerMobileColon = (TextView) rootView.findViewById(id);
      if (customerMobileColon == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = (TextView) rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customerName_colon;
      TextView customerNameColon = (TextView) rootView.findViewById(id);
      if (customerNameColon == null) {
        break missingId;
      }

      id = R.id.paymentType;
      TextView paymentType = (TextView) rootView.findViewById(id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.paymentType_colon;
      TextView paymentTypeColon = (TextView) rootView.findViewById(id);
      if (paymentTypeColon == null) {
        break missingId;
      }

      id = R.id.pickupAddress;
      TextView pickupAddress = (TextView) rootView.findViewById(id);
      if (pickupAddress == null) {
        break missingId;
      }

      id = R.id.pickupAddress_colon;
      TextView pickupAddressColon = (TextView) rootView.findViewById(id);
      if (pickupAddressColon == null) {
        break missingId;
      }

      id = R.id.route;
      TextView route = (TextView) rootView.findViewById(id);
      if (route == null) {
        break missingId;
      }

      id = R.id.route_colon;
      TextView routeColon = (TextView) rootView.findViewById(id);
      if (routeColon == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = (TextView) rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.startTime_colon;
      TextView startTimeColon = (TextView) rootView.findViewById(id);
      if (startTimeColon == null) {
        break missingId;
      }

      id = R.id.tripType;
      TextView tripType = (TextView) rootView.findViewById(id);
      if (tripType == null) {
        break missingId;
      }

      id = R.id.tripType_colon;
      TextView tripTypeColon = (TextView) rootView.findViewById(id);
      if (tripTypeColon == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; all but the root share
      // the type TextView, so a swapped pair would still compile and silently bind the wrong
      // views.
      return new NotificationBookingInfoBinding((LinearLayout) rootView, amount, amountColon,
          booking, bookingAmount, bookingCarType, bookingColon, bookingCustomerMobile,
          bookingCustomerName, bookingId, bookingPaymentType, bookingPickupAddress, bookingRoute,
          bookingStartTime, bookingTripType, carType, carTypeColon, customerMobile,
          customerMobileColon, customerName, customerNameColon, paymentType, paymentTypeColon,
          pickupAddress, pickupAddressColon, route, routeColon, startTime, startTimeColon, tripType,
          tripTypeColon);
    }
    // getResourceName gives the full package:type/entry form, so a missing amount view yields a
    // name ending in :id/amount.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name, so the failing id is readable
    // without decoding the int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
