/*
 * Records each detected-activity broadcast against the current booking and, near the end of the
 * day, decides whether to remind the driver to end the trip. onReceive accepts only
 * "activityIntent" broadcasts while GlobalData holds a booking session and stores one ActivityInfo
 * row per broadcast. Inside the check window it counts the stored rows, and a mostly active log
 * offers an end-trip prompt whose positive answer runs EndDayTripAsyncTask. That task writes or
 * reuses a checkpoint, advances the session's driver state and syncs checkpoints in the
 * background, then onPostExecute acts on the returned code. The session, the DAO and the
 * check-time fields are set in onReceive and read by the task and getNextBookingState.
 */
package com.lorbera.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.AsyncTask
import android.util.Log
import com.lorbera.app.activities.DialogActivity
import com.lorbera.app.activities.TripActivity
import com.lorbera.db.BookingDAO
import com.lorbera.db.DriverLocationDAO
import com.lorbera.db.TransactionDBManager
import com.lorbera.driver.app.R
import com.lorbera.gps.DriverTrackingService
import com.lorbera.model.ActivityInfo
import com.lorbera.model.BookingSession
import com.lorbera.model.EmptyLocationItem
import com.lorbera.model.business.DriverState
import com.lorbera.net.WebHandler
import com.lorbera.net.api.APIUtils
import com.lorbera.net.api.SyncStatus
import com.lorbera.utils.AppLogger
import com.lorbera.utils.GlobalData
import com.lorbera.utils.PreferencesUtil
import com.lorbera.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ActivityDataReceiver : BroadcastReceiver() {
    /**
     * Set on every accepted broadcast in onReceive; the task dereferences it with !!, so the task
     * must only be created after onReceive has run.
     */
    private var driverLocationDAO: DriverLocationDAO? = null
    /**
     * Hour and minute at which the daily check window opens; onReceive moves the minute from 0 to
     * 30 and then to 59 each time a check finds too little activity, and leaves it at 59 after
     * that.
     */
    private var nextCheckHrs: Int = 23
    private var nextCheckMinutes: Int = 0

    /**
     * Read from GlobalData on each accepted broadcast; the task's field initializers use it with
     * !!, so it must be non-null when the task is constructed.
     */
    var bookingSession: BookingSession? = null

    private inner class EndDayTripAsyncTask(val context: Context) :
            AsyncTask<String, String, Int>() {
        private var currentActionNo: Int = 0
        private var nextState: DriverState? = null
        /**
         * Captured once at construction, so the checkpoint's clientTime, the added total time and
         * the empty critical point all use the same instant.
         */
        private val currentDate = Date().time
        /**
         * State before the task advances it; doInBackground reads the session's driverState again
         * to get the action number.
         */
        private var currentState: DriverState? = bookingSession!!.driverState

        /**
         * Runs on the main thread with the code from doInBackground: 1 when nothing was done or a
         * step failed, 2 when GPS must be awaited, and any other value comes from
         * WebHandler.syncCheckPoints.
         */
        override fun onPostExecute(results: Int?) {
            super.onPostExecute(results)
            when {
                // Nothing to do for these results
                results == 807 ||
                        results == 502 ||
                        results == 309 ||
                        results == 806 ||
                        results == 805 ||
                        results == 803 ||
                        results == 802 ||
                        results == 804 ||
                        results == 809 -> {

                }

                // Clear session and show booking update option in sticky notification
                results == 801 -> {

                    // Removes the stored login, initialization, destination and bill-summary keys
                    // and resets stepKey to -1 before the booking is marked sticky and the session
                    // is cleared.
                    PreferencesUtil.remove(context, "phoneNumberKey")
                    PreferencesUtil.remove(context, "*TM@6S3!Un^ay_Q-7s")
                    PreferencesUtil.remove(context, "appInitializedKey")
                    PreferencesUtil.putLong(context, "stepKey", -1L)
                    PreferencesUtil.remove(context, "destinationKey")
                    PreferencesUtil.remove(context, "BILL_SUMMARY")
                    // Show Booking update option in sticky notification and clear session
                    val stickyMsg = context.getResources().getString(R.string.device_not_authenticated)

                    // Reads the booking id while bookingSession is still set, before clearSession
                    // runs on the next line.
                    BookingDAO.updateStickyBooking(context, bookingSession!!.booking_Id, stickyMsg)

                    DialogActivity.clearSession(context, true)

                }

                results == 1 -> {

                }

                // Reached when the last checkpoint's gpsSource matches neither the gps nor the
                // network string; an empty critical point is stored instead of a checkpoint row.
                results == 2 -> {

                    // Need to wait for GPS

                    Utils.notifyDriverTrackService(context, currentState!!.name)

                    // This condition is to avoid wrong addition of time
                    // i.e. the travelled time from Start Day to Start trip should NOT be calculated
                    if (currentState != DriverState.START_DAY_TRIP) {

                        // Time since the latest empty critical point; for example, a last point at
                        // 10:00:00 and currentDate at 10:05:00 adds 300000 ms, and an empty list
                        // adds 0.
                        val milliSeconds = if (bookingSession!!.emptyCriticalPoints.isNotEmpty())
                            currentDate -
                                    bookingSession!!.emptyCriticalPoints[bookingSession!!.emptyCriticalPoints.size -
                                            1].clientTime
                        else
                            0L

                        bookingSession!!.addTotalTime(milliSeconds)
                    }

                    // Store empty critical point in session
                    bookingSession!!.addEmptyCriticalPoints(
                            EmptyLocationItem(currentState,
                                    currentDate, bookingSession!!.getDay(null)))


                    // End of the day trip: report it and move on to the next day
                    if (currentState == DriverState.END_DAY_TRIP) {

                        // The report is produced before the day counter is incremented, so it
                        // covers the day that is ending.
                        Utils.end_day_report(context, bookingSession)
                        bookingSession!!.setDay(bookingSession!!.getDay(null) + 1)

                    }

                    // nextState was computed in doInBackground before it returned 2, so it is set
                    // when this branch runs.
                    bookingSession!!.previousState = currentState
                    bookingSession!!.driverState = nextState

                    // Add updated booking session to application instance
                    GlobalData.getInstance(context).bookingSession = bookingSession
                }
            }


        }

        /**
         * Runs off the main thread; only action numbers 4 and 5 do work here, and every other path
         * ends in the final return 1.
         */
        override fun doInBackground(vararg params: String?): Int? {

            try {

                val bookingID = bookingSession!!.booking_Id

                val lastCheckPoint = bookingSession!!.lastCheckPoint
                val driverState = bookingSession!!.driverState

                currentActionNo = APIUtils.getActionNo(driverState)

                AppLogger.LOG.info("Current Action")
                AppLogger.LOG.info(currentActionNo.toString())

                // For action 5 the method returns 1 if previousDayDate already equals today's
                // dd/MM/yyyy date; otherwise it stores today's date and still falls through to the
                // final return 1.
                if (currentActionNo == 5) {
                    val timeNow = SimpleDateFormat("dd/MM/yyyy").format(Date())
                    Log.d("Date", timeNow)
                    val previousDayDate: String? = bookingSession!!.previousDayDate
                    Log.d("Prev Date", previousDayDate.toString())
                    if (previousDayDate != null && previousDayDate.equals(timeNow, ignoreCase = true)) {
                        // The day trip was already ended today
                        return 1
                    } else {
                        println("Setting previous day date")
                        println(timeNow)
                        // Store the date on which the day trip was ended
                        bookingSession!!.previousDayDate = timeNow
                    }
                }

                if (currentActionNo == 4) {

                    // Looks up the stored location for this booking; it decides below whether a
                    // new row is inserted and how much time is added.
                    val currentLocation = DriverTrackingService.currentStateLocation(context, bookingID, DriverState.ONGOING)

                    // False only when a stored location exists and its checkpoint is END_TRIP; in
                    // that case no row is inserted and the existing data is synced.
                    val isNewPoint = !(currentLocation != null && currentLocation.checkpoint == DriverState.END_TRIP.name)

                    val tripStartDate = bookingSession?.booking!!.trip_start_date
                    val startTime = bookingSession?.booking!!.start_time

                    // The parsed date is not kept.
                    Utils.getDateFromString(tripStartDate, startTime)

                    // Computed before the GPS check, so the result-2 path in onPostExecute also
                    // has it.
                    nextState = getNextBookingState(bookingSession!!)

                    Log.d("Action", "" + currentActionNo)
                    if (lastCheckPoint!!.gpsSource == context.getString(R.string.gps) ||
                            lastCheckPoint.gpsSource == context.getString(R.string.network)) {

                        // Set ClientTime time
                        // This is done irrespective of whether a
                        // new point is being sent or existing point is being synced
                        if (currentState == DriverState.START_DAY_TRIP || currentState == DriverState.START_TRIP) {

                            // Every time a trip starts, we need to set the travelled times back to zero
                            lastCheckPoint.travelledTime = 0.0

                        } else {
                            // For a new point, adds the time since the stored location; for
                            // example, a stored clientTime 600000 ms before currentDate adds
                            // 600000 ms, and an existing point adds 0.
                            if (currentLocation != null) {

                                bookingSession!!.addTotalTime(
                                        if (isNewPoint)
                                            currentDate - currentLocation.clientTime
                                         else
                                          0L
                                                                                )

                                // Travelled time is the accumulated total time of the session
                                lastCheckPoint.travelledTime = bookingSession!!.totalTime.toDouble()

                                // Add updated booking session to application instance.
                                GlobalData.getInstance(context).bookingSession = bookingSession

                            }
                        }

                        // The row is marked FAILED with zero sync attempts before syncCheckPoints
                        // runs.
                        lastCheckPoint.clientTime = currentDate
                        lastCheckPoint.checkpoint = currentState!!.name
                        lastCheckPoint.syncStatus = SyncStatus.FAILED
                        lastCheckPoint.bookingId = bookingID
                        lastCheckPoint.valid = 1
                        lastCheckPoint.syncAttempt = 0
                        lastCheckPoint.day = bookingSession!!.getDay(null)

                        try {
                            if (isNewPoint) {
                                // Add new check point into the table
                                if (driverLocationDAO!!.create(lastCheckPoint) != 1) {
                                    AppLogger.LOG.error("failed driverlocation Table :$lastCheckPoint")
                                    return 1
                                }
                            }

                            AppLogger.LOG.info("Create or Update driverlocation Table (ActivityDataReceiver.kt) :$lastCheckPoint")
                            // END_TRIP leaves the session state unchanged here; only the track
                            // service is notified and the sync runs.
                            if (currentState != DriverState.END_TRIP) {
                                bookingSession!!.previousState = currentState
                                bookingSession!!.driverState = nextState

                                if (currentState == DriverState.END_DAY_TRIP) {
                                    Utils.end_day_report(context, bookingSession)
                                    bookingSession!!.setDay(bookingSession!!.getDay(null) + 1)

                                    // Also, end the current trip (as it has ended) by clearing destination
                                    PreferencesUtil.remove(context, "destinationKey")
                                }

                                // Add updated booking session to application instance
                                GlobalData.getInstance(context).bookingSession = bookingSession

                                // Schedule the notification for the booking when a new day trip starts
                                if (currentState == DriverState.START_DAY_TRIP) {
                                    // The stored next-day pickup value is removed before a new
                                    // notification is scheduled for the booking.
                                    PreferencesUtil.remove(context, "NEXTDAY_PICKUP")
                                    Utils.scheduleNotification(context, bookingSession!!.booking, true)
                                }
                            }

                            Utils.notifyDriverTrackService(context, currentState!!.name)
                            AppLogger.LOG.info("syncCheckPoints() is called (ActivityDataReceiver.kt)")
                            // Its return value becomes the code handled in onPostExecute.
                            return WebHandler.syncCheckPoints(context, bookingSession!!.booking_Id, bookingSession, driverLocationDAO, true, "false")
                        } catch (e: Exception) {
                            // Any exception while writing, advancing or syncing returns 1, so
                            // onPostExecute does nothing.
                            AppLogger.LOG.error("Exception : " + e.message)
                            e.printStackTrace()
                            return 1
                        }

                    } else {

                        // Need to wait for GPS
                        return 2

                    }


                }

            } catch (exep: Exception) {
                // Also catches failures of the !! dereferences above; the method then falls
                // through to return 1.
                AppLogger.LOG.error(exep.localizedMessage)
                exep.printStackTrace()
            }

            return 1
        }

    }

    /**
     * Ignores null intents, other actions and broadcasts while no booking session is held.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == "activityIntent") {
            bookingSession = GlobalData.getInstance(context).bookingSession
            if (bookingSession == null)
                return

            driverLocationDAO = TransactionDBManager.getInstance(context).driverLocationDAO

            AppLogger.LOG.debug("Received new activity data (ActivityDataReceiver.kt)")
            //Receiving the type and confidence from the intent object
            val type = intent.getIntExtra("type", -1)
            val confidence = intent.getIntExtra("confidence", 0)

            AppLogger.LOG.debug("Log-Type (ActivityDataReceiver.kt): $type")
            AppLogger.LOG.debug("Log-Confidence (ActivityDataReceiver.kt): $confidence")

            // One row per broadcast, marked PROGRESS with zero attempts.
            val DetectedActivityInfo = ActivityInfo()
            DetectedActivityInfo.activity = type

            //Get date from system
            val date = Date()
            @SuppressLint("SimpleDateFormat") val dateForDB = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val timeDB = dateForDB.format(date)


            //Setting date for DetectedActivityInfo (when activity was logged)
            //Setting booking ID for DetectedActivityInfo
            val activityInfoDAO = TransactionDBManager.getInstance(context).activityInfoDAO
            DetectedActivityInfo.date = timeDB
            DetectedActivityInfo.bookingId = bookingSession!!.booking_Id
            DetectedActivityInfo.syncStatus = SyncStatus.PROGRESS
            DetectedActivityInfo.syncAttempt = 0
            DetectedActivityInfo.lastSyncTime = System.currentTimeMillis().toFloat()

            AppLogger.LOG.debug("Log-Activity date (ActivityDataReceiver.kt): " + DetectedActivityInfo.date)
            AppLogger.LOG.debug("Log-Booking ID (ActivityDataReceiver.kt): " + DetectedActivityInfo.bookingId)
            AppLogger.LOG.debug("Log-Activity (ActivityDataReceiver.kt): " + DetectedActivityInfo.activity)

            //Updating the log table in DB
            activityInfoDAO.create(DetectedActivityInfo)



            val calendar = Calendar.getInstance()
            calendar.time = date
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)

            // True at hour 23 from nextCheckMinutes on, or at any minute of hour 0; with
            // nextCheckMinutes 30, a broadcast at 23:10 is skipped and one at 23:35 runs the
            // check.
            if ((hour == nextCheckHrs && minute >= nextCheckMinutes) || (hour == 0)) {
                AppLogger.LOG.debug("Reached the timeout")
                val detectedActivityInfo = activityInfoDAO.listByBookingId(bookingSession!!.booking_Id)
                AppLogger.LOG.debug("Size")
                AppLogger.LOG.debug(detectedActivityInfo.size.toString())
                var stillCount = 0
                for (activityInfo in detectedActivityInfo) {
                    AppLogger.LOG.debug(activityInfo.activity.toString())
                    // Types 0 and 1 are counted as still; every other type counts as active.
                    if (activityInfo.activity == 0 || activityInfo.activity == 1)
                        stillCount++
                }
                // Integer percentage of active rows; for example, 7 rows with 2 still gives 500 /
                // 7 = 71, which takes the prompt branch.
                val activePercentage = (detectedActivityInfo.size - stillCount) * 100 / detectedActivityInfo.size

                if (activePercentage >= 70) {

                    // The prompt needs both the running flag and a non-null instance; the rows are
                    // not deleted in this branch, so later broadcasts in the window check again.
                    if (TripActivity.isActivityRunning) {
                        val tripActivity = TripActivity.instance

                        AppLogger.LOG.debug("TripActivity is running. showing popup (ActivityDataReceiver.kt)")
                        if (tripActivity != null) {
                            Utils.showPrompt(tripActivity, tripActivity.getString(R.string.reminder),
                                    tripActivity.getString(R.string.please_end_trip), DialogInterface.OnClickListener { dialogInterface, i ->
                                if (i == DialogInterface.BUTTON_POSITIVE) {
                                    // The task is created with the receiver's context and uses the
                                    // bookingSession and DAO set by onReceive.
                                    EndDayTripAsyncTask(context!!).execute()
                                }
                            }, "Yes", "No")
                        }
                    } else {
                        AppLogger.LOG.debug("TripActivity not running. Can't show popup (ActivityDataReceiver.kt)")
                    }
                } else {

                    // Remind the driver to end the trip
                    val tripActivity = TripActivity.instance
                    if (tripActivity != null) {
                        Utils.showPrompt(tripActivity, tripActivity.getString(R.string.reminder),
                                tripActivity.getString(R.string.end_trip_message), false)
                    }

                    //Delete existing log records
                    activityInfoDAO.deleteByBookingId(bookingSession!!.booking_Id)

                    // Moves the next check from 23:00 to 23:30 and then to 23:59; at 23:59 neither
                    // branch matches, so the time stays.
                    if (nextCheckHrs == 23 && nextCheckMinutes == 0) {
                        AppLogger.LOG.debug("Starting second tracking")
                        nextCheckMinutes = 30
                    } else if (nextCheckHrs == 23 && nextCheckMinutes == 30) {
                        AppLogger.LOG.debug("Starting third tracking")
                        nextCheckHrs = 23
                        nextCheckMinutes = 59
                    }
                }
            }
        }
    }

    /**
     * Compares the session's current day with the booking's num_days; day 3 of 3 gives TRIP_OVER
     * and day 2 of 3 gives START_DAY_TRIP.
     */
    private fun getNextBookingState(bookingSession: BookingSession): DriverState {

        val dayTrip = bookingSession.getDay(null)
        val tripDays = bookingSession.booking.num_days

        if (dayTrip >= tripDays)
            return DriverState.TRIP_OVER

        return DriverState.START_DAY_TRIP

    }

}
