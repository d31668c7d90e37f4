package com.lorbera.sync;

import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lorbera.app.activities.WrapperApplication;
import com.lorbera.db.DriverLocationDAO;
import com.lorbera.db.TransactionDBManager;
import com.lorbera.driver.app.Backend;
import com.lorbera.model.DriverLocation;
import com.lorbera.model.business.DriverState;
import com.lorbera.net.api.SyncStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {

    private static final String BOOKING = "100101";
    private final WrapperApplication app = (WrapperApplication) RuntimeEnvironment.getApplication();
    private BackendServer server;
    private DriverLocationDAO dao;
    private DriverLocation checkpoint;

    @Before
    public void setUp() throws Exception {
        server = Backend.start(app);
        Driver.setUp(app);
        dao = TransactionDBManager.getInstance(app).getDriverLocationDAO();
        checkpoint = new DriverLocation();
        checkpoint.setBookingId(BOOKING);
        checkpoint.setCheckpoint(DriverState.START_TRIP.name());
        checkpoint.setLatitude(18.5362);
        checkpoint.setLongitude(73.894);
        checkpoint.setValid(1);
        checkpoint.setCapturedTime(System.currentTimeMillis());
        checkpoint.setClientTime(System.currentTimeMillis());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aSyncRunMarksTheCheckpointsSyncedOnTheServer() throws Exception {
        Driver.logIn(app, server);
        Driver.startTrip(app, BOOKING, DriverState.START_TRIP);
        dao.create(checkpoint);

        SyncService.setAlarm(app, true);
        fire(SyncService.class);

        Driver.await(() -> dao.queryForId(checkpoint.getId()).getSyncStatus() == SyncStatus.SUCCESS);
        assertEquals("START_TRIP", server.store().trip(BOOKING).state);
        assertTrue(server.store().pointsOf(BOOKING).stream().anyMatch(p -> "critical".equals(p.kind)));
        assertTrue(alarmFor(BatchService.class) != null && alarmFor(SyncService.class) != null);
    }

    @Test
    public void withoutATokenSyncDoesNothingAndIsNotRearmed() throws Exception {
        dao.create(checkpoint);
        Robolectric.buildService(SyncService.class).create().startCommand(0, 1);

        assertNull(alarmFor(SyncService.class));
        assertEquals(0, app.getSyncCount());
        assertEquals(SyncStatus.FAILED, dao.queryForId(checkpoint.getId()).getSyncStatus());
    }

    @Test
    public void withoutNetworkTheRowsStayUnsyncedForTheNextRun() throws Exception {
        Driver.logIn(app, server);
        Driver.startTrip(app, BOOKING, DriverState.START_TRIP);
        dao.create(checkpoint);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        long before = System.currentTimeMillis();
        Robolectric.buildService(SyncService.class).create().startCommand(0, 1);
        Thread.sleep(1000);

        assertEquals(SyncStatus.FAILED, dao.queryForId(checkpoint.getId()).getSyncStatus());
        assertTrue(server.store().pointsOf(BOOKING).isEmpty());
        assertTrue(alarmFor(SyncService.class).triggerAtTime >= before + 5 * 60 * 1000);
    }

    @Test
    public void aBatchRunUploadsTheBatchedPointsAndMarksThemSynced() throws Exception {
        Driver.logIn(app, server);
        Driver.startTrip(app, BOOKING, DriverState.ONGOING);
        checkpoint.setCheckpoint(DriverState.ONGOING.name());
        for (int i = 0; i < 12; i++) {
            checkpoint.setId(0);
            dao.create(checkpoint);
        }

        BatchService.setAlarm(app);
        fire(BatchService.class);

        Driver.await(() -> dao.queryForId(checkpoint.getId()).getSyncStatus() == SyncStatus.SUCCESS);
        assertEquals(12, server.store().pointsOf(BOOKING).stream().filter(p -> "latlong".equals(p.kind)).count());
        Driver.await(() -> alarmFor(BatchService.class) != null);
    }

    /** Fires the pending alarm of the service as AlarmManager would. */
    private void fire(Class<? extends Service> service) throws Exception {
        ShadowAlarmManager.ScheduledAlarm alarm = alarmFor(service);
        alarm.operation.send();
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(service.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }

    private ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> service) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (service.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) return alarm;
        }
        return null;
    }
}
