package com.dorleren;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dorleren.ui.activities.NewBillingActivity;
import com.dorleren.ui.activities.NewTripActivity;
import com.dorleren.services.DriverRouteLocationService;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;
import com.lorbera.app.activities.HomeActivity;
import com.lorbera.driver.app.Backend;
import com.lorbera.driver.app.R;
import com.lorbera.db.room.driver_new_location_update.LocationUpdateRoomDatabase;
import com.lorbera.gps.DriverTrackingService;
import com.lorbera.model.DriverLocation;
import com.lorbera.model.MapDestination;
import com.lorbera.model.business.DriverState;
import com.lorbera.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import de.greenrobot.event.EventBus;

import stubserver.BackendServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TripMapTest.PhoneGeocoder.class)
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
        seed.addProperty("drop_location", "Lonavala");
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
        // with the customer on board the route goes to the drop
        assertEquals(18.7546, PreferencesUtil.get(app, "destinationKey", MapDestination.class).lat, 1e-6);
        trip.binding.openNavigation.performClick();
        Intent maps;
        do maps = shadowOf(trip).getNextStartedActivityForResult().intent; while (maps.getData() == null);
        Uri navigation = maps.getData();
        assertEquals(LAT + "," + LNG, navigation.getQueryParameter("saddr"));
        assertEquals("18.7546,73.4062", navigation.getQueryParameter("daddr"));
        Driver.swipe(trip);
        // Less than an hour after the start the driver confirms the early end.
        Driver.tap(Driver.dialogShowing(app.getString(R.string.early_end_trip_message)), "Yes");
        Driver.fix(app, LAT + 0.5, LNG);
        Driver.waitFor(() -> "END_TRIP".equals(booking.state));
        Driver.startedActivity(app, NewBillingActivity.class);
    }

    @Test
    public void aReopenedTripOffersTheStepAfterTheOneDone() throws Exception {
        swipeAt(Driver.startTrip(app), "START_TRIP", DriverState.REACHED_PICKUP);
        Driver.homeBinding(Driver.openHome(app)).startTrip.performClick();
        NewTripActivity reopened = Robolectric.buildActivity(NewTripActivity.class, Driver.startedActivity(app, NewTripActivity.class)).setup().get();
        Driver.waitFor(() -> DriverState.REACHED_PICKUP == reopened.tripViewmodel.getSwipeButtonDriverState().getValue());
    }

    @Test
    public void reachedPickupFarFromThePickupIsRefusedAndTakenAtThePickup() throws Exception {
        NewTripActivity trip = Driver.startTrip(app);
        swipeAt(trip, "START_TRIP", DriverState.REACHED_PICKUP);
        countdownPasses();
        Driver.swipe(trip);
        Driver.fix(app, LAT + 0.2, LNG);
        Driver.tap(Driver.dialogShowing("km from the pickup point"), app.getString(R.string.ok));
        assertEquals("START_TRIP", booking.state);
        swipeAt(trip, "REACHED_PICKUP", DriverState.CUSTOMER_BOARDED);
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

    @Test
    public void theRouteServicePostsLivePointsAndQueuesThoseTheServerMisses() throws Exception {
        NewTripActivity trip = Driver.startTrip(app);
        swipeAt(trip, "START_TRIP", DriverState.REACHED_PICKUP);
        ServiceController<DriverRouteLocationService> route = Robolectric.buildService(DriverRouteLocationService.class,
                Driver.startedService(app, DriverRouteLocationService.class)).create().startCommand(0, 1);
        Driver.fix(app, LAT + 0.01, LNG);
        Driver.waitFor(() -> FirebaseFirestore.getInstance().collection("live_tracking").document("100201").get().getResult().exists());
        countdownPasses();
        swipeAt(trip, "REACHED_PICKUP", DriverState.CUSTOMER_BOARDED);
        route.withIntent(Driver.startedService(app, DriverRouteLocationService.class)).startCommand(0, 2);
        Driver.fix(app, LAT + 0.02, LNG);
        Driver.waitFor(() -> server.store().pointsOf("100201").stream().anyMatch(p -> "41".equals(p.action)));
        server.stop();
        Driver.fix(app, LAT + 0.03, LNG, 700_000);
        Driver.waitFor(() -> queuedPoints() == 1);
    }

    private final List<DriverLocation> posted = new ArrayList<>();

    /** The tracker's fixes, as EventBus hands them to subscribers. */
    public void onEvent(DriverLocation location) {
        posted.add(location);
    }

    @Test
    public void theTrackerStoresEachFixAndPostsIt() throws Exception {
        Driver.startTrip(app);
        EventBus.getDefault().register(this);
        Robolectric.buildService(DriverTrackingService.class, new Intent(app, DriverTrackingService.class)
                .setAction(DriverState.START_TRIP.name())).create().startCommand(0, 1);
        Driver.fix(app, LAT + 0.01, LNG);
        Driver.waitFor(() -> !posted.isEmpty());
        EventBus.getDefault().unregister(this);
        DriverLocation row = DriverTrackingService.currentStateLocation(app, "100201", DriverState.START_TRIP.name());
        assertEquals("ONGOING", row.getCheckpoint());
        assertEquals(LAT + 0.01, row.getLatitude(), 1e-9);
    }

    @Test
    public void theStartedBookingShowsInTheOngoingNotification() throws Exception {
        Driver.startTrip(app);
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1));
        assertTrue(PreferencesUtil.getString(app, "notify_booking", "").contains("100201"));
    }

    /** Points the route service keeps in its Room table (read off the main thread, as Room asks). */
    private int queuedPoints() {
        try {
            return Executors.newSingleThreadExecutor().submit(() ->
                    LocationUpdateRoomDatabase.Companion.getLocationUpdateDao(app).getAllLocationUpdate().size()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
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
