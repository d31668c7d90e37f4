package com.lorbera.sync;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.lorbera.app.activities.WrapperApplication;
import com.lorbera.db.GpsEventDAO;
import com.lorbera.db.TransactionDBManager;
import com.lorbera.gps.DriverTrackingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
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

    private static long offRows(GpsEventDAO dao) throws Exception {
        return dao.queryBuilder().where().eq("status", "false").and().eq("mode", "OFF").countOf();
    }
}
