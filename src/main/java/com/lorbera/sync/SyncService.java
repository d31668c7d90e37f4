/*
 * Runs a self-rescheduling background sync. Each start that finds the required preference key
 * launches an event-table upload thread. On selected values of a pass counter kept on
 * WrapperApplication, it also uploads pending driver locations, raises battery, GPS and network
 * alerts, and fetches booking details from the server. setAlarm arms an exact wake-up alarm that
 * restarts the service, and every pass ends by arming it for five minutes later. The two upload
 * threads each check a running flag on WrapperApplication and return at once while it is set.
 * Server results are written to local ORMLite tables and preferences, or handed to a visible
 * activity that implements a listener interface.
 */
package com.lorbera.sync;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.SubscriptionManager;
import android.util.Log;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.lorbera.app.activities.DialogActivity;
import com.lorbera.app.activities.TripActivity;
import com.lorbera.app.activities.WrapperApplication;
import com.lorbera.app.interfaces.BookingDetailListener;
import com.lorbera.app.interfaces.BookingListener;
import com.lorbera.db.BaseDaoUpdateImpl;
import com.lorbera.db.BookingDAO;
import com.lorbera.db.DriverLocationDAO;
import com.lorbera.db.TransactionDBManager;
import com.lorbera.model.BookingSession;
import com.lorbera.model.DriverLocation;
import com.lorbera.model.EventInfo;
import com.lorbera.model.HomeItem;
import com.lorbera.model.SimInfo;
import com.lorbera.model.UserOtpToken;
import com.lorbera.model.business.Booking;
import com.lorbera.model.business.DriverState;
import com.lorbera.net.HttpResponse;
import com.lorbera.net.NetIOException;
import com.lorbera.net.SingleHttpResponse;
import com.lorbera.net.WebHandler;
import com.lorbera.net.api.APIStatusCodes;
import com.lorbera.net.api.APIUtils;
import com.lorbera.net.api.SyncStatus;
import com.lorbera.utils.AppConstants;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.FTPConnector;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.PreferencesUtil;
import com.lorbera.utils.ThreadUtils;
import com.lorbera.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

