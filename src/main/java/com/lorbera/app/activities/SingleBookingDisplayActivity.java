/*
 * Shows the booking held in GlobalData inside a BookingDetailsFragment, with the toolbar visible
 * and its title built from the booking id, but only when isAppCrash() returns true; otherwise this
 * class sets no content view.
 */
package com.lorbera.app.activities;

import android.os.Bundle;
import android.view.View;

import com.lorbera.app.fragments.BookingDetailsFragment;
import com.lorbera.driver.app.R;
import com.lorbera.utils.GlobalData;

public final class SingleBookingDisplayActivity extends MainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isAppCrash()) {
            setContentView(R.layout.activity_base);
            BookingDetailsFragment bookingDetailsFragment = new BookingDetailsFragment();
            bookingDetailsFragment.setBooking(GlobalData.getInstance(this).getBooking());
            // commitAllowingStateLoss commits even if the activity state has already been saved,
            // where a plain commit would throw.
            getFragmentManager().beginTransaction().replace(R.id.frame, bookingDetailsFragment).commitAllowingStateLoss();
            this.findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
            // The fragment receives the booking even when it is null; only the title step is
            // skipped in that case.
            if (GlobalData.getInstance(this).getBooking() != null) {
                setTitle(String.format(getResources().getString(R.string.title_booking), GlobalData.getInstance(this).getBooking().getBooking_id()));
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }
}
