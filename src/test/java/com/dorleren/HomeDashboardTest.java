package com.dorleren;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorleren.ui.activities.NewHomeActivity;
import com.dorleren.ui.activities.NewTripActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorbera.app.activities.AssignedTripsActivity;
import com.lorbera.app.activities.BaseActivity;
import com.lorbera.app.activities.HomeActivity;
import com.lorbera.app.activities.VendorPortalActivity;
import com.lorbera.app.activities.WebViewScreenActivity;
import com.lorbera.driver.app.Backend;
import com.lorbera.driver.app.R;
import com.lorbera.driver.app.databinding.NewFragmentHomeDriverBinding;
import com.lorbera.model.HomeDCOFlagItems;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    private Application app;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = Backend.start(app);
        Driver.logIn(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeShowsTheCountsTheServerHolds() throws Exception {
        NewFragmentHomeDriverBinding binding = Driver.homeBinding(Driver.openHome(app));
        assertEquals("2", binding.newTripNotification.getText().toString());
        assertEquals("1", binding.startTripNotification.getText().toString());
    }

    @Test
    public void aPartnerRequestOpensItsPage() throws Exception {
        server.store().driver(Driver.PHONE).partnerRequest = "Drive your own car with us as a partner.";
        NewFragmentHomeDriverBinding binding = Driver.homeBinding(Driver.openHome(app));
        Driver.waitFor(() -> binding.partnerRequest.getVisibility() == View.VISIBLE);
        binding.partnerRequest.performClick();
        WebViewScreenActivity page = Robolectric.buildActivity(WebViewScreenActivity.class,
                Driver.startedActivity(app, WebViewScreenActivity.class)).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.dcoVi_webview)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Drive your own car with us as a partner."));
        }
    }

    @Test
    public void assignedTripsPagesTheBookingsAndSetsTheReminder() throws Exception {
        Driver.homeBinding(Driver.openHome(app)).newTrip.performClick();
        ActivityController<AssignedTripsActivity> controller = Robolectric.buildActivity(AssignedTripsActivity.class,
                Driver.startedActivity(app, AssignedTripsActivity.class)).setup();
        AssignedTripsActivity trips = controller.get();
        assertEquals(2, ((ViewPager) trips.findViewById(R.id.pager)).getAdapter().getCount());
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        String shown = ((TextView) trips.findViewById(R.id.booking_id)).getText().toString();
        // a recreated screen (a turn of the phone) still shows the booking
        controller.recreate();
        assertEquals(shown, ((TextView) controller.get().findViewById(R.id.booking_id)).getText().toString());
    }

    @Test
    public void startTripVerifiesTheDriverAndOpensTheTripScreen() throws Exception {
        NewTripActivity trip = Driver.startTrip(app);
        assertEquals("YES", server.store().driver(Driver.PHONE).verification.get("car_response"));
        Driver.waitFor(() -> trip.binding.tripactivityScreenBookingId.getText().toString().contains("100101"));
    }

    @Test
    public void vendorModeChosenOnTheHomeOpensThePortal() throws Exception {
        new HomeDCOFlagItems(0, null, null, 0, null, 0); // a fresh process: the old home has set nothing
        server.store().driver(Driver.PHONE).dcoFlag = 1;
        NewHomeActivity home = Driver.openHome(app);
        home.findViewById(R.id.switch_mode_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mode_selector_btn_vendor).performClick();
        assertEquals(server.baseUrl() + "vendor/portal.php?vendor_id=7001",
                Driver.startedActivity(app, VendorPortalActivity.class).getStringExtra("VENDOR_MODE"));
    }

    @Test
    public void sheetsCloseAndReopenAndLeaveTheTilesAndTheTrackUncovered() throws Exception {
        NewHomeActivity home = Driver.openHome(app);
        NewFragmentHomeDriverBinding tiles = Driver.homeBinding(home);
        assertTrue(tiles.newTrip.getHeight() > 0 && tiles.startTrip.getHeight() > 0);
        assertHidden(home, home.sheetBehavior_driverRulesd, R.id.bottom_sheet_driverRules);
        home.findViewById(R.id.tab_clean_car).performClick();
        Driver.waitFor(() -> home.sheetBehavior_driverRulesd.getState() == BottomSheetBehavior.STATE_EXPANDED);
        home.findViewById(R.id.bottom_sheet_driverRules_close).performClick();
        assertHidden(home, home.sheetBehavior_driverRulesd, R.id.bottom_sheet_driverRules);
        home.findViewById(R.id.tab_clean_car).performClick();
        Driver.waitFor(() -> home.sheetBehavior_driverRulesd.getState() == BottomSheetBehavior.STATE_EXPANDED);
        home.onBackPressed();
        assertHidden(home, home.sheetBehavior_driverRulesd, R.id.bottom_sheet_driverRules);
        assertFalse(home.isFinishing());

        NewTripActivity trip = Driver.startTrip(app);
        assertHidden(trip, trip.sheetBehavior_tripDetails, R.id.bottom_sheet_tripDetails);
        trip.findViewById(R.id.tab_driver).performClick();
        Driver.waitFor(() -> trip.sheetBehavior_tripDetails.getState() == BottomSheetBehavior.STATE_EXPANDED);
        trip.onBackPressed();
        assertHidden(trip, trip.sheetBehavior_tripDetails, R.id.bottom_sheet_tripDetails);
        assertFalse(trip.isFinishing());
        assertTrue(trip.binding.swipeButton.isShown() && trip.binding.swipeButton.getHeight() > 0);
    }

    /** The sheet settles hidden, below the bottom of its holder, so it covers nothing. */
    private static void assertHidden(BaseActivity activity, BottomSheetBehavior<?> sheet, int id) throws InterruptedException {
        Driver.waitFor(() -> sheet.getState() == BottomSheetBehavior.STATE_HIDDEN);
        View view = activity.findViewById(id);
        assertTrue(view.getTop() >= ((View) view.getParent()).getHeight());
    }

    @Test
    public void theUpcomingTripsReminderSoundsTheAlarm() throws Exception {
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Driver.openHome(app);
        Driver.waitFor(() -> players.stream().anyMatch(p -> p.getSourceResId() == R.raw.alarm
                && EnumSet.of(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED).contains(p.getState())));
    }

    @Test
    public void offlineHomeOffersTheWirelessSettings() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(NewHomeActivity.class,
                new Intent(app, HomeActivity.getHomeActivityClass()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup();
        Driver.tap(Driver.dialogShowing(app.getString(R.string.no_internet)), app.getString(R.string.ok));
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
