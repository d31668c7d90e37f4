/*
 * Lists the bookings passed in through setBookings, or shows the empty text when that list is null
 * or empty. setBookings has to be called before the view is created, because init reads the list
 * only in onCreateView. Tapping a row stores that row's booking in GlobalData and opens the
 * single-booking screen.
 */
package com.lorbera.app.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbera.app.activities.SingleBookingDisplayActivity;
import com.lorbera.app.adapters.BookingsListAdapter;
import com.lorbera.driver.app.R;
import com.lorbera.model.business.Booking;
import com.lorbera.utils.GlobalData;

import java.util.List;

public final class MyBookingsListFragment extends Fragment {
	private ListView listView;
	private TextView empty;
	private List<Booking> bookings;

	@Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_mybookings, container, false);
		listView = (ListView) v.findViewById(R.id.list);
		empty = (TextView) v.findViewById(R.id.empty);
		init();
		return v;
	}

	private void init() {
		if (bookings == null || bookings.isEmpty()) {
			this.empty.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			this.empty.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			BookingsListAdapter blAdapter = new BookingsListAdapter(getActivity(), bookings);
			listView.setAdapter(blAdapter);
			listView.setOnItemClickListener((parent, view, position, id) -> {
                // The booking is taken from the row view's tag, so the adapter must set it.
                Booking booking = (Booking) view.getTag();
                GlobalData.getInstance(getActivity()).setBooking(booking);
                Intent intent = new Intent(MyBookingsListFragment.this.getActivity(), SingleBookingDisplayActivity.class);
                // NEW_TASK is set on the intent before it is started from the host activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyBookingsListFragment.this.getActivity().startActivity(intent);
            });
		}
	}

	public final void setBookings(List<Booking> bookings) {
		this.bookings = bookings;
	}
}