public final class SyncService extends Service {

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means the service cannot be bound; it is driven by start commands only.
        return null;
    }

    /**
     * Arms the next run of this service. With start_batchService true it also schedules
     * BatchService and fires at once. With false, as onStartCommand passes, it fires 300000 ms (5
     * × 60 × 1000, five minutes) from now. A saved notify_booking booking has its notification
     * rescheduled on every call.
     */
    public static void setAlarm(final Context context, boolean start_batchService) {
        if (start_batchService)
            BatchService.setAlarm(context);

        if (PreferencesUtil.contains(context, "notify_booking")) {
            Utils.scheduleNotification(context,
                    PreferencesUtil.get(context, "notify_booking", Booking.class), true);
        }

        int intervalMillis = 5 * 60 * 1000;

        Log.d("TAG", "sync interval : " + intervalMillis);

        // Request code 0 and an identical intent yield the same PendingIntent on each call, so
        // setExact replaces the earlier alarm instead of adding a second one.
        AlarmManager sAlarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(context, SyncService.class);
        PendingIntent mSyncScheduledIntent;

        // FLAG_IMMUTABLE exists only from API 23, so older releases pass no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            mSyncScheduledIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        else
            mSyncScheduledIntent = PendingIntent.getService(context, 0, intent, 0);

        // Fire immediately when started together with the batch service, otherwise after the sync interval
        sAlarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + (start_batchService ? 0 : intervalMillis),
                mSyncScheduledIntent);
    }

    /**
     * Alerts for the current booking session and does nothing without a session or while it is in
     * START_DAY_TRIP. Battery messages are produced only when triggerBAMode is true, which
     * onStartCommand sets on counts divisible by 6. The GPS and network checks run on every call,
     * and any exception in them is swallowed.
     */
    private void TriggerVoiceAlert(BookingSession bookingSession, boolean triggerBAMode) {
        if (bookingSession == null || bookingSession.getDriverState().equals(DriverState.START_DAY_TRIP))
            return;

        // Network state is read once here and used at the end for the data or roaming prompt.
        boolean isNetworkPresent = Utils.hasNetwork(this);
        if (triggerBAMode) {
            // Lower bound for the first battery warning, taken from the app configuration. If it
            // is 25 or less, the first band below never matches.
            int BATTERY_ALERT = ((WrapperApplication) getApplicationContext()).getAppConfig().getMinBatteryLevel();

            // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns
            // its last intent without subscribing, so nothing needs unregistering.
            Intent batteryStatus = getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

            if (batteryStatus != null) {
                int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                int batteryLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

                // Only the CHARGING status suppresses warnings; any other status, such as full or
                // discharging, is treated as not charging.
                boolean batteryCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;
                String batteryMessage;
                if (!batteryCharging) {
                    AppLogger.LOG.info("Battery Level : " + batteryLevel);

                    // Bands are checked from high to low. For example, with a threshold of 30,
                    // level 28 gets the plain warning, 15 gets "Only 15 percent remaining", 9 gets
                    // the five-minute warning and 5 gets the shutdown warning. Level 30 or higher
                    // gets nothing.
                    if (batteryLevel < BATTERY_ALERT && batteryLevel >= 25) {
                        batteryMessage = "Low battery.Please connect the charger.";
                        Utils.processMessage(getApplicationContext(), batteryMessage, 1);
                    } else if (batteryLevel < 25 && batteryLevel >= 10) {
                        batteryMessage = String.format(Locale.getDefault(),
                                "Please connect the charger. Only %d percent remaining",
                                batteryLevel);
                        Utils.processMessage(getApplicationContext(), batteryMessage, 1);
                    } else if (batteryLevel < 10 && batteryLevel >= 8) {
                        Utils.processMessage(getApplicationContext(),
                                "Please connect the Charger. The Phone will shutdown in five minutes",
                                1);
                    } else if (batteryLevel < 8) {
                        Utils.processMessage(this,
                                "Please connect the Charger. The Phone will shutdown soon",
                                1);
                    }
                }
            }
        }
        try {
            final TransactionDBManager transactionDBManager = TransactionDBManager.getInstance(getApplicationContext());
            DriverLocationDAO driverLocationDAO = transactionDBManager.getDriverLocationDAO();

            // Latest accurate fix for the booking. The branches below only log which case applied,
            // using 600000 ms (ten minutes) as the age limit.
            DriverLocation lastGPS = driverLocationDAO.getLastAccurateGPS(bookingSession.getBooking_Id());

            AppLogger.LOG.debug("B1");

            if (!Utils.isGpsEnabled(getApplicationContext())) {
                Utils.processMessage(getApplicationContext(),
                        "Please enable gps for location details.", 4);
            }

            // Example: a fix captured 11 minutes ago satisfies captured + 600000 <= now and logs
            // B2, while a fix from 4 minutes ago falls through to D1.
            if (lastGPS != null && lastGPS.getCapturedTime() + 600000L <= System.currentTimeMillis()) {
                AppLogger.LOG.debug("B2");
            } else if (lastGPS == null) {
                // With no accurate fix, the booking's START_TRIP row is checked for the same
                // ten-minute age instead.
                DriverLocation driverLocation = driverLocationDAO.getDriverState(bookingSession.getBooking_Id(), DriverState.START_TRIP.name());
                if (driverLocation != null && driverLocation.getCapturedTime() + 600000L <= System.currentTimeMillis()) {
                    AppLogger.LOG.debug("C1");
                }
            } else {
                AppLogger.LOG.debug("D1");
            }

            // Without network, processMessage gets 5 when roaming is off and 3 otherwise. The text
            // is null unless triggerBAMode is set.
            if (!isNetworkPresent) {
                // SubscriptionManager.from exists from API 22 (LOLLIPOP_MR1), so older devices go
                // straight to the data prompt with code 3.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

                    SubscriptionManager subscriptionManager = SubscriptionManager.from(getApplicationContext());
                    boolean isRoamingEnabled = WrapperApplication.isRoamingEnabled(getApplicationContext(), subscriptionManager,
                            PreferencesUtil.get(getApplicationContext(), "SIM_CHANGE", SimInfo.class));

                    if (!isRoamingEnabled)
                        Utils.processMessage(
                                getApplicationContext(),
                                triggerBAMode ? "Please enable roaming for internet connection"
                                        : null,
                                5);
                    else
                        Utils.processMessage(
                                getApplicationContext(),
                                triggerBAMode ? "Please enable Data for internet connection"
                                        : null,
                                3);
                } else
                    Utils.processMessage(getApplicationContext(), triggerBAMode ? "Please enable Data for internet connection" : null,
                            3);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Each start runs one pass. Without the stored preference key it returns before calling
     * setAlarm, so the alarm chain stops until setAlarm is called again elsewhere. Example: count
     * 0 runs every job; 4 runs the location sync and alerts without battery checks; 6 adds battery
     * alerts, plus booking details when there is no session or it is in START_TRIP; 24 fetches
     * booking details whatever the driver state.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (!PreferencesUtil.contains(getApplicationContext(), "*TM@6S3!Un^ay_Q-7s")) return Service.START_STICKY;

        // Read before any job starts. syncBookingDetails writes 0 to the stored value, but the
        // write after COUNT++ below stores this local copy plus one.
        byte COUNT = ((WrapperApplication) getApplicationContext()).getSyncCount();
        BookingSession bookingSession = GlobalData.getInstance(getApplicationContext()).getBookingSession();

            // The event-table upload runs on every pass, regardless of the counter.
            syncTable(getApplicationContext());

            if (COUNT % 2 == 0) {
                runSync(getApplicationContext());
                TriggerVoiceAlert(bookingSession, COUNT % 6 == 0);
            }
            // Booking details run on counts divisible by 3 when there is no session or it is in
            // START_TRIP. In any other driver state they run only on counts divisible by 24.
            if (COUNT % 3 == 0 && (bookingSession == null || COUNT % 24 == 0 || bookingSession.getDriverState().equals(DriverState.START_TRIP))) {
                syncBookingDetails(bookingSession);
            }

            // As a byte, the counter wraps from 127 to -128. Java's % keeps the sign, so -128 % 2
            // is 0 and the divisibility tests still match any negative value whose remainder is
            // zero.
            COUNT++;
            ((WrapperApplication) getApplicationContext()).setSyncCount(COUNT);
            AppLogger.LOG.info("sync count = " + COUNT);
        // Re-arms the alarm for five minutes later. The threads started above keep running on
        // their own.
        setAlarm(getApplicationContext(), false);
        return Service.START_STICKY;
    }

    /**
     * Service startup helper
     */
    private void runSync(Context context) {
        // SyncRunner returns at once if WrapperApplication reports a location sync already
        // running.
        SyncRunner syncRunner = new SyncRunner(context.getApplicationContext());
        syncRunner.start();
        AppLogger.LOG.info("*****  syncCheckPoints called from Sync service for sending sendMultiLocationData  ********");
    }

    /**
     * Service startup helper
     */
    public static void syncTable(Context context){
        // Starts a SyncTable thread with the application context, which its run method casts to
        // WrapperApplication. Passing an activity or service context directly would fail that
        // cast.
        SyncTable syncTable = new SyncTable(context.getApplicationContext());
        syncTable.start();
    }

    @SuppressLint("CheckResult")
    private void syncBookingDetails(final BookingSession bookingSession) {
        @SuppressLint("RestrictedApi")
        Runnable runnable = () -> {
            // Get booking details from server.
            AppLogger.LOG.info("Started syncing BookingDetails");

            // isIgnoringBatteryOptimizations exists from API 23, and its result is only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    String packageName = getPackageName();
                    PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                    if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                        AppLogger.LOG.info("Battery optimisation is disable");
                    }
                } catch (ActivityNotFoundException exception) {
                    AppLogger.LOG.info("Battery optimisation error syncService: " + exception.getMessage());
                }
            }

            final Activity activity = ((WrapperApplication) getApplicationContext()).getVisibleActivity();

            // Stays null when homeScreenData throws NetIOException, which selects the offline
            // branch near the end.
            SingleHttpResponse<ArrayList<HomeItem>> homeScreenData = null;
            try {
                homeScreenData = APIUtils.INSTANCE.homeScreenData(getApplicationContext(), AppConstants.INSTANCE.getToken(getApplicationContext()));
            } catch (NetIOException e) {
            }
            if (homeScreenData != null && homeScreenData.getRows() != null) {
                ArrayList<HomeItem> homeItemList = homeScreenData.getRows();
                // A visible BookingListener activity receives the whole list and the runnable
                // returns, so no booking is fetched and no report is sent on this pass.
                if (activity != null && activity instanceof BookingListener &&
                        ((WrapperApplication) this.getApplicationContext()).isActivityVisible()) {
                    ((BookingListener) activity).getBookingCount(homeItemList);
                    return;
                }
                // Items are walked in reverse order. Context 3 is skipped. For context 2, the
                // current session's booking id replaces the item's ids when a session exists.
                for (int position = homeItemList.size() - 1; position >= 0; position--) {
                    boolean isInActive = homeItemList.get(position).getContext() == 2;
                    if (homeItemList.get(position).getContext() == 3) continue;

                    String bookingId = null;
                    if (isInActive && bookingSession != null)
                        bookingId = bookingSession.getBooking_Id();
                    else
                        bookingId = homeItemList.get(position).getIds();

                    if (!StringUtils.isBlank(bookingId)) {
                        SingleHttpResponse bookingsResp = APIUtils.INSTANCE.getBookingsResp(getApplicationContext(), AppConstants.INSTANCE.getToken(getApplicationContext()), bookingId);
                        if (bookingsResp != null) {
                            List<Booking> bookingList = (List<Booking>) bookingsResp.getRows();
                            // Only the first row of the response is used.
                            Booking booking = bookingList == null ? null : bookingList.get(0);
                            int statusCode = bookingsResp.getStatusCode();

                            AppLogger.LOG.info("SyncbookingDetails statusCode : " + statusCode);
                            if (booking != null) {
                                // The server code is replaced by a local verdict: 805 when the
                                // server returned it or a bill number exists, 803 when the booking
                                // status is not Active, and 807 for a START_TRIP session whose
                                // trip start is more than seven hours old.
                                if (bookingsResp.getStatusCode() == 805 || !StringUtils.isBlank(booking.getBill_number())) {
                                    SingleHttpResponse billingSummary = booking.getBillingSummary();
                                    if (billingSummary != null)
                                        PreferencesUtil.put(getApplicationContext(), "BILL_SUMMARY", billingSummary);
                                    statusCode = 805;
                                } else if (!booking.getbooking_status().equalsIgnoreCase("Active")) {
                                    statusCode = 803;
                                } else if (bookingSession != null && bookingSession.getDriverState().equals(DriverState.START_TRIP)) {
                                    Date endtripDateTime = Utils.getDateFromString(booking.getTrip_start_date(), booking.getStart_time());
                                    if (endtripDateTime != null) {
                                        // Five plus two hours is 25,200,000 ms. For example, a
                                        // trip that started 7.5 hours ago gives 27,000,000 ms and
                                        // becomes 807, while one that started 6 hours ago keeps
                                        // the server code.
                                        long tripGapMillis = System.currentTimeMillis() - endtripDateTime.getTime();
                                        long two_hr = 2 * 60 * 60 * 1000;
                                        long five_hr = 5 * 60 * 60 * 1000;

                                        if (tripGapMillis > (five_hr + two_hr))
                                            statusCode = 807;
                                    }
                                }
                            }
                            // A visible BookingDetailListener gets the first booking processed,
                            // and the runnable returns, skipping the remaining items and the
                            // report upload.
                            if (activity != null && activity instanceof BookingDetailListener &&
                                    ((WrapperApplication) this.getApplicationContext()).isActivityVisible()) {
                                ((BookingDetailListener) activity).getBookingDetail(bookingId, booking, statusCode);
                                return;
                            }
                            // These codes keep the booking sticky, with the message string that
                            // TripActivity maps from the code.
                            if (statusCode == 309 || statusCode == 502 || statusCode == 809 ||
                                    (statusCode >= 802 && statusCode <= 807)) {
                                BookingDAO.updateStickyBooking(
                                        getApplicationContext(),
                                        bookingId,
                                        getString(TripActivity.Companion.getStickyBookingMsg(statusCode)));
                            } else if (statusCode == 801) {

                                // 801 removes the stored login keys, resets stepKey to -1 and
                                // clears the session. SyncRunner clears the same keys when no
                                // token exists.
                                PreferencesUtil.remove(getApplicationContext(), "phoneNumberKey");
                                PreferencesUtil.remove(getApplicationContext(), "*TM@6S3!Un^ay_Q-7s");
                                PreferencesUtil.remove(getApplicationContext(), "appInitializedKey");
                                PreferencesUtil.putLong(getApplicationContext(), "stepKey", -1L);
                                PreferencesUtil.remove(getApplicationContext(), "destinationKey");
                                PreferencesUtil.remove(getApplicationContext(), "BILL_SUMMARY");

                                DialogActivity.clearSession(getApplicationContext(), true);
                            } else {
                                // Any other code stores the booking locally. A context 2 item also
                                // becomes the session's booking and has its notification
                                // rescheduled.
                                BookingDAO.addBookingDetails(getApplicationContext(), booking);

                                if (isInActive) {
                                    if (bookingSession != null) {
                                        bookingSession.setBooking(booking);
                                    }

                                    Utils.scheduleNotification(getApplicationContext(), booking, true);
                                }
                            }
                        } else if (PreferencesUtil.contains(getApplicationContext(), "*TM@6S3!Un^ay_Q-7s")) {
                            // No response for this booking while the key is still stored:
                            // notifications are rebuilt from every locally stored booking.
                            try {
                                List<Booking> bookingDetailsList = TransactionDBManager.getInstance(getApplicationContext()).getBookingDao().getBookingDetails();
                                for (Booking b : bookingDetailsList) {
                                    Utils.scheduleNotification(getApplicationContext(), b, false);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    } else if (isInActive && homeItemList.get(position).getCount() == 0 && (bookingSession == null || bookingSession.getDriverState().equals(DriverState.START_TRIP))) {
                        // A context 2 item with a zero count, plus no session or a START_TRIP
                        // session, cancels the pending notification.
                        Utils.cancelNotification(getApplicationContext());
                        AppLogger.LOG.info("cancel notification is called by SyncService.syncBookingDetails()");
                    }
                }
            } else if (homeScreenData == null && PreferencesUtil.contains(getApplicationContext(), "*TM@6S3!Un^ay_Q-7s")) {
                // Offline fallback when the home request failed. A non-null response with null
                // rows skips both branches and goes on to the report upload.
                try {
                    List<Booking> bookingList = TransactionDBManager.getInstance(getApplicationContext()).getBookingDao().getBookingDetails();
                    for (Booking b : bookingList) {
                        Utils.scheduleNotification(getApplicationContext(), b, false);
                    }
                } catch (Exception ignored) {
                }
            }
            FTPConnector.sendReportFiles(getApplicationContext());
        };
        // The counter is zeroed on the calling thread right after start, without waiting for the
        // fetch.
        new Thread(runnable).start();
        final WrapperApplication wrapperApplication = (WrapperApplication) getApplicationContext();
        wrapperApplication.setSyncCount((byte) 0);
    }

    private SingleHttpResponse sendToServer(UserOtpToken token, DriverLocation driverLocation) {
        // Uploads one location row with the token. A null result makes syncLocationData stop its
        // loop.
        return APIUtils.INSTANCE.sendLocationData(getApplicationContext(), token, driverLocation, 3);
    }

    /**
     * Uploads pending checkpoints and then failed location rows for one booking. As an inner
     * class, it reaches the enclosing service's getApplicationContext as well as its own context
     * field.
     */
    private class SyncRunner extends Thread {
        private final Context context;

        private SyncRunner(Context context) {
            this.context = context;
        }

        @Override
        public void run() {

            // Returns before the try, so the flag reset at the end runs only for a runner that got
            // past this check.
            WrapperApplication wrapperApplication = (WrapperApplication) getApplicationContext();
            if (wrapperApplication.isSyncRunning())
                return;

            try {

                if(Utils.hasNetwork(context)) {
                    DriverLocationDAO driverLocationDAO = TransactionDBManager.getInstance(context).getDriverLocationDAO();
                    BookingSession bookingSession = GlobalData.getInstance(context).getBookingSession();
                    String bookingId = null;
                    if(bookingSession != null){
                        bookingId = bookingSession.getBooking_Id();
                    }else {
                        // Without a session, the first booking id listed for the DriverLocation
                        // table is used.
                        bookingId = DriverLocationDAO.getBookingList(context, DriverLocation.class.getSimpleName()).get(0);
                    }

                    if(bookingId != null) {
                        AppLogger.LOG.info("Starting SyncService.");

                        // The flag is set only once a booking id is found, but it is cleared at
                        // the end on every path that reaches the try.
                        wrapperApplication.setSyncRunning(true);

                        AppLogger.LOG.info("syncCheckPoints() is called (SyncService.java)");
                        // Checkpoints are sent before the location rows for the same booking.
                        WebHandler.syncCheckPoints(getApplicationContext(), bookingId, bookingSession, driverLocationDAO, true, "false");
                        syncLocationData(bookingId);
                    }
                }

            } catch (Exception ignored) { }

            wrapperApplication.setSyncRunning(false);
        }

        /**
         * Sends each row from syncRowPoints one at a time and records its attempt count, time and
         * status. A missing token clears the login state, as the 801 branch does. The session is
         * re-read for every row, so a booking switch or a recorded CUSTOMER_BOARDED point restarts
         * the query.
         */
        private void syncLocationData(String bookingId) {
            UserOtpToken token = AppConstants.INSTANCE.getToken(getApplicationContext());

            if (token == null) {
                BookingDAO.updateStickyBooking(getApplicationContext(), bookingId, null);

                PreferencesUtil.remove(getApplicationContext(), "phoneNumberKey");
                PreferencesUtil.remove(getApplicationContext(), "*TM@6S3!Un^ay_Q-7s");
                PreferencesUtil.remove(getApplicationContext(), "appInitializedKey");
                PreferencesUtil.putLong(getApplicationContext(), "stepKey", -1L);
                PreferencesUtil.remove(getApplicationContext(), "destinationKey");
                PreferencesUtil.remove(getApplicationContext(), "BILL_SUMMARY");

                DialogActivity.clearSession(getApplicationContext(), true);

                return;
            }

            // Guards the loop, which calls equals on bookingId.
            if (bookingId == null) return;

            Iterator<DriverLocation> driverLocationList = null;
            int success = 0, failed = 0;

            try {
                final TransactionDBManager transactionDBManager = TransactionDBManager.getInstance(context);
                DriverLocationDAO driverLocationDAO = transactionDBManager.getDriverLocationDAO();
                driverLocationList = syncRowPoints(driverLocationDAO, bookingId, null);
                while (driverLocationList.hasNext()) {
                    DriverLocation driverLocation = driverLocationList.next();

                    BookingSession bookingSession = GlobalData.getInstance(context).getBookingSession();
                    if (bookingSession != null) {
                        // The session has moved to another booking: follow it and restart the
                        // query after that booking's boarded point, if one exists.
                        if (!bookingId.equals(bookingSession.getBooking_Id())) {
                            bookingId = bookingSession.getBooking_Id();
                            closeIterator(driverLocationList);
                            driverLocationList = syncRowPoints(driverLocationDAO, bookingId, driverLocationDAO.getDriverState(bookingId, DriverState.CUSTOMER_BOARDED.name()));
                            continue;
                        }

                        DriverLocation boardedTripPoint = driverLocationDAO.getDriverState(bookingId, DriverState.CUSTOMER_BOARDED.name());
                        // Rows recorded before the boarded point are skipped by requerying from
                        // after it; their status is left unchanged.
                        if (boardedTripPoint != null && driverLocation.getId() < boardedTripPoint.getId()) {
                            closeIterator(driverLocationList);
                            driverLocationList = syncRowPoints(driverLocationDAO, bookingId, boardedTripPoint);
                            continue;
                        }
                    }

                    SingleHttpResponse singleHttpResponse = sendToServer(token, driverLocation);

                    // A null response stops the upload. Rows not yet reached are left for the next
                    // pass.
                    if (singleHttpResponse == null) break;

                    AppLogger.LOG.info("APIUtils.sendLocationData() response code " + singleHttpResponse.getStatusCode() + " for action_no " + singleHttpResponse.getActionNo());

                    // Only ERR_SERVER_FAILED counts as an error; any other code marks the row
                    // SUCCESS.
                    boolean isError = singleHttpResponse.getStatusCode() == APIStatusCodes.ERR_SERVER_FAILED.getCode();

                    // Example: a row with syncAttempt 2 that fails again is saved with 3, and
                    // syncRowPoints then excludes it through ne("syncAttempt", 3).
                    driverLocation.setSyncAttempt(driverLocation.getSyncAttempt() + 1);
                    driverLocation.setLastSyncTime(System.currentTimeMillis());
                    driverLocation.setSyncStatus(isError ? SyncStatus.FAILED : SyncStatus.SUCCESS);

                    if (isError)
                        AppLogger.LOG.error("Error synchronizing DriverLocation_new details - " + driverLocation.toString());

                    if (driverLocationDAO.update(driverLocation) == 1)
                        AppLogger.LOG.info("SyncStatus driverlocation Table :" + (isError ? SyncStatus.FAILED : SyncStatus.SUCCESS));
                    else
                        AppLogger.LOG.error("SyncStatus driverlocation Table failed :" + (isError ? SyncStatus.FAILED : SyncStatus.SUCCESS));

                    // Each row gets a pause here and another one-second Thread.sleep at the end of
                    // the loop, spacing out the uploads.
                    ThreadUtils.sleepInSec(1);

                    if (!isError) {
                        success++;
                        AppLogger.LOG.info("DriverLocation_new Sync Success: " + driverLocation.toString());
                    } else {
                        failed++;
                        AppLogger.LOG.info("DriverLocation_new Sync Failed: " + driverLocation.toString());
                    }
                    Thread.sleep(1 * 1000);
                }
            } catch (Exception e) {
                AppLogger.LOG.error(e.getMessage());
            } finally {
                // Closes the current cursor, including one that replaced an earlier cursor during
                // the loop.
                closeIterator(driverLocationList);
            }
            if (success > 0 || failed > 0)
                AppLogger.LOG.info("DriverLocation_new Details Sync - Success: " + success + " Failed: " + failed);

        }

        private void closeIterator(Iterator<DriverLocation> iterator) {
            // Only an ORMLite CloseableIterator needs closing. instanceof is false for null, so a
            // null iterator is ignored.
            if (iterator instanceof CloseableIterator) {
                ((CloseableIterator<?>) iterator).closeQuietly();
            }
        }

        /**
         * Builds the query for rows still to upload: this booking, FAILED status, checkpoint
         * ONGOING or AT_ONGOING, valid at least 1 and syncAttempt not 3, in ascending id order.
         * With a boarded point, only ids after it are returned. The returned iterator holds a
         * database cursor until it is closed.
         */
        private Iterator<DriverLocation> syncRowPoints(DriverLocationDAO driverLocationDAO, String bookingId, DriverLocation boardedTripPoint) throws Exception {

            QueryBuilder<DriverLocation, Integer> queryBuilder = driverLocationDAO.queryBuilder();
            Where<DriverLocation, Integer> wherePrepare = queryBuilder.where();
            wherePrepare.and(wherePrepare.eq("bookingId", bookingId),
                    wherePrepare.eq("syncStatus", SyncStatus.FAILED),
                    wherePrepare.in("checkpoint", DriverState.ONGOING.name(), DriverState.AT_ONGOING.name()),
                    wherePrepare.ge("valid", 1),
                    wherePrepare.ne("syncAttempt", 3));
            if (boardedTripPoint != null) {
                // Appends one more AND clause to the combined condition above.
                wherePrepare.and().gt("id", boardedTripPoint.getId());
            }

            queryBuilder.orderBy("id", true);
            return driverLocationDAO.getWrappedIterable(queryBuilder.prepare()).closeableIterator();
        }
    }

    /**
     * Uploads the rows of each table in syncTable for the session's booking, or for the first
     * listed booking. A run is skipped while WrapperApplication's event-sync flag is set.
     */
    private static class SyncTable extends Thread {

        private final Context context;

        /**
         * Only EventInfo is listed, and syncToServer sends only that class.
         */
        private final Class[] syncTable = { EventInfo.class };

        private SyncTable(Context context) {
            this.context = context;
        }


        /**
         * Requires a token. Lists the booking's rows and marks exactly that list SUCCESS when the
         * response is non-null and its code is not 502; a null or 502 response leaves the rows for
         * a later pass. Every exception is swallowed.
         */
        private void syncData(Class daoClass){
            UserOtpToken token = AppConstants.INSTANCE.getToken(context);

            if(token != null ) {
                try{

                    BookingSession bookingSession = GlobalData.getInstance(context).getBookingSession();

                    BaseDaoUpdateImpl daoImpl = TransactionDBManager.getInstance(context).getDaoByClass(daoClass);

                    String bookingId = null;
                    if(bookingSession != null){
                        bookingId = bookingSession.getBooking_Id();
                    }else {
                        // Without a session, the first booking listed for this table's simple
                        // class name is used.
                        List<String> bookingList = DriverLocationDAO.getBookingList(context, daoClass.getSimpleName());
                        bookingId = bookingList.get(0);
                    }

                    if(bookingId != null) {

                        List<Object> objectList = daoImpl.listByBookingId(bookingId);

                        final HttpResponse httpResponse = syncToServer(daoClass,bookingId,objectList);
                        if (httpResponse != null && httpResponse.getStatusCode() != 502) {
                            daoImpl.updateSyncStatus(objectList, bookingId, SyncStatus.SUCCESS);
                        }
                    }
                }catch (Exception e){
                }
            }

        }


        /**
         * Returns null for any class other than EventInfo, or when the send throws.
         */
        private HttpResponse syncToServer(Class daoClass,String bookingId,List objectList) {

            try {
                if(daoClass.equals(EventInfo.class)) {
                    return APIUtils.INSTANCE.sendEventInfo(context,  bookingId,objectList);
                }
            }catch (Exception e){
            }
            return null;
        }

        @Override
        public void run() {

            // Relies on context being the application object, which syncTable supplies.
            WrapperApplication wrapperApplication = (WrapperApplication) context;
            if (wrapperApplication.isSyncEventRunning())
                return;

            try {

                for(Class daoClass : syncTable) {

                    // Network is checked before each table, and the flag is set before that table
                    // is synced.
                    if (Utils.hasNetwork(context)) {

                        AppLogger.LOG.info("Starting SyncService.");

                        wrapperApplication.setSyncEventRunning(true);
                        syncData(daoClass);
                    }
                }
            } catch (Exception ignored) { }

            // Cleared after the loop, even when no table was synced.
            wrapperApplication.setSyncEventRunning(false);
        }
    }

}
