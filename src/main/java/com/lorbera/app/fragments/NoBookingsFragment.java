package com.lorbera.app.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbera.driver.app.R;

/**
 * Shown for a bookings tab that has no fetched list: only the empty-state text.
 */
public final class NoBookingsFragment extends Fragment {

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_nobookings, container, false);
	}
}
