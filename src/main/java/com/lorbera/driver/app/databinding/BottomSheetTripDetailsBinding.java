/*
 * Binds an inflated bottom_sheet_trip_details layout, whose root is a CardView, to typed final
 * fields. Those fields cover booking TextViews, a call ImageButton, a close ImageView, two
 * LinearLayouts, a TableLayout and many TableRows. inflate builds the view tree and passes it to
 * bind. bind looks up every required child in a fixed order, stops at the first absent one and
 * throws with its resource name. Otherwise bind hands all references to the private constructor in
 * parameter order. The binding only exposes these references; nothing here reads or changes view
 * content.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

public final class BottomSheetTripDetailsBinding implements ViewBinding {
  /**
   * This is the same CardView as bottomSheetTripDetails, and getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The booking* fields are read from ids that mix snake and camel case, such as booking_carType.
   * A renamed layout id must be matched in bind's lookup.
   */
  @NonNull
  public final TextView bookingArrivalInfo;

  @NonNull
  public final TextView bookingCarType;

  @NonNull
  public final TextView bookingCustomerMobile;

  @NonNull
  public final TextView bookingCustomerName;

  @NonNull
  public final TextView bookingDropAddress;

  @NonNull
  public final TextView bookingNumDays;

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

  /**
   * This field is not found by id: bind assigns the root itself here, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final CardView bottomSheetTripDetails;

  @NonNull
  public final ImageView bottomSheetTripDetailsClose;

  @NonNull
  public final TextView bstdHeading;

  /**
   * This is cast to ImageButton in bind, so the view under callCustomerButton must be an
   * ImageButton or a subclass.
   */
  @NonNull
  public final ImageButton callCustomerButton;

  @NonNull
  public final TextView cashCollectTitle;

  /**
   * Despite the TextView in its name, this is held and cast as a LinearLayout, so TextView methods
   * such as setText are not available on it.
   */
  @NonNull
  public final LinearLayout extraChargesHeadingTextView;

  @NonNull
  public final LinearLayout otherChargesHeadingTextView;

  /**
   * bind requires this view and casts it to TableLayout. A layout without it makes bind throw.
   */
  @NonNull
  public final TableLayout otherChargesTableLayout;

  @NonNull
  public final TextView tripInfoBookingId;

  /**
   * The tripInfoRow fields hold whole TableRow containers rather than their cells, so a caller can
   * change a row's visibility as one unit.
   */
  @NonNull
  public final TableRow tripInfoRow1;

  @NonNull
  public final TableRow tripInfoRow14;

  @NonNull
  public final TableRow tripInfoRow2;

  @NonNull
  public final TableRow tripInfoRow3;

  @NonNull
  public final TableRow tripInfoRow4;

  @NonNull
  public final TableRow tripInfoRow5;

  @NonNull
  public final TableRow tripInfoRow6;

  @NonNull
  public final TableRow tripInfoRow7;

  @NonNull
  public final TableRow tripInfoRow77;

  @NonNull
  public final TableRow tripInfoRow8;

  @NonNull
  public final TableRow tripInfoRow9;

  /**
   * Each charge TextView has a matching *Ph TableRow. They are separate references that bind
   * checks one by one, so either can be missing on its own and trigger the error.
   */
  @NonNull
  public final TextView tvDriverNightAllowance;

  @NonNull
  public final TableRow tvDriverNightAllowancePh;

  @NonNull
  public final TextView tvExtraHrRate;

  @NonNull
  public final TableRow tvExtraHrRatePh;

  @NonNull
  public final TextView tvExtraKmRate;

  @NonNull
  public final TableRow tvExtraKmRatePh;

  @NonNull
  public final TextView tvParking;

  @NonNull
  public final TableRow tvParkingPh;

  @NonNull
  public final TextView tvStateTax;

  @NonNull
  public final TableRow tvStateTaxPh;

  @NonNull
  public final TextView tvTollTax;

  @NonNull
  public final TableRow tvTollTaxPh;

  @NonNull
  public final TextView txtCollectExtraChrges;

  @NonNull
  public final TextView txtCustChooseRoute;

  @NonNull
  public final TextView txtCustIncludingToll;

  @NonNull
  public final TextView vipTextView;

  private BottomSheetTripDetailsBinding(@NonNull CardView rootView,
      @NonNull TextView bookingArrivalInfo, @NonNull TextView bookingCarType,
      @NonNull TextView bookingCustomerMobile, @NonNull TextView bookingCustomerName,
      @NonNull TextView bookingDropAddress, @NonNull TextView bookingNumDays,
      @NonNull TextView bookingPaymentType, @NonNull TextView bookingPickupAddress,
      @NonNull TextView bookingRoute, @NonNull TextView bookingStartTime,
      @NonNull TextView bookingTripType, @NonNull CardView bottomSheetTripDetails,
      @NonNull ImageView bottomSheetTripDetailsClose, @NonNull TextView bstdHeading,
      @NonNull ImageButton callCustomerButton, @NonNull TextView cashCollectTitle,
      @NonNull LinearLayout extraChargesHeadingTextView,
      @NonNull LinearLayout otherChargesHeadingTextView,
      @NonNull TableLayout otherChargesTableLayout, @NonNull TextView tripInfoBookingId,
      @NonNull TableRow tripInfoRow1, @NonNull TableRow tripInfoRow14,
      @NonNull TableRow tripInfoRow2, @NonNull TableRow tripInfoRow3,
      @NonNull TableRow tripInfoRow4, @NonNull TableRow tripInfoRow5,
      @NonNull TableRow tripInfoRow6, @NonNull TableRow tripInfoRow7,
      @NonNull TableRow tripInfoRow77, @NonNull TableRow tripInfoRow8,
      @NonNull TableRow tripInfoRow9, @NonNull TextView tvDriverNightAllowance,
      @NonNull TableRow tvDriverNightAllowancePh, @NonNull TextView tvExtraHrRate,
      @NonNull TableRow tvExtraHrRatePh, @NonNull TextView tvExtraKmRate,
      @NonNull TableRow tvExtraKmRatePh, @NonNull TextView tvParking,
      @NonNull TableRow tvParkingPh, @NonNull TextView tvStateTax,
      @NonNull TableRow tvStateTaxPh, @NonNull TextView tvTollTax,
      @NonNull TableRow tvTollTaxPh, @NonNull TextView txtCollectExtraChrges,
      @NonNull TextView txtCustChooseRoute, @NonNull TextView txtCustIncludingToll,
      @NonNull TextView vipTextView) {
    this.rootView = rootView;
    this.bookingArrivalInfo = bookingArrivalInfo;
    this.bookingCarType = bookingCarType;
    this.bookingCustomerMobile = bookingCustomerMobile;
    this.bookingCustomerName = bookingCustomerName;
    this.bookingDropAddress = bookingDropAddress;
    this.bookingNumDays = bookingNumDays;
    this.bookingPaymentType = bookingPaymentType;
    this.bookingPickupAddress = bookingPickupAddress;
    this.bookingRoute = bookingRoute;
    this.bookingStartTime = bookingStartTime;
    this.bookingTripType = bookingTripType;
    this.bottomSheetTripDetails = bottomSheetTripDetails;
    this.bottomSheetTripDetailsClose = bottomSheetTripDetailsClose;
    this.bstdHeading = bstdHeading;
    this.callCustomerButton = callCustomerButton;
    this.cashCollectTitle = cashCollectTitle;
    this.extraChargesHeadingTextView = extraChargesHeadingTextView;
    this.otherChargesHeadingTextView = otherChargesHeadingTextView;
    this.otherChargesTableLayout = otherChargesTableLayout;
    this.tripInfoBookingId = tripInfoBookingId;
    this.tripInfoRow1 = tripInfoRow1;
    this.tripInfoRow14 = tripInfoRow14;
    this.tripInfoRow2 = tripInfoRow2;
    this.tripInfoRow3 = tripInfoRow3;
    this.tripInfoRow4 = tripInfoRow4;
    this.tripInfoRow5 = tripInfoRow5;
    this.tripInfoRow6 = tripInfoRow6;
    this.tripInfoRow7 = tripInfoRow7;
    this.tripInfoRow77 = tripInfoRow77;
    this.tripInfoRow8 = tripInfoRow8;
    this.tripInfoRow9 = tripInfoRow9;
    this.tvDriverNightAllowance = tvDriverNightAllowance;
    this.tvDriverNightAllowancePh = tvDriverNightAllowancePh;
    this.tvExtraHrRate = tvExtraHrRate;
    this.tvExtraHrRatePh = tvExtraHrRatePh;
    this.tvExtraKmRate = tvExtraKmRate;
    this.tvExtraKmRatePh = tvExtraKmRatePh;
    this.tvParking = tvParking;
    this.tvParkingPh = tvParkingPh;
    this.tvStateTax = tvStateTax;
    this.tvStateTaxPh = tvStateTaxPh;
    this.tvTollTax = tvTollTax;
    this.tvTollTaxPh = tvTollTaxPh;
    this.txtCollectExtraChrges = txtCollectExtraChrges;
    this.txtCustChooseRoute = txtCustChooseRoute;
    this.txtCustIncludingToll = txtCustIncludingToll;
    this.vipTextView = vipTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // This returns the root CardView, the view a caller places in a container or dialog.
    return rootView;
  }

  @NonNull
  public static BottomSheetTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the parent only shapes layout params. Adding is done
    // separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_trip_details, parent, false);
    // If this is true, parent must be non-null; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also be called on a view inflated elsewhere, as long as its root is a CardView and
   * every required id is in its subtree.
   */
  @NonNull
  public static BottomSheetTripDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, not screen order, so the message names
      // the first missing id in that order. If both booking_route and vipTextView are absent, the
      // message names booking_route.
      id = R.id.booking_arrival_info;
      // The assignment casts the result to TextView. If the id exists on another view type,
      // ClassCastException is thrown here instead of the missing-view error.
      TextView bookingArrivalInfo = rootView.findViewById(id);
      if (bookingArrivalInfo == null) {
        break missingId;
      }

      id = R.id.booking_carType;
      TextView bookingCarType = rootView.findViewById(id);
      if (bookingCarType == null) {
        break missingId;
      }

      id = R.id.booking_customerMobile;
      TextView bookingCustomerMobile = rootView.findViewById(id);
      if (bookingCustomerMobile == null) {
        break missingId;
      }

      id = R.id.booking_customerName;
      TextView bookingCustomerName = rootView.findViewById(id);
      if (bookingCustomerName == null) {
        break missingId;
      }

      id = R.id.booking_drop_address;
      TextView bookingDropAddress = rootView.findViewById(id);
      if (bookingDropAddress == null) {
        break missingId;
      }

      id = R.id.booking_numDays;
      TextView bookingNumDays = rootView.findViewById(id);
      if (bookingNumDays == null) {
        break missingId;
      }

      id = R.id.booking_paymentType;
      TextView bookingPaymentType = rootView.findViewById(id);
      if (bookingPaymentType == null) {
        break missingId;
      }

      id = R.id.booking_pickupAddress;
      TextView bookingPickupAddress = rootView.findViewById(id);
      if (bookingPickupAddress == null) {
        break missingId;
      }

      id = R.id.booking_route;
      TextView bookingRoute = rootView.findViewById(id);
      if (bookingRoute == null) {
        break missingId;
      }

      id = R.id.booking_startTime;
      TextView bookingStartTime = rootView.findViewById(id);
      if (bookingStartTime == null) {
        break missingId;
      }

      id = R.id.booking_tripType;
      TextView bookingTripType = rootView.findViewById(id);
      if (bookingTripType == null) {
        break missingId;
      }

      // Unlike the other bottom-sheet bindings, the root cast sits inside the block after eleven
      // lookups. A non-CardView root missing one of those earlier ids reports the missing id;
      // otherwise it throws ClassCastException here.
      CardView bottomSheetTripDetails = (CardView) rootView;

      // The close icon is cast to ImageView, which also accepts an ImageButton because that class
      // extends ImageView.
      id = R.id.bottom_sheet_tripDetails_close;
      ImageView bottomSheetTripDetailsClose = rootView.findViewById(id);
      if (bottomSheetTripDetailsClose == null) {
        break missingId;
      }

      id = R.id.bstd_heading;
      TextView bstdHeading = rootView.findViewById(id);
      if (bstdHeading == null) {
        break missingId;
      }

      id = R.id.callCustomerButton;
      ImageButton callCustomerButton = rootView.findViewById(id);
      if (callCustomerButton == null) {
        break missingId;
      }

      id = R.id.cash_collect_title;
      TextView cashCollectTitle = rootView.findViewById(id);
      if (cashCollectTitle == null) {
        break missingId;
      }

      // This view must be a LinearLayout or a subclass, even though its id and field name end in
      // TextView.
      id = R.id.extraChargesHeadingTextView;
      LinearLayout extraChargesHeadingTextView = rootView.findViewById(id);
      if (extraChargesHeadingTextView == null) {
        break missingId;
      }

      id = R.id.otherChargesHeadingTextView;
      LinearLayout otherChargesHeadingTextView = rootView.findViewById(id);
      if (otherChargesHeadingTextView == null) {
        break missingId;
      }

      id = R.id.otherChargesTableLayout;
      TableLayout otherChargesTableLayout = rootView.findViewById(id);
      if (otherChargesTableLayout == null) {
        break missingId;
      }

      id = R.id.trip_info_booking_id;
      TextView tripInfoBookingId = rootView.findViewById(id);
      if (tripInfoBookingId == null) {
        break missingId;
      }

      // Alphabetical order puts trip_info_row14 before row2, and row77 before row8. Reordering
      // these checks only changes which id is reported when several are missing, not the result
      // when all are present.
      id = R.id.trip_info_row1;
      TableRow tripInfoRow1 = rootView.findViewById(id);
      if (tripInfoRow1 == null) {
        break missingId;
      }

      id = R.id.trip_info_row14;
      TableRow tripInfoRow14 = rootView.findViewById(id);
      if (tripInfoRow14 == null) {
        break missingId;
      }

      id = R.id.trip_info_row2;
      TableRow tripInfoRow2 = rootView.findViewById(id);
      if (tripInfoRow2 == null) {
        break missingId;
      }

      id = R.id.trip_info_row3;
      TableRow tripInfoRow3 = rootView.findViewById(id);
      if (tripInfoRow3 == null) {
        break missingId;
      }

      id = R.id.trip_info_row4;
      TableRow tripInfoRow4 = rootView.findViewById(id);
      if (tripInfoRow4 == null) {
        break missingId;
      }

      id = R.id.trip_info_row5;
      TableRow tripInfoRow5 = rootView.findViewById(id);
      if (tripInfoRow5 == null) {
        break missingId;
      }

      id = R.id.trip_info_row6;
      TableRow tripInfoRow6 = rootView.findViewById(id);
      if (tripInfoRow6 == null) {
        break missingId;
      }

      id = R.id.trip_info_row7;
      TableRow tripInfoRow7 = rootView.findViewById(id);
      if (tripInfoRow7 == null) {
        break missingId;
      }

      id = R.id.trip_info_row77;
      TableRow tripInfoRow77 = rootView.findViewById(id);
      if (tripInfoRow77 == null) {
        break missingId;
      }

      id = R.id.trip_info_row8;
      TableRow tripInfoRow8 = rootView.findViewById(id);
      if (tripInfoRow8 == null) {
        break missingId;
      }

      id = R.id.trip_info_row9;
      TableRow tripInfoRow9 = rootView.findViewById(id);
      if (tripInfoRow9 == null) {
        break missingId;
      }

      // Each charge is checked as a TextView first, then its *_ph TableRow. A layout with one of
      // the pair but not the other still fails.
      id = R.id.tv_driver_night_allowance;
      TextView tvDriverNightAllowance = rootView.findViewById(id);
      if (tvDriverNightAllowance == null) {
        break missingId;
      }

      id = R.id.tv_driver_night_allowance_ph;
      TableRow tvDriverNightAllowancePh = rootView.findViewById(id);
      if (tvDriverNightAllowancePh == null) {
        break missingId;
      }

      id = R.id.tv_extra_hr_rate;
      TextView tvExtraHrRate = rootView.findViewById(id);
      if (tvExtraHrRate == null) {
        break missingId;
      }

      id = R.id.tv_extra_hr_rate_ph;
      TableRow tvExtraHrRatePh = rootView.findViewById(id);
      if (tvExtraHrRatePh == null) {
        break missingId;
      }

      id = R.id.tv_extra_km_rate;
      TextView tvExtraKmRate = rootView.findViewById(id);
      if (tvExtraKmRate == null) {
        break missingId;
      }

      id = R.id.tv_extra_km_rate_ph;
      TableRow tvExtraKmRatePh = rootView.findViewById(id);
      if (tvExtraKmRatePh == null) {
        break missingId;
      }

      // Example: if tv_parking exists but tv_parking_ph does not, bind gets past tv_parking and
      // breaks at the next lookup with id set to R.id.tv_parking_ph.
      id = R.id.tv_parking;
      TextView tvParking = rootView.findViewById(id);
      if (tvParking == null) {
        break missingId;
      }

      id = R.id.tv_parking_ph;
      TableRow tvParkingPh = rootView.findViewById(id);
      if (tvParkingPh == null) {
        break missingId;
      }

      id = R.id.tv_state_tax;
      TextView tvStateTax = rootView.findViewById(id);
      if (tvStateTax == null) {
        break missingId;
      }

      id = R.id.tv_state_tax_ph;
      TableRow tvStateTaxPh = rootView.findViewById(id);
      if (tvStateTaxPh == null) {
        break missingId;
      }

      id = R.id.tv_toll_tax;
      TextView tvTollTax = rootView.findViewById(id);
      if (tvTollTax == null) {
        break missingId;
      }

      id = R.id.tv_toll_tax_ph;
      TableRow tvTollTaxPh = rootView.findViewById(id);
      if (tvTollTaxPh == null) {
        break missingId;
      }

      // This constant must match the layout id exactly as spelled, txt_collect_extra_chrges, so
      // the layout and this lookup change together.
      id = R.id.txt_collect_extra_chrges;
      TextView txtCollectExtraChrges = rootView.findViewById(id);
      if (txtCollectExtraChrges == null) {
        break missingId;
      }

      id = R.id.txt_cust_choose_route;
      TextView txtCustChooseRoute = rootView.findViewById(id);
      if (txtCustChooseRoute == null) {
        break missingId;
      }

      id = R.id.txt_cust_including_toll;
      TextView txtCustIncludingToll = rootView.findViewById(id);
      if (txtCustIncludingToll == null) {
        break missingId;
      }

      // vipTextView is the last lookup, so it is reported only when every earlier id is present.
      id = R.id.vipTextView;
      TextView vipTextView = rootView.findViewById(id);
      if (vipTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. bottomSheetTripDetails is
      // passed beside (CardView) rootView but is the same object.
      return new BottomSheetTripDetailsBinding((CardView) rootView, bookingArrivalInfo,
          bookingCarType, bookingCustomerMobile, bookingCustomerName, bookingDropAddress,
          bookingNumDays, bookingPaymentType, bookingPickupAddress, bookingRoute, bookingStartTime,
          bookingTripType, bottomSheetTripDetails, bottomSheetTripDetailsClose, bstdHeading,
          callCustomerButton, cashCollectTitle, extraChargesHeadingTextView,
          otherChargesHeadingTextView, otherChargesTableLayout, tripInfoBookingId, tripInfoRow1,
          tripInfoRow14, tripInfoRow2, tripInfoRow3, tripInfoRow4, tripInfoRow5, tripInfoRow6,
          tripInfoRow7, tripInfoRow77, tripInfoRow8, tripInfoRow9, tvDriverNightAllowance,
          tvDriverNightAllowancePh, tvExtraHrRate, tvExtraHrRatePh, tvExtraKmRate, tvExtraKmRatePh,
          tvParking, tvParkingPh, tvStateTax, tvStateTaxPh, tvTollTax, tvTollTaxPh,
          txtCollectExtraChrges, txtCustChooseRoute, txtCustIncludingToll, vipTextView);
    }
    // Example: if every lookup through tv_toll_tax succeeds and tv_toll_tax_ph is absent, the
    // message is "Missing required view with ID: " followed by a name of the form
    // package:id/tv_toll_tax_ph.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it propagates out of bind and through both inflate
    // overloads to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
