/*
 * Binds a list of bookings to rows of a list view and reuses a recycled row view when the
 * framework passes one in. Each row shows the booking id, the trip start date split into day,
 * month name and short year, the pickup city, the itinerary rendered from HTML and the pickup
 * address. The booking itself is stored as the row's tag.
 */
package com.lorbera.app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorbera.driver.app.R;
import com.lorbera.model.business.Booking;
import com.lorbera.utils.AppConstants;
import com.lorbera.utils.Utils;

import java.util.List;

import org.joda.time.LocalDate;

public final class BookingsListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up once the
     * adapter is refreshed.
     */
    private final List<Booking> bookings;

    public BookingsListAdapter(Context context, List<Booking> bookings) {
        this.context = context;
        this.bookings = bookings;
    }

    @Override
    public final int getCount() {
        return bookings.size();
    }

    @Override
    public final Object getItem(int i) {
        return bookings.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Booking booking = (Booking) getItem(i);

        // A non-null view is a recycled row of this same layout, so only its fields are
        // overwritten below.
        if (view == null) {
            view = View.inflate(context, R.layout.item_mybooking, null);
        }

        final TextView bookingId;
        final TextView date;
        final TextView month;
        final TextView year;
        final TextView pickUpCity;


        bookingId = (TextView) view.findViewById(R.id.mybookings_bookingId);
        date = (TextView) view.findViewById(R.id.mybookings_date);
        month = (TextView) view.findViewById(R.id.mybookings_month);
        year = (TextView) view.findViewById(R.id.mybookings_year);
        pickUpCity = (TextView) view.findViewById(R.id.mybookings_city);

        bookingId.setText(booking.getBooking_id());

        // The start date must match the AppConstants date format; any other format makes
        // LocalDate.parse throw, and the row fails to render.
        LocalDate localDate = LocalDate.parse(booking.getTrip_start_date(), AppConstants.INSTANCE.getDATE_FORMAT());
        int day = localDate.getDayOfMonth();
        String inputDay = (day < 10 ? String.valueOf(0) + day : String.valueOf(day)); //add zero before a single digit e.g 9 will be 09
        date.setText(inputDay);

        // Joda months run from 1 to 12 and index the array directly, e.g. March reads index 3.
        String m = AppConstants.INSTANCE.getMonths()[localDate.getMonthOfYear()]; //month name from the months array
        month.setText(m);

        // Year of century keeps only the last two digits of the year and adds no zero padding.
        year.setText(String.valueOf(localDate.getYearOfCentury()));
        pickUpCity.setText(booking.getPick_city());

        fillOutstationTripDetails(booking, view);

        // Tagging the row with its booking lets code holding the row view read the booking back
        // without going through the position.
        view.setTag(booking);
        return view;
    }

    private void fillOutstationTripDetails(Booking booking, View view) {
        final TextView destinations;
        final TextView address;

        destinations = (TextView) view.findViewById(R.id.mybookings_destinations);
        address = (TextView) view.findViewById(R.id.mybookings_address);

        destinations.setText(Utils.getTextFromHtml(booking.getItinerary()));
        address.setText(booking.getPick_loc());
    }
}
