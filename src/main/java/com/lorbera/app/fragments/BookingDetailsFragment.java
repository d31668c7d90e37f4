/*
 * Shows one booking's details to the driver: ids, trip type, car, days, cash to collect, route,
 * times, addresses, customer contact and optional charge rows. newInstance passes the booking in
 * and stores it both in a field and as JSON in the fragment arguments. When the field is empty, as
 * after the system recreates the fragment, getBooking rebuilds the booking from that JSON.
 * onCreateView inflates the layout and caches view references with initializeViews before filling
 * them, because the fill step reads both those fields and rootView. Charge rows, notes and badges
 * are only ever switched to visible here, based on the booking's text fields and integer
 * visibility flags.
 */
package com.lorbera.app.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.lorbera.driver.app.R;
import com.lorbera.model.business.Booking;
import com.lorbera.utils.AppConstants;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This fragment shows the booking details
 */
public final class BookingDetailsFragment extends Fragment {
    /**
     * The Ph* fields are whole table rows, one per charge, so showing a row shows its label and
     * value together.
     */
    TableRow PhDriverNightAllowanceTextView;
    TableRow PhExtraKmRateTextView;
    TableRow PhExtraHrRateTextView;
    TableRow PhTollTaxTextView;
    TableRow PhParkingTextView;
    TableRow PhStateTaxTextView;
    TextView txt_cust_choose_rout;
    TextView driverNightAllowanceTextView;
    TextView extraKmRateTextView;
    TextView extraHrRateTextView;
    LinearLayout extraChargesHeadingTextView;
    LinearLayout otherChargesHeadingTextView;
    TextView txtCollectExtraCharges;
    TableLayout tablelayout_tripInfo;
    /**
     * Cached booking; null until setBooking runs or getBooking decodes it from the arguments.
     */
    private Booking booking;
    /**
     * Root of the inflated layout, searched by the private findViewById helper; it is null before
     * onCreateView.
     */
    private View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters from the XML are not applied at
        // this point.
        rootView = inflater.inflate(R.layout.booking_details, null, false);

        // Must run before populateUiWithBookingDetails, which uses the fields set here.
        initializeViews(rootView);


        populateUiWithBookingDetails();

