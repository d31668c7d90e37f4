package com.lorbera.db;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorbera.db.room.booking.NewBooking;
import com.lorbera.db.room.booking.NewBookingDatabase;
import com.lorbera.db.room.driver_location.NewDriverLocation;
import com.lorbera.db.room.driver_location.NewDriverLocationDatabase;
import com.lorbera.db.room.driver_new_location_update.LocationUpdateRoomDatabase;
import com.lorbera.db.room.driver_new_location_update.LocationUpdateRoomModel;
import com.lorbera.db.room.fcm_unsend_location.FcmLocDbClient;
import com.lorbera.db.room.fcm_unsend_location.UnsendLocation;
import com.lorbera.db.room.notification_saver.NotificationDbClient;
import com.lorbera.db.room.notification_saver.Notifications;
import com.lorbera.db.room.user_mode_data.UserMode;
import com.lorbera.db.room.user_mode_data.UserModeDbClient;
import com.lorbera.driverapp.models.entities.BookingRow;
import com.lorbera.model.DriverLocation;
import com.lorbera.model.business.Booking;
import com.lorbera.model.business.BookingType;
import com.lorbera.net.api.SyncStatus;
import com.lorbera.utils.AppConstants;
import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LocalStorageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void ormliteCreatesItsTablesAndKeepsBookingsByRunningStatus() throws Exception {
        TransactionDBManager db = TransactionDBManager.getInstance(app);
        for (Object dao : Arrays.asList(db.getBookingDao(), db.getDriverLocationDAO(), db.getGpsEventDAO(),
                db.getEventInfoDAO(), db.getManualBillDAO(), db.getActivityInfoDAO())) {
            assertTrue(dao.toString(), ((com.j256.ormlite.dao.Dao<?, ?>) dao).isTableExists());
        }
        BookingDAO.addBookingDetails(app, booking("B2", "START_TRIP"));
        BookingDAO.addBookingDetails(app, booking("B1", "Trip_not_started"));
        List<Booking> kept = db.getBookingDao().getBookingDetails();
        assertEquals(Arrays.asList("B1", "B2"), Arrays.asList(kept.get(0).getBooking_id(), kept.get(1).getBooking_id()));
        assertEquals("B1", db.getBookingDao().queryForEq("status", BookingType.UPCOMING.name()).get(0).getBooking_id());
        assertEquals("B2", db.getBookingDao().queryForEq("status", BookingType.ONGOING.name()).get(0).getBooking_id());
        assertEquals("Pune", BookingDAO.getBooking(app, "B2").getPick_city());
    }

    @Test
    public void unsyncedTrackingPointsAreCountedAndTheirBookingsListed() throws Exception {
        DriverLocationDAO dao = TransactionDBManager.getInstance(app).getDriverLocationDAO();
        point(dao, "B1", "START_TRIP", SyncStatus.FAILED, 0);
        point(dao, "B1", "ONGOING", SyncStatus.FAILED, 0);
        point(dao, "B1", "AT_ONGOING", SyncStatus.FAILED, 1);
        point(dao, "B1", "ONGOING", SyncStatus.FAILED, 3);   // given up after 3 attempts
        point(dao, "B1", "ONGOING", SyncStatus.SUCCESS, 1);
        point(dao, "B2", "ONGOING", SyncStatus.SUCCESS, 1);
        String table = DriverLocation.class.getSimpleName();
        assertEquals(2, DriverLocationDAO.getUnSyncCount(app, table, "B1"));
        assertEquals(0, DriverLocationDAO.getUnSyncCount(app, table, "B2"));
        assertEquals(Collections.singletonList("B1"), DriverLocationDAO.getBookingList(app, table));
        assertEquals("START_TRIP", dao.getCriticalPoints("B1").get(0).getCheckpoint());
        assertEquals(2, dao.countUnSyncLLPoints("B1", Integer.MAX_VALUE));
    }

    @Test
    public void eachRoomDatabaseOpensWithItsIdentityAndKeepsRows() throws Exception {
        BackendServer server = new BackendServer(0);   // its seed booking row, not served
        BookingRow row = new Moshi.Builder().build().adapter(BookingRow.class)
                .fromJson(server.store().trip("100101").row.toString());
        Executors.newSingleThreadExecutor().submit(() -> {   // Room refuses the main thread
            NewBookingDatabase.Companion.addBookingDetails(app, NewBooking.Companion.getNewBooking(row));
            assertEquals(BookingType.ONGOING.name(), NewBookingDatabase.Companion.getNewBookigDAO(app).getBookingById("100101").getBookingStatus());
            NewDriverLocationDatabase.Companion.getNewBookigDAO(app).insert(new NewDriverLocation(18.5, 73.8, 5.0, "ONGOING",
                    1L, 0.2, 0.1, 1, 1, 3f, "gps", 1L, "0.0.0", 1.0, "100101", 0, 0f, 7, "FAILED"));
            assertEquals("ONGOING", NewDriverLocationDatabase.Companion.getNewBookigDAO(app).getDriverLocationByBookingId("100101").get(0).getCheckpoint());
            LocationUpdateRoomDatabase.Companion.getLocationUpdateDao(app).insert(new LocationUpdateRoomModel(18.5, 73.8, "2024-01-01 10:00:00"));
            assertEquals("2024-01-01 10:00:00", LocationUpdateRoomDatabase.Companion.getLocationUpdateDao(app).getAllLocationUpdate().get(0).getClientDatetime());
            UnsendLocation unsent = new UnsendLocation();
            unsent.setBooking_id("100101");
            FcmLocDbClient.getInstance(app).getFcmLocationDatabase().unsendLocDAO().insert(unsent);
            assertEquals("100101", FcmLocDbClient.getInstance(app).getFcmLocationDatabase().unsendLocDAO().getAllUnsendLoc().get(0).getBooking_id());
            Notifications note = new Notifications();
            note.setNotif_title("Hello");
            NotificationDbClient.getInstance(app).getNotificationDatabase().notificationDAO().insert(note);
            assertEquals(1, NotificationDbClient.getInstance(app).getNotificationDatabase().notificationDAO().getSeen(false));
            UserMode mode = new UserMode();
            mode.setDcoFlag(1);
            UserModeDbClient.getInstance(app).getUserModeDatabase().userModeDAO().insert(mode);
            assertEquals(1, UserModeDbClient.getInstance(app).getUserModeDatabase().userModeDAO().getUserMode().get(0).getDcoFlag());
            return null;
        }).get();
        String[][] files = {{"NewBooking", "ae12155f6721e4dd5264929a4af3af59"}, {"NewDriverLocation", "cd87ce8c7a155c09a28d67f93b876b5a"},
                {"LocationUpdateRoomDatabase", "4fd2b92a0bf601b5ae9d964f49b669bc"}, {"FcmLocationDatabase", "33f2a69ac67b48828328918668a2406d"},
                {"NotificationDatabase", "a13e3d95e48c024751f8d0e73497c47b"}, {"UserModeSwitchDabatabase", "5434a1891ed3ca24108d4de61834a194"}};
        for (String[] file : files) {
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(file[0]).getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor c = db.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42", null)) {
                assertTrue(file[0], c.moveToFirst());
                assertEquals(file[0], file[1], c.getString(0));
            }
        }
    }

    private static Booking booking(String id, String runningStatus) {
        return AppConstants.INSTANCE.getGson().fromJson("{\"booking_id\":\"" + id + "\",\"trip_running_status\":\""
                + runningStatus + "\",\"booking_status\":\"Active\",\"pick_city\":\"Pune\"}", Booking.class);
    }

    private static void point(DriverLocationDAO dao, String bookingId, String checkpoint, SyncStatus status, int attempts) throws Exception {
        DriverLocation p = new DriverLocation();
        p.setBookingId(bookingId);
        p.setCheckpoint(checkpoint);
        p.setSyncStatus(status);
        p.setSyncAttempt(attempts);
        p.setValid(1);
        p.setCapturedTime(System.currentTimeMillis());
        dao.create(p);
    }
}
