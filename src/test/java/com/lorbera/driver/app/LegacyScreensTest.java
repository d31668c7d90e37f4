package com.lorbera.driver.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.google.gson.JsonObject;
import com.lorbera.app.activities.CorporateUploadScanCopy;
import com.lorbera.app.activities.DayEndDialog;
import com.lorbera.app.activities.DCODashboardActivity;
import com.lorbera.app.activities.HomeActivity;
import com.lorbera.app.activities.MyBookingsActivity;
import com.lorbera.app.activities.ScanCopyCameraActivity;
import com.lorbera.app.activities.SignActivity;
import com.lorbera.app.activities.SingleBookingDisplayActivity;
import com.lorbera.app.activities.TripActivity;
import com.lorbera.app.widget.SwipeLayout;
import com.lorbera.gps.DriverTrackingService;
import com.lorbera.model.BookingSession;
import com.lorbera.model.MapDestination;
import com.lorbera.model.business.DriverState;
import com.lorbera.net.api.APIUtils;
import com.lorbera.utils.AppConstants;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.List;

import stubserver.BackendServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start(app);
        DriverLogin.login(app, server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The activity the app started last, built from its intent. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result of a finished activity back to the one that started it for a result. */
    private static void returnResult(Activity caller, Activity finished) {
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(asked.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    @Test
    public void signatureUploadLeadsToScanCopiesWhichUploadWithAmountsThenHome() throws Exception {
        Store.Trip trip = server.store().trip("100101");
        trip.state = "END_TRIP";
        Intent intent = new Intent(app, SignActivity.class).putExtra("booking_id", "100101").putExtra("travelled_km", "172")
                .putExtra("customer_name", "Asha Rao");
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        View pad = sign.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 90, 50, 0));
        sign.findViewById(R.id.saveButton).performClick();
        DriverLogin.await(sign::isFinishing);
        assertTrue(trip.signatureBytes > 0);
        assertTrue(trip.billed());

        CorporateUploadScanCopy upload = next(sign, CorporateUploadScanCopy.class);
        upload.findViewById(R.id.btn_add).performClick();
        ScanCopyCameraActivity camera = Robolectric.buildActivity(ScanCopyCameraActivity.class,
                shadowOf(upload).peekNextStartedActivityForResult().intent).setup().get();
        camera.findViewById(R.id.iv_scan_copy_img).performClick();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class,
                shadowOf(camera).peekNextStartedActivityForResult().intent).setup().get();
        returnResult(camera, picker);
        ((EditText) camera.findViewById(R.id.et_scan_copy_price)).setText("150");
        camera.findViewById(R.id.btn_add_scan_copy).performClick();
        returnResult(upload, camera);

        upload.findViewById(R.id.btn_submit).performClick();
        DriverLogin.await(upload::isFinishing);
        assertEquals("150", trip.receipts.get(0).get("amount").getAsString());
        assertEquals(HomeActivity.class.getName(), shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
        assertNull(GlobalData.getInstance(app).getBookingSession());
    }

    @Test
    public void myBookingsListsUpcomingBookingsAndOpensOne() throws Exception {
        Intent intent = new Intent(app, MyBookingsActivity.class).putExtra("SERIALIZABLE",
                DriverLogin.offMain(() -> APIUtils.INSTANCE.homeScreenData(app, AppConstants.INSTANCE.getToken(app)).getRows()));
        MyBookingsActivity bookings = Robolectric.buildActivity(MyBookingsActivity.class, intent).setup().get();
        DriverLogin.await(() -> bookings.findViewById(R.id.pager) != null);
        ViewPager pager = bookings.findViewById(R.id.pager);
        assertEquals("UPCOMING", pager.getAdapter().getPageTitle(1).toString());
        pager.setCurrentItem(1);
        ListView[] list = new ListView[1];
        DriverLogin.await(() -> (list[0] = bookings.findViewById(R.id.list)) != null && list[0].getAdapter() != null
                && list[0].getAdapter().getCount() == 2);
        list[0].performItemClick(list[0].getAdapter().getView(1, null, list[0]), 1, 1);

        SingleBookingDisplayActivity single = next(bookings, SingleBookingDisplayActivity.class);
        assertEquals("Booking 100102", single.getSupportActionBar().getTitle().toString());
    }

    /** The host's part: a phone without a geocoding service answers at once; Robolectric's waits a minute. */
    @Implements(Geocoder.class)
    public static class ShadowNoGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) throws IOException {
            throw new IOException("Service not Available");
        }
    }

    /** The legacy trip screen for the server's booking, its session at the state. */
    private TripActivity tripAt(String bookingId, DriverState state) throws Exception {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        BookingSession session = new BookingSession();
        session.setBooking(DriverLogin.offMain(() -> APIUtils.INSTANCE.getBookingsResp(app, AppConstants.INSTANCE.getToken(app), bookingId).getRows().get(0)));
        session.setDriverState(state);
        GlobalData.getInstance(app).setBookingSession(session);
        return Robolectric.buildActivity(TripActivity.class,
                new Intent(app, TripActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
    }

    private static void swipe(TripActivity trip) {
        SwipeLayout swipe = trip.findViewById(R.id.swipeLayout);
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, swipe.getWidth(), 5, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, swipe.getWidth(), 5, 0));
    }

    @Test
    @Config(shadows = ShadowNoGeocoder.class)
    public void oneSwipeOnTheTripScreenAdvancesTheBookingOnTheServer() throws Exception {
        swipe(tripAt("100101", DriverState.START_TRIP));
        DriverLogin.await(() -> "START_TRIP".equals(server.store().trip("100101").state));
        DriverLogin.await(() -> GlobalData.getInstance(app).getBookingSession().getDriverState() == DriverState.REACHED_PICKUP);
    }

    @Test
    public void theSwipeThatEndsDayOneOfATwoDayTripOpensTheDayEnd() throws Exception {
        JsonObject seed = server.store().trip("100101").row.deepCopy();
        seed.addProperty("booking_id", "100301");
        seed.addProperty("driver_phone", DriverLogin.PHONE);
        seed.addProperty("num_days", "2");
        seed.addProperty("start_in_minutes", "-90");
        server.store().addBooking(seed);
        // the route the driver followed on day 1
        MapDestination drop = new MapDestination();
        drop.name = "Lonavala";
        drop.lat = 18.7546;
        drop.lng = 73.4062;
        PreferencesUtil.put(app, "destinationKey", drop);
        TripActivity trip = tripAt("100301", DriverState.END_DAY_TRIP);
        // the tracker's fix where the day ends
        Robolectric.buildService(DriverTrackingService.class, new Intent(app, DriverTrackingService.class)
                .setAction(DriverState.END_DAY_TRIP.name())).create().startCommand(0, 1);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(drop.lat);
        fix.setLongitude(drop.lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        swipe(trip);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DriverLogin.await(() -> trip.getFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DayEndDialog));
        assertEquals(2, GlobalData.getInstance(app).getBookingSession().getDay(null));
    }

    @Test
    public void theDashboardListsNewBusinessAndAcceptsABookingOnTheServer() throws Exception {
        com.sun.net.httpserver.HttpsServer vendor = VendorHosts.start(server);
        try {
            DCODashboardActivity dco = Robolectric.buildActivity(DCODashboardActivity.class).setup().get();
            RecyclerView list = dco.findViewById(R.id.newBusinessRecyclerView);
            DriverLogin.await(() -> list.getChildCount() > 0);
            list.getChildAt(0).findViewById(R.id.acceptBookingButton).performClick();
            DriverLogin.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("has been recorded"));
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // the reloaded list no longer offers the accepted booking
            DriverLogin.await(() -> list.getChildCount() > 0
                    && list.getChildAt(0).findViewById(R.id.acceptBookingButton).getVisibility() == View.GONE);
        } finally {
            vendor.stop(0);
        }
    }
}
