/*
 * Gives typed access to the views of the booking_details layout so callers read and fill booking,
 * trip and charge fields without repeated id lookups. Control always runs inflate, then bind, then
 * the private constructor: inflate builds the view tree, bind finds every required child by its
 * id, and the constructor stores what bind found. If any one view is absent, bind stops at it and
 * throws, so a binding either holds every field non-null or is never built. Once built, every
 * reference is final and no lookups happen again.
 */
package com.lorbera.driver.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorbera.driver.app.R;

/**
 * Every public field is final and set once from views that bind has already checked, so a caller
 * can use any field without its own null check.
 */
public final class BookingDetailsBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; getRoot returns it so the binding can be
   * placed as a whole, such as in setContentView or as a list row.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields from here to bookingTripType are all TextViews from the booking_ prefixed ids;
   * their text is set by whoever holds the binding, not here.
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
  public final TextView bookingId;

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
   * The only ImageButton held; no click listener is attached here, so the caller must wire any
   * action to it.
   */
  @NonNull
  public final ImageButton callCustomerButton;

  @NonNull
  public final TextView cashCollectTitle;

  /**
   * Although named like a text view, this field is typed LinearLayout, so the layout must declare
   * this id as a LinearLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout extraChargesHeadingTextView;

  @NonNull
  public final LinearLayout otherChargesHeadingTextView;

  /**
   * A TableLayout whose rows are not exposed one by one; only the table itself is bound for the id
   * otherChargesTableLayout.
   */
  @NonNull
  public final TableLayout otherChargesTableLayout;

  @NonNull
  public final TableLayout tablelayoutTripInfo;

  /**
   * The trip_info_row fields are TableRows; their numeric suffixes are not consecutive (14 and 77
   * appear among 0 to 9), so a row cannot be reached by counting through the numbers.
   */
  @NonNull
  public final TableRow tripInfoRow0;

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
   * Each tv_ TextView from here on is paired with a TableRow whose id is the same with _ph added,
   * so the value text and its enclosing row are both reachable.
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

  /**
   * Private, so bind is the only way to obtain an instance; it does no lookups or checks of its
   * own and trusts that bind passed non-null views in this exact parameter order.
   */
  private BookingDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookingArrivalInfo,
      @NonNull TextView bookingCarType, @NonNull TextView bookingCustomerMobile,
      @NonNull TextView bookingCustomerName, @NonNull TextView bookingDropAddress,
      @NonNull TextView bookingId, @NonNull TextView bookingNumDays,
      @NonNull TextView bookingPaymentType, @NonNull TextView bookingPickupAddress,
      @NonNull TextView bookingRoute, @NonNull TextView bookingStartTime,
      @NonNull TextView bookingTripType, @NonNull ImageButton callCustomerButton,
      @NonNull TextView cashCollectTitle, @NonNull LinearLayout extraChargesHeadingTextView,
      @NonNull LinearLayout otherChargesHeadingTextView,
      @NonNull TableLayout otherChargesTableLayout, @NonNull TableLayout tablelayoutTripInfo,
      @NonNull TableRow tripInfoRow0, @NonNull TableRow tripInfoRow1,
      @NonNull TableRow tripInfoRow14, @NonNull TableRow tripInfoRow2,
      @NonNull TableRow tripInfoRow3, @NonNull TableRow tripInfoRow4,
      @NonNull TableRow tripInfoRow5, @NonNull TableRow tripInfoRow6,
      @NonNull TableRow tripInfoRow7, @NonNull TableRow tripInfoRow77,
      @NonNull TableRow tripInfoRow8, @NonNull TableRow tripInfoRow9,
      @NonNull TextView tvDriverNightAllowance, @NonNull TableRow tvDriverNightAllowancePh,
      @NonNull TextView tvExtraHrRate, @NonNull TableRow tvExtraHrRatePh,
      @NonNull TextView tvExtraKmRate, @NonNull TableRow tvExtraKmRatePh,
      @NonNull TextView tvParking, @NonNull TableRow tvParkingPh, @NonNull TextView tvStateTax,
      @NonNull TableRow tvStateTaxPh, @NonNull TextView tvTollTax, @NonNull TableRow tvTollTaxPh,
      @NonNull TextView txtCollectExtraChrges, @NonNull TextView txtCustChooseRoute,
      @NonNull TextView txtCustIncludingToll, @NonNull TextView vipTextView) {
    // Assignments follow the parameter list; since most parameters share the TextView type, a
    // reordered argument in bind would compile and silently bind the wrong view.
    this.rootView = rootView;
    this.bookingArrivalInfo = bookingArrivalInfo;
    this.bookingCarType = bookingCarType;
    this.bookingCustomerMobile = bookingCustomerMobile;
    this.bookingCustomerName = bookingCustomerName;
    this.bookingDropAddress = bookingDropAddress;
    this.bookingId = bookingId;
    this.bookingNumDays = bookingNumDays;
    this.bookingPaymentType = bookingPaymentType;
    this.bookingPickupAddress = bookingPickupAddress;
    this.bookingRoute = bookingRoute;
    this.bookingStartTime = bookingStartTime;
    this.bookingTripType = bookingTripType;
    this.callCustomerButton = callCustomerButton;
    this.cashCollectTitle = cashCollectTitle;
    this.extraChargesHeadingTextView = extraChargesHeadingTextView;
    this.otherChargesHeadingTextView = otherChargesHeadingTextView;
    this.otherChargesTableLayout = otherChargesTableLayout;
    this.tablelayoutTripInfo = tablelayoutTripInfo;
    this.tripInfoRow0 = tripInfoRow0;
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

  /**
   * Satisfies ViewBinding by returning the same root view given to bind, with its concrete
   * RelativeLayout type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the layout's own
   * root attributes are not matched against any container's layout params.
   */
  @NonNull
  public static BookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the attach branch below is skipped and the root is returned
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls addView on it directly.
   */
  @NonNull
  public static BookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, because LayoutInflater would
    // otherwise return the parent rather than the layout's root, and bind needs the layout's root;
    // passing parent still lets correct layout params be built from it.
    View root = inflater.inflate(R.layout.booking_details, parent, false);
    // Attaching is done by hand after inflation so the returned root stays the layout's root view
    // whether or not it joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as an included layout or a recycled
   * list row, not only on views made by inflate.
   */
  @NonNull
  public static BookingDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the error path reports.
    int id;
    // A labeled block: each lookup that returns null breaks out past the return, so control
    // reaches the throw with id set to the first missing view. Example: if booking_arrival_info is
    // found but booking_carType is not, the second check breaks and the message names
    // booking_carType.
    missingId: {
      id = R.id.booking_arrival_info;
      // findViewById searches rootView and all its descendants; the result type is taken from the
      // variable, so a view found with a different class raises ClassCastException instead of
      // returning null.
      TextView bookingArrivalInfo = rootView.findViewById(id);
      if (bookingArrivalInfo == null) {
        break missingId;
      }

      // The order of lookups only decides which missing id is reported first when several are
      // absent; it does not change the resulting binding.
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

      id = R.id.booking_id;
      TextView bookingId = rootView.findViewById(id);
      if (bookingId == null) {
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

      id = R.id.extraChargesHeadingTextView;
      // Assigned to a LinearLayout variable, so this id must resolve to a LinearLayout in the
      // inflated tree or the cast fails here.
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

      id = R.id.tablelayout_tripInfo;
      TableLayout tablelayoutTripInfo = rootView.findViewById(id);
      if (tablelayoutTripInfo == null) {
        break missingId;
      }

      // Row lookups run in field order, placing row14 between row1 and row2 and row77 between row7
      // and row8, which matches the constructor's parameter order.
      id = R.id.trip_info_row0;
      TableRow tripInfoRow0 = rootView.findViewById(id);
      if (tripInfoRow0 == null) {
        break missingId;
      }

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

      // From here each value TextView is looked up right before its _ph TableRow, so a layout
      // lacking one of a pair fails on that pair's first missing id.
      id = R.id.tv_driver_night_allowance;
      TextView tvDriverNightAllowance = rootView.findViewById(id);
      if (tvDriverNightAllowance == null) {
        break missingId;
      }

      // The _ph ids must resolve to TableRow views; a different view class under these ids throws
      // on assignment rather than being skipped.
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

      // Last required view; reaching past this check means all lookups succeeded and the binding
      // can be built.
      id = R.id.vipTextView;
      TextView vipTextView = rootView.findViewById(id);
      if (vipTextView == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout only after all child lookups pass, so a root of
      // any other class throws ClassCastException here rather than the missing-view error;
      // argument order must match the constructor exactly.
      return new BookingDetailsBinding((RelativeLayout) rootView, bookingArrivalInfo, bookingCarType,
          bookingCustomerMobile, bookingCustomerName, bookingDropAddress, bookingId,
          bookingNumDays, bookingPaymentType, bookingPickupAddress, bookingRoute,
          bookingStartTime, bookingTripType, callCustomerButton, cashCollectTitle,
          extraChargesHeadingTextView, otherChargesHeadingTextView, otherChargesTableLayout,
          tablelayoutTripInfo, tripInfoRow0, tripInfoRow1, tripInfoRow14, tripInfoRow2,
          tripInfoRow3, tripInfoRow4, tripInfoRow5, tripInfoRow6, tripInfoRow7, tripInfoRow77,
          tripInfoRow8, tripInfoRow9, tvDriverNightAllowance, tvDriverNightAllowancePh,
          tvExtraHrRate, tvExtraHrRatePh, tvExtraKmRate, tvExtraKmRatePh, tvParking, tvParkingPh,
          tvStateTax, tvStateTaxPh, tvTollTax, tvTollTaxPh, txtCollectExtraChrges,
          txtCustChooseRoute, txtCustIncludingToll, vipTextView);
    }
    // Reached only through a break; getResourceName turns the integer id into its package, type
    // and entry name so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never see a binding with null
    // fields; the message carries the resolved name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