        return rootView;
    }

    private void initializeViews(View view) {
        this.PhDriverNightAllowanceTextView = (TableRow) view.findViewById(R.id.tv_driver_night_allowance_ph);
        this.PhExtraKmRateTextView = (TableRow) view.findViewById(R.id.tv_extra_km_rate_ph);
        this.PhExtraHrRateTextView = (TableRow) view.findViewById(R.id.tv_extra_hr_rate_ph);
        this.PhStateTaxTextView = (TableRow) view.findViewById(R.id.tv_state_tax_ph);
        this.PhTollTaxTextView = (TableRow) view.findViewById(R.id.tv_toll_tax_ph);
        this.PhParkingTextView = (TableRow) view.findViewById(R.id.tv_parking_ph);

        this.driverNightAllowanceTextView = (TextView) view.findViewById(R.id.tv_driver_night_allowance);
        this.extraKmRateTextView = (TextView) view.findViewById(R.id.tv_extra_km_rate);
        this.extraHrRateTextView = (TextView) view.findViewById(R.id.tv_extra_hr_rate);
        this.txt_cust_choose_rout = (TextView) view.findViewById(R.id.txt_cust_choose_route);
        this.extraChargesHeadingTextView = (LinearLayout) view.findViewById(R.id.extraChargesHeadingTextView);
        this.otherChargesHeadingTextView = (LinearLayout) view.findViewById(R.id.otherChargesHeadingTextView);
        this.txtCollectExtraCharges = (TextView) view.findViewById(R.id.txt_collect_extra_chrges);
        this.tablelayout_tripInfo = (TableLayout) view.findViewById(R.id.tablelayout_tripInfo);
    }

    private Booking getBooking() {
        // Decodes at most once: after a successful read the field is set and later calls return it
        // directly. With no arguments, the result stays null.
        if (booking == null && getArguments() != null) {
            booking = AppConstants.INSTANCE.getGson().fromJson(getArguments().getString("booking"), Booking.class);
        }
        return booking;
    }

    /**
     * The booking is also kept as JSON in the arguments, so a fragment the system recreates with
     * the no-arg constructor shows it again.
     */
    public final void setBooking(Booking booking) {
        this.booking = booking;
        Bundle arguments = new Bundle();
        arguments.putString("booking", AppConstants.INSTANCE.getGson().toJson(booking));
        setArguments(arguments);
    }

    /**
     * creates a new instance of fragment
     *
     * @return the fragment holding the given booking
     */
    public static Fragment newInstance(Booking booking) {
        BookingDetailsFragment fragment = new BookingDetailsFragment();
        fragment.setBooking(booking);
        return fragment;
    }

    /**
     * Copies each booking field into its view, then decides which optional rows, notes and badges
     * to reveal. A null booking leaves the layout as inflated.
     */
    private void populateUiWithBookingDetails() {
        Booking booking = getBooking();

        if (booking == null) {
            return;
        }

        String carType = booking.getCar_type();

        // Matches a bracketed part of the car type, such as "(AC)" in "Sedan (AC)". The matches
        // and the text before the first bracket are only logged; the full car type is shown below.
        // carType must be non-null here, or matcher throws.
        String pattern = "\\(([^)]+)\\)";

        // Create a Pattern object
        Pattern r = Pattern.compile(pattern);

        // Now create matcher object.
        Matcher m = r.matcher(carType);
        while (m.find()) {
            Log.d("TAG", "Car type : " + m.group(0));
        }

        String[] parts = carType.split("\\(");
        Log.d("TAG", "Car type : " + parts[0]);
        Log.d("TAG", "Arrival : " + booking.getArrival());


        ((TextView) findViewById(R.id.booking_id)).setText(booking.getBooking_id());
        ((TextView) findViewById(R.id.booking_tripType)).setText(booking.getTrip_type());
        ((TextView) findViewById(R.id.booking_carType)).setText(booking.getCar_type());
        ((TextView) findViewById(R.id.booking_numDays)).setText(String.valueOf(booking.getNum_days()));
        ((TextView) findViewById(R.id.booking_paymentType)).setText(String.format("₹%s", booking.getCashtocollect()));
        ((TextView) findViewById(R.id.booking_route)).setText(Utils.getTextFromHtml(booking.getItinerary()));
        ((TextView) findViewById(R.id.booking_startTime)).setText(String.format("%s %s", booking.getTrip_start_date(), booking.getStart_time()));
        ((TextView) findViewById(R.id.booking_pickupAddress)).setText(booking.getPick_loc());

        // A missing drop location sets an empty string rather than passing null to the view.
        if (booking.getDroplocation() != null) {
            ((TextView) findViewById(R.id.booking_drop_address)).setText(booking.getDroplocation());
        } else {
            ((TextView) findViewById(R.id.booking_drop_address)).setText("");
        }


        ((TextView) findViewById(R.id.booking_customerName)).setText(booking.getCustomer_name());
        ((TextView) findViewById(R.id.booking_customerMobile)).setText(booking.getCustomer_phone());
        ((TextView) findViewById(R.id.booking_arrival_info)).setText(booking.getArrival());

        // Trip types containing "one way", in any letter case, mark the cash amount as including
        // toll: the title gets "***" and the toll note is shown. Any exception, such as one from a
        // null trip type, is logged and leaves the flag false.
        boolean tollIncluded = false;
        try {
            tollIncluded = booking.getTrip_type().toLowerCase().contains("one way".toLowerCase());
        } catch (Exception e) {
            AppLogger.LOG.info("oneway type toLowerCase() Exception Error : " + e.getMessage());
        }
        ((TextView) findViewById(R.id.cash_collect_title)).setText(tollIncluded ? getString(R.string.cash_to_collect) + "***" : getString(R.string.cash_to_collect));
        ((TextView) findViewById(R.id.txt_cust_including_toll)).setVisibility(tollIncluded ? View.VISIBLE : View.GONE);


        // The flag is checked for null before it is compared with 1, because comparing a null
        // Integer would unbox it and throw. The allowance then shows as, for example, "₹300".
        if (!Utils.isFieldEmpty(booking.getDriver_night_allowance()) && (booking.getNightallowance_visibility() != null) && (booking.getNightallowance_visibility() == 1)) {
            Log.d("TAG", "Should show night allowance");
            this.driverNightAllowanceTextView.setText(String.format("₹%s", booking.getDriver_night_allowance()));
            this.PhDriverNightAllowanceTextView.setVisibility(View.VISIBLE);
            this.driverNightAllowanceTextView.setVisibility(View.VISIBLE);
            this.extraChargesHeadingTextView.setVisibility(View.VISIBLE);
            this.txtCollectExtraCharges.setVisibility(View.VISIBLE);

        }
        // Each of the three extra-charge blocks also reveals the shared heading and collect note,
        // so any one charge that is present is enough to show them.
        if (!Utils.isFieldEmpty(booking.getExtra_kilometer_rate())) {
            Log.d("TAG", "Should show extra km");
            // A rate of "12" becomes "₹12/km".
            this.extraKmRateTextView.setText(String.format("%s/km", String.format("₹%s", booking.getExtra_kilometer_rate())));
            this.PhExtraKmRateTextView.setVisibility(View.VISIBLE);
            this.extraKmRateTextView.setVisibility(View.VISIBLE);
            this.extraChargesHeadingTextView.setVisibility(View.VISIBLE);
            this.txtCollectExtraCharges.setVisibility(View.VISIBLE);
        }
        if (!Utils.isFieldEmpty(booking.getRate_extra_hour())) {
            Log.d("TAG", "Should show extra hours");
            // Unlike the other two rates, the hourly rate is shown as given, with no currency sign
            // or unit added.
            this.extraHrRateTextView.setText(booking.getRate_extra_hour());
            this.PhExtraHrRateTextView.setVisibility(View.VISIBLE);
            this.extraHrRateTextView.setVisibility(View.VISIBLE);
            this.extraChargesHeadingTextView.setVisibility(View.VISIBLE);
            this.txtCollectExtraCharges.setVisibility(View.VISIBLE);
        }
        // The other-charges heading appears when at least one of the toll, state tax or parking
        // flags equals 1. Each row below is then shown only for its own flag.
        if (((booking.getToll_visibility() != null) && (booking.getToll_visibility() == 1)) || ((booking.getStatetax_visibility() != null) && (booking.getStatetax_visibility() == 1))
                || ((booking.getParking_visibility() != null) && (booking.getParking_visibility() == 1))) {
            otherChargesHeadingTextView.setVisibility(View.VISIBLE);

            if ((booking.getToll_visibility() != null) && (booking.getToll_visibility() == 1)) {
                PhTollTaxTextView.setVisibility(View.VISIBLE);
            }
            if ((booking.getParking_visibility() != null) && (booking.getParking_visibility() == 1)) {
                PhParkingTextView.setVisibility(View.VISIBLE);
            }
            if ((booking.getStatetax_visibility() != null) && (booking.getStatetax_visibility() == 1)) {
                PhStateTaxTextView.setVisibility(View.VISIBLE);
            }

        }
        if (booking.isVipBooking()) {
            findViewById(R.id.vipTextView).setVisibility(View.VISIBLE);
        }


        // The lambda captures the local booking, so a tap dials the number of the booking shown
        // when the view was filled.
        findViewById(R.id.callCustomerButton).setOnClickListener(view -> Utils.callNumber(getActivity(), booking.getCustomer_phone()));

        // Coordinates are parsed as float and then widened for LatLng, so they keep only float
        // precision. A missing or non-numeric value throws here and stops the rest of the fill.
        final LatLng pickup = new LatLng(Float.parseFloat(booking.getPickup_lat()), Float.parseFloat(booking.getPickup_lon()));
        findViewById(R.id.booking_pickupAddress).setOnClickListener((view) -> openMaps(pickup));

        // The customer route note shows only for trip types containing both "outstation" and
        // "round", in any letter case, e.g. "Outstation Round Trip"; "Outstation One Way" and
        // local trips hide it.
        if ((booking.getTrip_type().toLowerCase().contains("Outstation".toLowerCase()))) {
            if ((booking.getTrip_type().toLowerCase().contains("Round".toLowerCase()))) {
                this.txt_cust_choose_rout.setVisibility(View.VISIBLE);

            } else {
                this.txt_cust_choose_rout.setVisibility(View.GONE);
            }
        } else {
            this.txt_cust_choose_rout.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a maps query from the coordinates and hands it to whichever app handles ACTION_VIEW.
     * The return value is always true and is ignored by the caller.
     */
    private boolean openMaps(LatLng CurrentPostion) {
        String uri = "http://maps.google.com/maps?q=loc:" + CurrentPostion.latitude + "," + CurrentPostion.longitude;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // If no installed app can handle the intent, startActivity throws
        // ActivityNotFoundException.
        startActivity(intent);
        return true;
    }

    /**
     * Looks up views under rootView, so it only works after onCreateView has stored it.
     */
    private View findViewById(int id) {
        return rootView.findViewById(id);
    }

    /**
     * This and the lifecycle overrides after it only call the superclass and add nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
