package com.lorbera.sync;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.app.NotificationManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.widget.TextView;

import com.google.android.gms.location.DetectedActivity;
import com.google.gson.JsonParser;
import com.lorbera.app.activities.HomeActivity;
import com.lorbera.app.activities.TripActivity;
import com.lorbera.app.activities.WrapperApplication;
import com.lorbera.db.BookingDAO;
import com.lorbera.db.EventInfoDAO;
import com.lorbera.db.GpsEventDAO;
import com.lorbera.db.TransactionDBManager;
import com.lorbera.driver.app.Backend;
import com.lorbera.driver.app.R;
import com.lorbera.driver.app.ShadowWrapperApplication;
import com.lorbera.gps.DriverTrackingService;
import com.lorbera.model.EventInfo;
import com.lorbera.model.business.DriverState;
import com.lorbera.receiver.AlarmBroadcastReceiver;
import com.lorbera.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import stubserver.BackendServer;

import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The system's broadcasts, delivered to the manifest's receivers. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    private final WrapperApplication app = (WrapperApplication) RuntimeEnvironment.getApplication();

    @Test
    public void bootRearmsTheSyncAlarmsAndPausesTracking() throws Exception {
        Driver.setUp(app);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        List<String> armed = new ArrayList<>();
        Driver.await(() -> {
            armed.clear();
            for (ShadowAlarmManager.ScheduledAlarm a : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
                armed.add(shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
            }
            return armed.contains(SyncService.class.getName()) && armed.contains(BatchService.class.getName())
                    && shadowOf(app).peekNextStartedService() != null;
        });
        Intent tracking = shadowOf(app).getNextStartedService();
        assertEquals(DriverTrackingService.class.getName(), tracking.getComponent().getClassName());
        assertEquals("PAUSE_TRIP", tracking.getAction());
    }

    @Test
    public void gpsTurnedOffWritesAGpsEventRow() throws Exception {
        Driver.setUp(app);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        GpsEventDAO dao = TransactionDBManager.getInstance(app).getGpsEventDAO();
        long offRows = offRows(dao);

        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        Driver.await(() -> offRows(dao) == offRows + 1);
    }

    @Test
    public void networkChangeAndShutdownWriteDataEventRows() throws Exception {
        Driver.setUp(app);
        EventInfoDAO dao = TransactionDBManager.getInstance(app).getEventInfoDAO();
        // the app's row for the network it starts on; the receiver keeps one row per state and second
        Driver.await(() -> dao.queryForEq("listener", "ConnectivityManager").size() == 1);
        Thread.sleep(1000 - System.currentTimeMillis() % 1000);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, ShadowWrapperApplication.lte()));
        Driver.await(() -> dao.queryForEq("listener", "ConnectivityManager").size() == 2);
        EventInfo row = dao.queryForEq("listener", "ConnectivityManager").get(1);
        assertEquals("enabled", row.getEvent_sub_type1());
        assertEquals("4G", row.getEvent_sub_type2());
        // the network's details are kept as a JSON object
        assertEquals(" MOBILE[LTE]", JsonParser.parseString(row.getCur_value()).getAsJsonObject().get("type").getAsString());

        app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        Driver.await(() -> dao.queryForEq("listener", "ShutDownReceiver").size() == 1);
        EventInfo shutdown = dao.queryForEq("listener", "ShutDownReceiver").get(0);
        assertEquals("disabled", shutdown.getEvent_sub_type1());
        assertEquals(" MOBILE[LTE]", JsonParser.parseString(shutdown.getCur_value()).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void aTripReminderAlarmShowsTheBookingNotification() throws Exception {
        BackendServer server = Backend.start(app);
        try {
            Driver.setUp(app);
            Driver.logIn(app, server);
            BookingDAO.addBookingDetails(app, Driver.startTrip(app, "100101", DriverState.ONGOING).getBooking());
            app.sendBroadcast(new Intent(app, AlarmBroadcastReceiver.class).putExtra("MODE", AlarmBroadcastReceiver.Companion.getMODE_NOTIFICATION()));
            shadowOf(Looper.getMainLooper()).idle();
            Intent start = shadowOf(app).getNextStartedService();
            assertEquals(TripAlarmIntentService.class.getName(), start.getComponent().getClassName());

            Robolectric.buildService(TripAlarmIntentService.class, start).create().get().onHandleIntent(start);
            assertTrue(PreferencesUtil.getString(app, "notify_booking", "").contains("100101"));
            assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size() > 0);
        } finally {
            server.stop();
        }
    }

    @Test
    public void theNightlyAlarmAsksToEndTheDayAfterAnActiveDay() throws Exception {
        BackendServer server = Backend.start(app);
        TimeZone zone = TimeZone.getDefault();
        try {
            // The receiver checks from 23:00: the device is in a zone where it is 23:xx now.
            int utcHour = ZonedDateTime.now(ZoneOffset.UTC).getHour();
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(utcHour >= 9 ? 23 - utcHour : -1 - utcHour)));
            Driver.setUp(app);
            Driver.logIn(app, server);
            Driver.startTrip(app, "100101", DriverState.END_DAY_TRIP);
            Robolectric.buildActivity(TripActivity.class).setup();
            for (ShadowAlarmManager.ScheduledAlarm a : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
                if (AlarmBroadcastReceiver.class.getName().equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName())) a.operation.send();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent tracking = nextStarted(ActivityService.class);
            Robolectric.buildService(ActivityService.class, tracking).create().startCommand(0, 1);

            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(18.5362);
            fix.setLongitude(73.894);
            fix.setSpeed(1.5f); // walking: only types 0 and 1 count as still
            fix.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();
            Intent detected = nextStarted(DetectedActivitiesIntentService.class);
            Robolectric.buildService(DetectedActivitiesIntentService.class, detected).create().get().onHandleIntent(detected);

            Driver.await(() -> ShadowDialog.getLatestDialog() != null);
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(app.getString(R.string.please_end_trip), message.getText().toString());
            assertEquals(DetectedActivity.ON_FOOT, TransactionDBManager.getInstance(app).getActivityInfoDAO().listByBookingId("100101").get(0).getActivity());
        } finally {
            TimeZone.setDefault(zone);
            server.stop();
        }
    }

    @Test
    public void aNewSimPromptsOnTheVisibleScreen() throws Exception {
        BackendServer server = Backend.start(app);
        try {
            Driver.setUp(app);
            Driver.logIn(app, server);
            Robolectric.buildActivity(HomeActivity.class).setup();
            shadowOf((SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).setActiveSubscriptionInfoList(
                    Collections.singletonList(SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(0).setCarrierName("Net").buildSubscriptionInfo()));
            Driver.await(() -> ShadowDialog.getLatestDialog() != null);
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(app.getString(R.string.simcard_change), message.getText().toString());
        } finally {
            server.stop();
        }
    }

    private Intent nextStarted(Class<?> service) {
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (i.getComponent() != null && service.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError(service.getName() + " not started");
    }

    private static long offRows(GpsEventDAO dao) throws Exception {
        return dao.queryBuilder().where().eq("status", "false").and().eq("mode", "OFF").countOf();
    }
}
