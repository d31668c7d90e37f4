/*
 * Keeps bookings in a Room database and drives the local side of abandoning a trip. The companion
 * caches one DAO, built on first use, and every helper fetches it through getNewBookigDAO.
 * updateStickyBooking saves the error code and marks the stored booking and the matching in-memory
 * session as abandoned. It then sends a report and stamps the newest driver location row with the
 * ABANDON_TRIP checkpoint. Room rejects main-thread queries unless the builder allows them, so
 * these helpers must run off the main thread.
 */
package com.lorbera.db.room.booking

import android.content.Context
import android.content.Intent
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lorbera.db.room.driver_location.NewDriverLocationDatabase
import com.lorbera.gps.DriverTrackingService
import com.lorbera.model.business.BookingType
import com.lorbera.model.business.DriverState
import com.lorbera.net.api.SyncStatus
import com.lorbera.sync.ReportService
import com.lorbera.sync.SyncService
import com.lorbera.utils.AppLogger
import com.lorbera.utils.PreferencesUtil
import com.dorleren.models.NewBookingSession
import com.dorleren.utils.NewGlobalData
import com.dorleren.utils.NewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Database(
    entities = [NewBooking::class],
    version = 2,
    exportSchema = false
)
abstract class NewBookingDatabase : RoomDatabase() {

    abstract fun newBookingDao(): NewBookingDAO

    companion object {
        /**
         * Holds the DAO, not the database; it stays null until the first getNewBookigDAO call.
         */
        private var db: NewBookingDAO? = null
        fun getNewBookigDAO(context: Context): NewBookingDAO {
            if (db == null) {
                // Opens the database file named "NewBooking"; later calls reuse the cached DAO.
                db = Room.databaseBuilder(context, NewBookingDatabase::class.java, "NewBooking")
                    .build()
                    .newBookingDao()
            }
            return db!!

        }


        fun addBookingDetails(context: Context, booking: NewBooking) {
            // Example: "Trip_not_started" gives UPCOMING; any other value, null included, gives
            // ONGOING.
            booking.bookingStatus =
                if (booking.tripRunningStatus == "Trip_not_started")
                    BookingType.UPCOMING.name else BookingType.ONGOING.name
            getNewBookigDAO(context).insertOrUpdate(booking)
        }

        fun updateStickyBooking(context: Context, bookingId: String, errorMsg: String) {
            AppLogger.LOG.info("updateStickyBooking BookingDAO.java BookingID : $bookingId Error msg  $errorMsg")
            PreferencesUtil.putString(context, "ABANDON_RES_CODE", errorMsg)
            NewUtils.notifyDriverTrackerService(context, DriverState.ABANDON_TRIP.name)
            val newBookigDAO = getNewBookigDAO(context)
            val newBooking = newBookigDAO.getBookingById(bookingId)
            // If no stored booking has this id, nothing is written here, but the steps below still
            // run.
            if (newBooking != null) {
                newBooking.bookingStatus = BookingType.ABANDON.name
                newBookigDAO.insertOrUpdate(newBooking)
            }
            SyncService.syncTable(context)
            val bookingSession = NewGlobalData.getInstance(context).bookingSession
            if (bookingSession != null) {
                val booking = bookingSession.booking
                // The session must carry a booking, since !! throws otherwise; only a session for
                // this bookingId is changed.
                if (booking!!.bookingId == bookingId) {
                    // Saves the current state before overwriting it, so the prior state is not
                    // lost.
                    bookingSession.previousState = bookingSession.driverState
                    bookingSession.driverState = DriverState.ABANDON_TRIP
                    AppLogger.LOG.info("BookingDAO trip state change 01")
                    // Writes the changed session back to the global store.
                    NewGlobalData.getInstance(context).setNewBookingSession(bookingSession)
                    sendReport(context, bookingSession, "abandon trip")
                }
            }

            val newDriverLocationDatabase = NewDriverLocationDatabase.getNewBookigDAO(context)
            val newDriverLocation = DriverTrackingService.currentStateLocation(context, bookingId, arrayOf(DriverState.AT_ONGOING, DriverState.ONGOING))
            // The newest stored row is rewritten only when currentStateLocation returns a location
            // for this booking.
            if (newDriverLocation != null) {
                // Rows come back in id order, so last() is the newest one; it throws if this
                // booking has no location rows.
                val latestDriverLocation =
                    newDriverLocationDatabase.getDriverLocationByBookingId(bookingId)
                        .last()
                // The checkpoint is read from the returned location but written to the newest
                // stored row, which can be a different object.
                if (newDriverLocation.checkpoint != DriverState.ABANDON_TRIP.name) {
                    latestDriverLocation.checkpoint = DriverState.ABANDON_TRIP.name
                    AppLogger.LOG.info("BookingDAO trip state change 02")
                    latestDriverLocation.capturedTime = System.currentTimeMillis()
                    latestDriverLocation.valid = 1
                    // The row keeps its id, so the update overwrites that row instead of adding a
                    // new one.
                    newDriverLocationDatabase.update(latestDriverLocation)
                }
                if (newDriverLocation.syncStatus != SyncStatus.SUCCESS) {
                    CoroutineScope(Dispatchers.IO).launch {
                    }
                }
            }
        }

        /**
         * Starts ReportService with the type under both "report_type" and the DriverState class
         * simple name; the session's booking must not be null.
         */
        fun sendReport(context: Context, bookingSession: NewBookingSession, type: String) {
            val bookingIntent = Intent(context, ReportService::class.java)
            bookingIntent.putExtra("report_type", type)
            bookingIntent.putExtra("booking_id", bookingSession.booking!!.bookingId)
            bookingIntent.putExtra(DriverState::class.java.simpleName, type)
            context.startService(bookingIntent)
        }
    }


}
