/*
 * Periodically uploads stored driver location points that failed to sync for a booking. setAlarm
 * schedules this service one minute ahead. onStartCommand is guarded by the application's
 * batch-running flag and a stored preference; it starts a worker thread that picks a booking id,
 * runs syncBatchData, then clears the flag and schedules the next alarm, so runs chain one after
 * another. syncBatchData loops while the network is up, fetching up to 100 points per pass through
 * syncllPoints and handing them to WebHandler.syncLLPoints, whose returned id feeds the next
 * query.
 */
package com.lorbera.sync;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;

import com.lorbera.app.activities.DialogActivity;
import com.lorbera.app.activities.WrapperApplication;
import com.lorbera.db.BookingDAO;
import com.lorbera.db.DriverLocationDAO;
import com.lorbera.db.TransactionDBManager;
import com.lorbera.model.BookingSession;
import com.lorbera.model.DriverLocation;
import com.lorbera.model.UserOtpToken;
import com.lorbera.model.business.DriverState;
import com.lorbera.net.WebHandler;
import com.lorbera.net.api.SyncStatus;
import com.lorbera.utils.AppConstants;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.NetworkInfoProvider;
import com.lorbera.utils.PreferencesUtil;
import com.lorbera.utils.ThreadUtils;
import com.lorbera.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class BatchService extends Service {
    /**
     * Schedules an exact wake-up alarm that starts this service one minute later. Request code 11
     * with the same intent identifies a single PendingIntent, so repeated calls make the alarm
     * manager replace the pending alarm rather than add another.
     */
    public static void setAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent localIntent = new Intent(context, BatchService.class);

        PendingIntent pi;
        if (Build.VERSION.SDK_INT >= 23) {
            // use the FLAG_IMMUTABLE flag to indicate that the PendingIntent cannot be modified.
            pi = PendingIntent.getService(context, 11, localIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getService(context, 11, localIntent, 0);
        }

        alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000 * 60, pi); // one minute from now
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        AppLogger.LOG.debug("Starting batch service");

        // Check the sticky booking id from preference. If it is null means no active booking.
        // If booking is not null, get booking id and set driver LL Batch starts
        if (!((WrapperApplication) getApplicationContext()).isBatchRunning() && PreferencesUtil.contains(getApplicationContext(), "*TM@6S3!Un^ay_Q-7s")) {
            ((WrapperApplication) getApplicationContext()).setBatchRunning(true);
            // The flag is set before this thread starts, so a start command arriving meanwhile
            // skips the block. The thread always clears the flag and calls setAlarm at its end,
            // even after a caught exception.
            new Thread(() -> {
                try {
                    // Without a network nothing is attempted; the flag is still cleared and the
                    // next alarm is set for one minute later.
                    if (Utils.hasNetwork(getApplicationContext())) {

                        String bookingId;
                        // The in-memory session takes precedence. When there is none, the first
                        // entry of the stored booking list is used, and a lookup that throws ends
                        // in the catch below.
                        BookingSession session = GlobalData.getInstance(getApplicationContext()).getBookingSession();
                        if (session != null)
                            bookingId = session.getBooking_Id();
                        else {
                            bookingId = (String) DriverLocationDAO.getBookingList(getApplicationContext(), DriverLocation.class.getSimpleName()).get(0);
                        }

                        if (bookingId != null) {
                            AppLogger.LOG.info("Starting Batch Service. if booking ID not null and isDataEnable = true");
                            ((WrapperApplication) getApplicationContext()).setBatchRunning(true);
                            syncBatchData(bookingId, session);
                        }
                    }
                } catch (Exception e) {
                    AppLogger.LOG.info("Error @ Starting batch service : " + e.getMessage());
                }

                ((WrapperApplication) getApplicationContext()).setBatchRunning(false);
                setAlarm(getApplicationContext());
            }).start();
        }
        // START_STICKY asks the system to recreate the service if it is killed. When the guard
        // above fails, this call sets no alarm, so the chain continues only if a running thread or
        // another caller of setAlarm schedules the next run.
        return START_STICKY;
    }

    /**
     * Without a stored token, it clears the sticky booking, removes the session preferences,
     * resets the step key to -1 and clears the session, then uploads nothing. Otherwise each loop
     * pass uploads one batch. The loop ends when the network drops, when 10 or fewer unsynced
     * points remain, or on any exception.
     */
    private void syncBatchData(String bookingId, BookingSession bs) {
        UserOtpToken token = AppConstants.INSTANCE.getToken(getApplicationContext());
        if (token == null) {
            BookingDAO.updateStickyBooking(getApplicationContext(), bookingId, null);
            PreferencesUtil.remove(getApplicationContext(), "phoneNumberKey");
            PreferencesUtil.remove(getApplicationContext(), "*TM@6S3!Un^ay_Q-7s");
            PreferencesUtil.putLong(getApplicationContext(),
                    "stepKey", -1);
            PreferencesUtil.remove(getApplicationContext(), "destinationKey");
            PreferencesUtil.remove(getApplicationContext(), "BILL_SUMMARY");
            DialogActivity.clearSession(getApplicationContext(), true);
            return;
        }

        List<DriverLocation> checkPointDataList;

        // counter selects the query variant in syncllPoints; lastSyncId carries the id returned by
        // the previous upload and is -1 before the first one.
        int counter = 0, lastSyncId = -1;

        while (Utils.hasNetwork(getApplicationContext())) {

            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            try {
                DriverLocationDAO driverLocationDAO = TransactionDBManager.getInstance(getApplicationContext()).getDriverLocationDAO();

                // getActiveNetworkInfo returns null when no network is active; the resulting
                // NullPointerException lands in the catch and ends the loop.
                String networkInfo = cm.getActiveNetworkInfo().toString();
                // Takes the text from six characters after "type:" through the first "]" of the
                // network description and passes it to NetworkInfoProvider.getNetworkType; the
                // result is sent with the upload.
                String networkType = NetworkInfoProvider.getNetworkType(networkInfo.substring(networkInfo.indexOf("type:") + 6, networkInfo.indexOf("]") + 1));

                long unSyncCount = DriverLocationDAO.getUnSyncCount(getApplicationContext(), DriverLocation.class.getSimpleName(), bookingId);

                AppLogger.LOG.info("##CheckPointCounts =" + unSyncCount);
                // More than 10 unsynced points are needed to upload. At 10 or fewer the method
                // returns, and the remaining points wait for a later run.
                if (unSyncCount > 10) {
                    // If the session names a different booking, the loop switches to it and
                    // restarts the counter without uploading; the next pass counts and uploads for
                    // the new id.
                    if ((bs != null && !bookingId.equals(bs.getBooking_Id()))) {
                        bookingId = bs.getBooking_Id();
                        counter = 0;
                    } else {
                        // Only points with an id above the CUSTOMER_BOARDED row are queried; with
                        // no such row the bound is 0.
                        DriverLocation bl = driverLocationDAO.getDriverState(bookingId, DriverState.CUSTOMER_BOARDED.name());
                        int customer_Board_Id = bl != null ? bl.getId() : 0;

                        checkPointDataList = syncllPoints(bookingId, customer_Board_Id, unSyncCount, lastSyncId, counter);

                        // The returned id becomes the id bound for later odd passes when more than
                        // 100 points are pending.
                        lastSyncId = WebHandler.syncLLPoints(getApplicationContext(), driverLocationDAO, bookingId, bs, checkPointDataList, networkType);

                        // Steps the pass counter through 0, -3, 2, -1 and back to 0
                        counter = ~counter;
                        // With Java's signed %, the four values give these queries in
                        // syncllPoints: 0 is ASC with even ids, -3 is ASC with odd ids above
                        // lastSyncId, 2 is DESC with even ids, and -1 is DESC with odd ids below
                        // lastSyncId. The parity filter applies above 50 pending points and the id
                        // bound above 100.
                        if ((counter & 1) == 1) {
                            counter = ~(counter & 2);
                        }

                        // Pauses one second between batches.
                        ThreadUtils.sleepInSec(1);
                    }
                } else {
                    return;
                }
            } catch (Exception e) {
                AppLogger.LOG.info("##CheckPointCounts syncBatchData Exception" + e.getMessage());
                return;
            }
        }
    }

    /**
     * Reads up to 100 retryable points for the booking straight from the database file and returns
     * them as DriverLocation objects. Any exception is swallowed, including an unknown syncStatus
     * name rejected by SyncStatus.valueOf, and the rows read so far are returned, possibly none.
     */
    private List<DriverLocation> syncllPoints(String bookingId, int customer_Board_Id, long unSyncCount, int lastSyncId, int counter) {
        List<DriverLocation> driverLocationList = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {

            String sql;
            StringBuilder condition = new StringBuilder();

            // Sort order depends on the pass counter
            String sortType = counter % 3 == 0 ? "ASC" : "DESC";

            // -3 % 2 and -1 % 2 are both -1, so the negative counter values count as odd passes.
            boolean isEven = counter % 2 == 0;

            // Above 50 pending, each pass takes one id parity, appending " AND id % 2==0" on even
            // passes or " AND id % 2!=0" on odd ones.
            if (unSyncCount > 50) {
                condition.append(" AND id");
                condition.append(" % 2");
                condition.append(isEven ? "=" : "!");
                condition.append("=0");
            }

            // Above 100 pending, odd passes also bound the id by the previous upload's result:
            // counter -3 gives id>lastSyncId and counter -1 gives id<lastSyncId.
            if (unSyncCount > 100 && !isEven) {
                condition.append(" AND id");
                condition.append(counter % 3 == 0 ? ">" : "<");
                condition.append(lastSyncId);
            }

            // The database path comes from replacing "files" in the app files directory path. A
            // separate connection is opened here and closed in the finally block.
            String path = this.getFilesDir().getPath().replace("files", "databases/savaaridriver.db");
            db = SQLiteDatabase.openOrCreateDatabase(new File(path), null);

            // Rows qualify only when FAILED, attempted fewer than 3 times, valid, and at an
            // ONGOING or AT_ONGOING checkpoint. The booking id is bound as a parameter, while the
            // numeric conditions are concatenated into the text.
            sql = "SELECT * FROM " + " driverlocation where " +
                    "bookingId ==?" +
                    " AND syncStatus ==" + "'FAILED'" +
                    " AND id>" + customer_Board_Id +
                    condition.toString() +
                    " AND syncAttempt<3 AND valid>=1 AND (checkpoint==" + "'ONGOING'" +
                    " OR  checkpoint==" + "'AT_ONGOING'" + ") ORDER BY capturedTime " + sortType + " LIMIT 100";

            cursor = db.rawQuery(sql, new String[]{bookingId});
            if (cursor.moveToFirst()) {
                do {
                    DriverLocation driverLocation = new DriverLocation();

                    driverLocation.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    driverLocation.setBookingId(cursor.getString(cursor.getColumnIndex("bookingId")));
                    driverLocation.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                    driverLocation.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                    driverLocation.setAccuracy(cursor.getDouble(cursor.getColumnIndex("accuracy")));
                    driverLocation.setCheckpoint(cursor.getString(cursor.getColumnIndex("checkpoint")));
                    driverLocation.setCapturedTime(cursor.getLong(cursor.getColumnIndex("capturedTime")));
                    driverLocation.setClientTime(cursor.getLong(cursor.getColumnIndex("clientTime")));
                    driverLocation.setTravelled(cursor.getDouble(cursor.getColumnIndex("travelled")));
                    driverLocation.setSpanTravelled(cursor.getDouble(cursor.getColumnIndex("spanTravelled")));
                    driverLocation.setDay(cursor.getInt(cursor.getColumnIndex("day")));
                    driverLocation.setValid(cursor.getInt(cursor.getColumnIndex("valid")));
                    driverLocation.setSpeed(cursor.getFloat(cursor.getColumnIndex("speed")));
                    driverLocation.setGpsSource(cursor.getString(cursor.getColumnIndex("gpsSource")));
                    driverLocation.setBatchId(cursor.getString(cursor.getColumnIndex("batch_id")));
                    driverLocation.setSyncAttempt(cursor.getInt(cursor.getColumnIndex("syncAttempt")));
                    driverLocation.setLastSyncTime(cursor.getFloat(cursor.getColumnIndex("lastSyncTime")));
                    driverLocation.setTravelledTime(cursor.getDouble(cursor.getColumnIndex("travelledTime")));
                    driverLocation.setSyncStatus(SyncStatus.valueOf(cursor.getString(cursor.getColumnIndex("syncStatus"))));

                    driverLocationList.add(driverLocation);
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }

        return driverLocationList;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service runs only through start commands.
        return null;
    }
}
