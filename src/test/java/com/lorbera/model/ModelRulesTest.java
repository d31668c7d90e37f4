package com.lorbera.model;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.lorbera.app.activities.TripActivity;
import com.lorbera.model.business.Booking;
import com.lorbera.model.business.DriverState;
import com.lorbera.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    @Test
    public void aBookingSessionCountsDaysAndPromptsWhenTheBookingsDaysChange() {
        BookingSession session = new BookingSession();
        session.setBooking(days(2));
        assertEquals(1, session.getDay(null));
        session.setDay(2);
        session.verifyDayChange(null);            // the first check takes the booking's days, silently
        session.setBooking(days(3));              // the server extended the trip
        TripActivity activity = Robolectric.buildActivity(TripActivity.class).get();
        assertEquals(2, session.getDay(activity));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The number of trip days changed from 2 to 3.", shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
        session.verifyDayChange(activity);        // the driver took note: no second prompt
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void driverStatesAreLookedUpByName() {
        assertSame(DriverState.CUSTOMER_BOARDED, DriverState.getDriverState("CUSTOMER_BOARDED"));
        assertSame(DriverState.END_TRIP, DriverState.Companion.get("END_TRIP"));
        assertSame(DriverState.IDLE, DriverState.getDriverState("end_trip"));
        assertSame(DriverState.IDLE, DriverState.getDriverState(null));
    }

    private static Booking days(int n) {
        return AppConstants.INSTANCE.getGson().fromJson("{\"booking_id\":\"B1\",\"num_days\":" + n + "}", Booking.class);
    }
}
