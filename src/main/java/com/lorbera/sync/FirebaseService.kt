/*
 * Handles incoming Firebase Cloud Messaging messages for the driver app. A message carrying a
 * notification block is shown as a local notification and stored, and nothing else runs. Otherwise
 * the "json" data entry is parsed, stripped of doubled backslashes and mapped by Gson to an
 * FCMPayload. A payload whose intent is 0 goes to userFacingActions, which either starts the
 * driver alert service or shows an order notification. Any other intent goes to backgroundActions,
 * which dispatches on the task key to restart tracking, send a location or start reports, and new
 * tokens are logged and passed to sendRegistrationToServer.
 */
package com.lorbera.sync

import android.content.Intent
import android.location.Location
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.ConfigurationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.lorbera.driver.app.R
import com.lorbera.gps.DriverTrackingService
import com.lorbera.gps.PreTripLocationTracker
import com.lorbera.model.BookingSession
import com.lorbera.model.DriverLocation
import com.lorbera.model.business.DriverState
import com.lorbera.net.api.APIUtils
import com.lorbera.utils.AppConstants
import com.lorbera.utils.AppLogger
import com.lorbera.utils.GlobalData
import com.lorbera.utils.UserFacingNotification
import com.lorbera.utils.Utils
import com.dorleren.services.AlertDriverForStatusChangeService

import org.json.JSONObject

import unnamed.FCMPayload

