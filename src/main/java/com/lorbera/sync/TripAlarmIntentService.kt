/*
 * Runs as a foreground service that reads every stored booking from the local database and passes
 * each one to Utils.scheduleNotification with false. onCreate promotes the service to the
 * foreground before any intent is handled. An exception raised during the read or inside the loop
 * is printed and swallowed, and it ends the loop, so later bookings in that run are not scheduled.
 */
package com.lorbera.sync

import android.app.IntentService
import android.content.Intent
import android.util.Log
import com.lorbera.db.TransactionDBManager
import com.lorbera.utils.AppLogger
import com.lorbera.utils.NotificationCreator
import com.lorbera.utils.Utils

class TripAlarmIntentService : IntentService(TripAlarmIntentService::class.java.simpleName) {

    override fun onCreate() {
        super.onCreate()
        // The id 10 identifies this service's ongoing notification.
        startForeground(10, NotificationCreator.getNotification(applicationContext))
    }

    override fun onHandleIntent(intent: Intent?) {
        try {
            val bookings = TransactionDBManager.getInstance(applicationContext).bookingDao.bookingDetails

            // A null or empty list from the DAO takes the else branch, which only logs and
            // schedules nothing.
            if (bookings != null && bookings.isNotEmpty()) {
                AppLogger.LOG.debug("Found bookings to display  notifications.Booking List Size (TripAlarmIntentService.kt): " + bookings.size)

                Log.d("TAG", "Log-Booking List Size (TripAlarmIntentService.kt): " + bookings.size)
                for (book in bookings) {
                    Utils.scheduleNotification(applicationContext, book, false)
                }
            } else {
                AppLogger.LOG.debug("Did not Find bookings to display  notifications (TripAlarmIntentService.kt).")

                Log.d("TAG", "Did not Find bookings to display  notifications (TripAlarmIntentService.kt).")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
