package com.dorleren;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.dorleren.ui.activities.NewBillingActivity;
import com.dorleren.ui.activities.NewTripActivity;
import com.google.gson.JsonObject;
import com.lorbera.app.activities.HomeActivity;
import com.lorbera.driver.app.Backend;
import com.lorbera.driver.app.R;
import com.lorbera.model.business.DriverState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.BackendServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TripProgressTest {

    /** The pickup point of the trip. */
    private static final double LAT = 18.5362, LNG = 73.8940;

    private Application app;
    private BackendServer server;
    private Store.Trip booking;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = Backend.start(app);
        // A booking whose pickup time was an hour and a half ago, so the trip may end today.
        JsonObject seed = server.store().trip("100101").row.deepCopy();
        seed.addProperty("booking_id", "100201");
        seed.addProperty("driver_phone", Driver.PHONE);
        seed.addProperty("start_in_minutes", "-90");
        booking = server.store().addBooking(seed);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        Driver.logIn(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachSwipeAdvancesTheBookingOnTheServerUpToBilling() throws Exception {
        NewTripActivity trip = Driver.startTrip(app);
        swipeAt(trip, "START_TRIP", DriverState.REACHED_PICKUP);
        countdownPasses();
        swipeAt(trip, "REACHED_PICKUP", DriverState.CUSTOMER_BOARDED);
        swipeAt(trip, "CUSTOMER_BOARDED", DriverState.END_TRIP);
        Driver.swipe(trip);
        // Less than an hour after the start the driver confirms the early end.
        Driver.tap(Driver.dialogShowing(app.getString(R.string.early_end_trip_message)), "Yes");
        Driver.fix(app, LAT + 0.5, LNG);
        Driver.waitFor(() -> "END_TRIP".equals(booking.state));
        Driver.startedActivity(app, NewBillingActivity.class);
    }

    @Test
    public void reachedPickupFarFromThePickupIsRefused() throws Exception {
        NewTripActivity trip = Driver.startTrip(app);
        swipeAt(trip, "START_TRIP", DriverState.REACHED_PICKUP);
        countdownPasses();
        Driver.swipe(trip);
        Driver.fix(app, LAT + 0.2, LNG);
        Driver.dialogShowing("km from the pickup point");
        assertEquals("START_TRIP", booking.state);
    }

    @Test
    public void aCancelledBookingEndsTheTripAndGoesHome() throws Exception {
        NewTripActivity trip = Driver.startTrip(app);
        booking.row.addProperty("booking_status", "Cancelled");
        Driver.swipe(trip);
        Driver.fix(app, LAT, LNG);
        Driver.tap(Driver.dialogShowing(app.getString(R.string.booking_cancelled)), "OK");
        Driver.startedActivity(app, HomeActivity.getHomeActivityClass());
        assertEquals("IDLE", booking.state);
    }

    /** A swipe at the pickup point: the server records the state, and the button moves on to the next one. */
    private void swipeAt(NewTripActivity trip, String state, DriverState next) throws Exception {
        Driver.swipe(trip);
        Driver.fix(app, LAT, LNG);
        Driver.waitFor(() -> state.equals(booking.state) && next == trip.tripViewmodel.getSwipeButtonDriverState().getValue());
    }

    /** The phone's clock moves on past the wait that follows the start of the trip (the app lets it end after 3 whole minutes). */
    private void countdownPasses() {
        app.getSharedPreferences("TRIP_START_TIME", Context.MODE_PRIVATE).edit().putString("tStart_time",
                new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(new Date().getTime() - 250_000))).commit();
    }
}