class FirebaseService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLogger.LOG.debug("FCM TAG BY ss FCM Received")

        AppLogger.LOG.debug("FCM MSG BODY "+remoteMessage.data)
        // A notification block wins: any data payload on the same message is ignored.
        if(remoteMessage.notification!=null)
        {
            updateContent(remoteMessage.notification!!)
            return
        }

        // The whole payload is expected as a JSON string under the data key "json".
        val fcmObject = JSONObject(remoteMessage.data["json"])
        Log.d("TAG", "Log-Remote msg Data " + remoteMessage.data)
        val objText: String = fcmObject.toString()
        // The literal denotes two backslash characters, so each such pair in the re-serialized
        // text is removed: a\\b becomes ab, while a lone \" escape is kept.
        val finalObjText: String = objText.replace("\\\\", "")
        Log.d(TAG, "Log-Replace all back slash and invalid double quotes : $finalObjText")

        val newFCMPayload = Gson().fromJson(finalObjText, FCMPayload::class.java)
        Log.d(TAG, "Log-payload intent " + newFCMPayload.intent)
        // Only intent 0 counts as user-facing; every other value is handled silently in
        // backgroundActions.
        if (newFCMPayload.intent == 0) {
            userFacingActions(newFCMPayload)
        } else {   //Logic For Silent FCMs
            backgroundActions(newFCMPayload)
        }
        remoteMessage.notification?.let {
            Log.d(TAG, "Log-Message Notification Body: ${it.body}")
        }
    }

    /**
     * Creating the channel on every call does not duplicate an existing channel ID, and below
     * Android 8 the compat call does nothing.
     */
    private fun updateContent(notif: RemoteMessage.Notification) {

        NotificationManagerCompat.from(applicationContext).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName("Notifications")
                .build()
        )
        val myBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(notif.title)
            .setContentText(notif.body)
            .setSmallIcon(R.drawable.ic_notifications_icon)
        val notification = myBuilder.build()

        val notificationManagerCompat = NotificationManagerCompat.from(applicationContext)
        // The fixed id 0 means each new notification replaces the one shown before it.
        notificationManagerCompat.notify(0,notification);
        // Only the title and body are stored; every other field is passed as an empty string or 0.
        Utils.onStoreNotification(
            applicationContext,
            notif.title,
            notif.body,
            "",
            "",
            "",
            "",
            "",
            0,
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )

    }

    private fun userFacingActions(payLoad: FCMPayload?) {
        // True only when the task key is exactly 6; a null payload or actions object makes it
        // false.
        val flag = payLoad?.actions?.taskKey == 6
        if (flag) {
            Log.e("AlerService@@11", "backgroundActions: ")
            val onTapStartMain = Intent(this, AlertDriverForStatusChangeService::class.java)

            // Reads the first locale in the device configuration and uses a substring test, so a
            // tag such as hi-IN takes the Hindi fields and en-US takes the default ones.
            val systemLocal = ConfigurationCompat.getLocales(resources.configuration)[0].toLanguageTag()
            if(systemLocal.contains("hi")) {

                // Every Hindi field falls back to an empty string when null, so the alert service
                // always receives a String extra for these four keys.
                onTapStartMain.putExtra(
                    "title_key",
                    if (payLoad.actions.title_hindi == null) {
                        ""
                    } else {
                        payLoad.actions.title_hindi
                    }
                )
                onTapStartMain.putExtra(
                    "message_key",
                    if (payLoad.actions.message_hindi == null) {
                        ""
                    } else {
                        payLoad.actions.message_hindi
                    }
                )
                onTapStartMain.putExtra(
                    "info_message_key",
                    if (payLoad.actions.info_message_hindi == null) {
                        ""
                    } else {
                        payLoad.actions.info_message_hindi
                    }
                )
                onTapStartMain.putExtra(
                    "voice_message_key",
                    if (payLoad.actions.message_voice_hindi == null) {
                        ""
                    } else {
                        payLoad.actions.message_voice_hindi
                    }
                )
            }else{
                // Unlike the Hindi branch, title, message and info are put as they are, so a null
                // field reaches the service as a null extra; only the voice message defaults to
                // empty.
                onTapStartMain.putExtra(
                    "title_key",
                        payLoad.actions.title
                )
                onTapStartMain.putExtra(
                    "message_key",
                        payLoad.actions.message
                )
                onTapStartMain.putExtra(
                    "info_message_key",
                        payLoad.actions.message_info
                )


                onTapStartMain.putExtra(
                    "voice_message_key",
                    if (payLoad.actions.message_voice == null) {
                        ""
                    } else {
                        payLoad.actions.message_voice
                    }
                )
            }
            onTapStartMain.action = "start_service_alert_driver_for_status_change_service"
            // From Android 8 a start from the background must go through startForegroundService,
            // and the started service then has to call startForeground itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(onTapStartMain)
            } else {
                startService(onTapStartMain)
            }

        }else {
            // Every task key other than 6 shows an order notification built from all action
            // fields, English and Hindi alike, plus languageCode.
            UserFacingNotification.displayCustomNotificationForOrders(
            applicationContext,
            payLoad!!.actions.title,
            payLoad.actions.message,
            payLoad.actions.message_info,
            payLoad.actions.languageCode,
            payLoad.actions.messageID,
            payLoad.actions.bookingId,
            payLoad.actions.reporting_time,
            payLoad.actions.notification_type,
            payLoad.actions.image_url,
            payLoad.actions.popup_url,
            payLoad.actions.notificationType2Url_url,
            payLoad.actions.btn_text,
            payLoad.actions.start_date,
            payLoad.actions.start_date_time,
            payLoad.actions.pick_loc,
            payLoad.actions.ops_contact_number,
            payLoad.actions.trip_type,
            payLoad.actions.message_voice,
            payLoad.actions.title_hindi,
            payLoad.actions.message_hindi,
            payLoad.actions.info_message_hindi,
            payLoad.actions.message_voice_hindi
        )}
    }

    private fun backgroundActions(payLoad: FCMPayload?) {
        AppLogger.LOG.debug("Background Action Task Key " + payLoad?.actions?.taskKey)
        // A null payload or actions object gives a null key and falls to the else branch, as does
        // any key not listed, such as 4 or 6.
        when (payLoad?.actions?.taskKey) {
            1 -> {
                AppLogger.LOG.info("Log-FCM Task Key 1 triggered")
                // Key 1 restarts tracking only when it is stopped and a booking session exists,
                // passing the session's driver state name; otherwise it only logs.
                if (!Utils.isServiceRunning(applicationContext, DriverTrackingService::class.java)) {
                    AppLogger.LOG.info("DriverTrackingService not running")
                    val oldSession = GlobalData.getInstance(this).bookingSession
                    if (oldSession != null) {
                        val driverStateInString = oldSession.driverState.name
                        Log.d("TAG", "driver state :$driverStateInString")
                        DriverTrackingService.startTrackingService(applicationContext, driverStateInString)
                    }
                } else {
                    AppLogger.LOG.info("DriverTrackingService already running")
                }
            }
            2 -> {
                Log.d("TAG", "Log-FCM Task Key 2 triggered")
                AppLogger.LOG.info("Log-FCM Task Key 2 triggered")
                val tracker = PreTripLocationTracker(applicationContext)
                // Without a location from the tracker this key returns early; key 5 checks
                // for null instead.
                val currentLocation: Location = tracker.rawLocation ?: return
                Log.d(TAG, "Loc-preTrip Loc is $currentLocation")
                val token= AppConstants.getToken(applicationContext)
                // The location is wrapped with fixed values for id, valid flag, day and travelled
                // time; only the fields from the fix and the payload's booking id vary.
                val driverLoc = DriverLocation()
                driverLoc.setAccuracy(currentLocation.accuracy.toDouble())
                driverLoc.setLatitude(currentLocation.latitude)
                driverLoc.setLongitude(currentLocation.longitude)
                driverLoc.setId(1)
                // Kotlin's toString on a null provider yields the text "null", so this line does
                // not throw.
                driverLoc.setGpsSource(currentLocation.provider.toString())
                driverLoc.setClientTime(currentLocation.time)
                driverLoc.setValid(1)
                driverLoc.setSpeed(currentLocation.speed)
                driverLoc.setDay(1)
                driverLoc.setBookingId(payLoad.actions.bookingId)
                driverLoc.setTravelledTime(1.0)

                // Expects a stored token: the !! throws if getToken returns null.
                APIUtils.sendLocationBeforeTrip(applicationContext, token!!, driverLoc, 3)
            }
            3 -> {
                //Logic for end_day_report
                val session: BookingSession? = GlobalData.getInstance(applicationContext).bookingSession
                // With no booking session in GlobalData this key does nothing.
                if (session != null) {
                    AppLogger.LOG.info("Task key 3 hits - bookingSession was not null")
                    Utils.end_day_report(applicationContext, session)
                }
            }

            0 ->{
                Log.d("TAG", "Log-FCM Task Key 0 triggered")
                AppLogger.LOG.info("Log-FCM Task Key 0 triggered")
                // The report service is always started; the booking id and previous driver state
                // are added only when a session exists, with the state stored under the
                // DriverState class's simple name as key.
                val reportServiceIntent = Intent(applicationContext, ReportService::class.java)
                reportServiceIntent.putExtra(
                    "report_type",
                    "driver report"
                )

                val session = GlobalData.getInstance(applicationContext).bookingSession
                if (session != null) {
                    reportServiceIntent.putExtra(
                        "booking_id",
                        session.booking_Id
                    )
                    reportServiceIntent.putExtra(
                        DriverState::class.java.simpleName,
                        session.previousState.name
                    )
                }
                applicationContext.startService(reportServiceIntent)
            }
            5 -> {
                Log.d("TAG", "Log-FCM Task Key 5 triggered")
                AppLogger.LOG.info("Log-FCM Task Key 5 triggered")
                val currentLocation = PreTripLocationTracker(applicationContext).rawLocation
                Log.d(TAG, "Loc-preTrip Loc is $currentLocation")
                val token = AppConstants.getToken(applicationContext)
                // When the tracker has no fix, the server still hears about it, through
                // sendDriverNullLocation with a fixed message text.
                if (currentLocation != null) {
                    val driverLoc = DriverLocation()
                    driverLoc.setAccuracy(currentLocation.accuracy.toDouble())
                    driverLoc.setLatitude(currentLocation.latitude)
                    driverLoc.setLongitude(currentLocation.longitude)
                    driverLoc.setId(1)
                    driverLoc.setGpsSource(currentLocation.provider.toString())
                    driverLoc.setClientTime(currentLocation.time)
                    driverLoc.setValid(1)
                    driverLoc.setSpeed(currentLocation.speed)
                    driverLoc.setDay(1)
                    driverLoc.setBookingId(payLoad.actions.bookingId)
                    driverLoc.setTravelledTime(1.0)
                    // Sends the same kind of location as key 2, together with the payload's mobile
                    // number and fcm_action.
                    val response = APIUtils.sendDriverCurrentLoccation(
                        applicationContext,
                        token!!,
                        payLoad.actions.bookingId,
                        payLoad.actions.mobile_no,
                        payLoad.actions.fcm_action,
                        driverLoc,
                        3
                    )
                    // A null response skips this; status 101 alone triggers fetchUnsendData, and
                    // any other code is only logged.
                    if (response != null) {
                        AppLogger.LOG.info("Task Key 5 response code " + response.statusCode)
                        if (response.statusCode == 101) {
                            Utils.fetchUnsendData(applicationContext)
                        }
                    }
                } else {
                    APIUtils.sendDriverNullLocation(
                        applicationContext,
                        token!!,
                        payLoad.actions.bookingId,
                        payLoad.actions.mobile_no,
                        payLoad.actions.fcm_action,
                        "NO LOCATION OBJECT FOUND",
                        3
                    )
                }
            }
            else -> {
                Log.d("Log-FCM TAG", "Task Key NONE triggered")
                print("")
            }

        }
    }

    /**
     * Called when the messaging token changes; the token goes only to the log and to
     * sendRegistrationToServer.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Log-Refreshed token: $token")
        // If you want to send messages to this application instance or
        // manage this apps subscriptions on the server side, send the
        // Instance ID token to your app server.
        sendRegistrationToServer(token)
    }

    private fun scheduleJob() {
    }

    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    private fun sendRegistrationToServer(token: String) {
        // TODO: Implement this method to send token to your app server.
    }



    companion object {
        private const val TAG = "FirebaseService"
        /**
         * Used only by updateContent, both for the channel it creates and for the notification it
         * posts.
         */
        private const val CHANNEL_ID = "general_notifications"
    }
}
