/*
 * Routes alarm broadcasts by their integer MODE extra. Mode 0 starts the activity tracking service
 * when the session's action number is 4, and any other value starts TripAlarmIntentService.
 * Intents without extras are only logged.
 */
package com.lorbera.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.lorbera.net.api.APIUtils
import com.lorbera.sync.TripAlarmIntentService
import com.lorbera.utils.AppLogger
import com.lorbera.utils.GlobalData
import com.lorbera.utils.Utils

class AlarmBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        AppLogger.LOG.debug("Received alarm")
        // Every extra is logged as a key and value pair before the mode is read.
        if (intent.extras != null) {
            AppLogger.LOG.debug(intent.extras!!.toString())
            var key: String
            for (s in intent.extras!!.keySet()) {
                key = s
                AppLogger.LOG.debug(key + " " + intent.extras!!.get(key))
            }

            when {
                // Bundle.getInt returns 0 for a missing key, so an alarm without a MODE extra also
                // takes this branch.
                intent.extras!!.getInt(KEY_MODE) == MODE_ACTIVITY_TRACKING -> {
                    AppLogger.LOG.debug("Mode: Activity Tracking")
                    try {
                        val session = GlobalData.getInstance(context).bookingSession
                        // Tracking starts only for action number 4. Exceptions are caught and logged so
                        // the receiver does not crash.
                        if (session != null && APIUtils.getActionNo(session.driverState) == 4) {
                            Utils.startActivityTrackService(context)
                        }
                    } catch (e: Exception) {
                        AppLogger.LOG.debug("Activity tracking start failed: " + e.toString())
                    }

                }
                else -> {
                    AppLogger.LOG.debug("Mode: Notification")
                    val intent = Intent(context, TripAlarmIntentService::class.java)
                    // From Android O on, the service is started through startForegroundService;
                    // older versions use startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(intent)
                    } else {
                        context.startService(intent)
                    }
                }
            }
        }
    }

    /**
     * Only MODE_ACTIVITY_TRACKING is compared in onReceive; MODE_NOTIFICATION and any other
     * non-zero value reach the notification branch.
     */
    companion object {
        val KEY_MODE = "MODE"
        val MODE_ACTIVITY_TRACKING = 0
        val MODE_NOTIFICATION = 1
    }
}
