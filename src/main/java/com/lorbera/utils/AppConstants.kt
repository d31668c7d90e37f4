/*
 * Holds the app's shared preference keys, intent-extra keys, report folder paths, timing values
 * and spoken alert texts, plus getToken, which rebuilds the signed-in user's token object from
 * preferences. getToken reads the string stored under JWT_TOKEN, passes it through
 * JWTUtils.decrypt, parses the result into UserOtpToken with the shared Gson instance, and then
 * copies in the phone number saved under PHONE_NUMBER_KEY.
 */
package com.lorbera.utils

import android.content.Context
import com.google.gson.Gson
import com.lorbera.model.UserOtpToken
import com.lorbera.net.api.JWTUtils
import org.joda.time.format.DateTimeFormat

object AppConstants {
    const val KEY = "stepKey"

    const val PLACE_DESTINATION_KEY = "destinationKey"

    const val PHONE_NUMBER_KEY = "phoneNumberKey"

    /**
     * getToken uses this value as the preferences key for the encrypted token, not as the token
     * itself.
     */
    const val JWT_TOKEN = "*TM@6S3!Un^ay_Q-7s"
    const val GOOGLE_SENDER_ID = "YOUR_GOOGLE_SENDER_ID"
    const val FCM_TOKEN = "FCM_TOKEN"

    const val NO_SHOW_KEY = "noShowKey"

    const val BOOKING_STATE_KEY = "booking_state"


    const val ABANDON_RES_CODE = "ABANDON_RES_CODE"

    /**
     * Broadcast receiver constants
     */
    const val NETWORK_STATE = "android.net.conn.CONNECTIVITY_CHANGE"
    const val BROADCAST_DETECTED_ACTIVITY = "activityIntent"

    /**
     * Reporting to server base folder location
     */
    const val RELATIVE_BASE_FOLDER = "/savaaridriver/config/"
    const val META_DATA_FOLDER = "/savaaridriver/metadata/"
    const val REPORT_BASE_FOLDER = "/savaaridriver/report/"
    const val LOG_DIR = "/savaaridriver/logs/"



    /**
     * 3000 ms, that is 3 seconds.
     */
    const val DETECTION_INTERVAL_IN_MILLISECONDS = 3000L
    const val CONFIDENCE = 70

    const val APP_INITIALIZED = "appInitializedKey" //Used to distinguish all Tables have bean inserted or not


    /**
     * Alarm time intervals in milliseconds
     */
    const val APP_LOCK_TIME_INTERVAL = 15 * 60 * 1000L
    /**
     * 30 × 24 × 60 × 60 = 2,592,000 still fits in an Int. The final × 1000L makes the result a
     * Long of 2,592,000,000 ms, which is above Int.MAX_VALUE (2,147,483,647), so the L suffix is
     * required.
     */
    const val CLEAR_TABLE_TIME_INTERVAL = 30 * 24 * 60 * 60 * 1000L //in milliseconds

    /**
     * Temp Reporting for driver
     */
    const val REPORT_TYPE = "report_type"
    const val DRIVER_REPORT = "driver report"
    const val ON_GOING = "on going"
    const val END_DAY_REPORT = "end day "
    const val END_TRIP = "end trip"
    /**
     * This value is an Int, not a Long, unlike the alarm intervals above.
     */
    const val START_TRIP_TIMEOUT = 7200000 //in milliseconds, 2hrs
    const val FORCE_END = "driver_force_end"

    /**
     * Key to identify error files for sending Push Notification
     */
    const val DRIVER_SELFIE_REPORT = "driver selfie upload report"

    /*
    * Ask_driver_how_are_you Activity notification popup
    * */
    const val ERROR = "error"
    const val NOTIFICATION_POPUP_TYPE = 1
    const val NOTIFY_BOOKING = "notify_booking"


    /* Battery Alert + Data connection ON + Roaming Mode ON Alert */
    const val BATTERY_VOICE_ALERT_LOW = "Low battery.Please connect the charger."
    /**
     * The %d placeholder has to be filled with a whole-number percentage through String.format
     * before the text is spoken.
     */
    const val BATTERY_VOICE_ALERT_VERY_LOW = "Please connect the charger. Only %d percent remaining"
    const val BATTERY_VOICE_ALERT_CRITICAL = "Please connect the Charger. The Phone will shutdown in five minutes"
    const val BATTERY_VOICE_ALERT_VERY_CRITICAL = "Please connect the Charger. The Phone will shutdown soon"
    const val DATACONNECTION_VOICE_ALERT = "Please enable Data for internet connection"
    const val DATAROAMING_VOICE_ALERT = "Please enable roaming for internet connection"
    const val GPS_VOICE_ALERT = "Please enable gps for location details."
    const val ABANDON_TRIP = "abandon trip"
    const val CRASH_FILE = "CRASH_FILE"
    /**
     * Each entry has the form Name:latitude|longitude and ends with a comma, so splitting on
     * commas leaves an empty last element. Some names share the same coordinates.
     */
    const val CITY_DETAILS = "Bangalore:12.9715937|77.5945782,Chennai:13.0826765|80.2706794,Mumbai:19.0759842|72.8776563,Navi Mumbai:19.033046|73.0296411,Delhi:28.6139406|77.2090213,New Delhi:28.6139406|77.2090213,Moradabad:28.8388302|78.7729474,Gurgaon:28.4594599|77.026644,Calcutta:22.5728457|88.3639837,kolkata:22.5728457|88.3639837,Hyderabad:17.3849343|78.4866599,Secunderabad:17.4399295|78.4982741,Noida:28.5355489|77.3910279,"


    const val APPCONFIG = "{\"minbatterylevel\":30,\"sync_interval\":300000,\"batch_interval\":60000,\"batch_enable\":\"true\",\"config_version\":3,\"mail_username\":\"mailer@mail.example\",\"ftp_host\":\"203.0.113.10\",\"ftp_username\":\"ftpuser\",\"ftp_password\":\"YOUR_FTP_PASSWORD\",\"ftp_folder\":\"/home/ftpuser/public_html/DriverApp_error_report/\",\"recipient_id\":\"crashreports@mail.example\",\"install_time\":}"


    const val ftp_host_live = "ftp.live.example"
    const val ftp_username_live = "liveuser"
    const val ftp_folder_live = "/nfsshare/d1/d2/DriverApp_error_report/\\"
    const val ftp_password_live = "YOUR_FTP_PASSWORD_LIVE"

    /**
     * 5 × 60 × 1000 = 300,000 ms, the same figure as sync_interval in APPCONFIG.
     */
    const val sync_interval = 5 * 60 * 1000 //5 mins
    /**
     * 1 × 60 × 1000 = 60,000 ms, the same figure as batch_interval in APPCONFIG.
     */
    const val batch_interval = 1 * 60 * 1000 //1 mins

    const val SERIALIZABLE = "SERIALIZABLE"


    const val LATITUDE = "LATITUDE"
    const val LONGITUDE = "LONGITUDE"


    const val PREF_KEY_IMAGE_DRIVER_PHOTO = "driver_image"
    const val PREF_KEY_IMAGE_DL_FRONT = "image_dl_front"
    const val PREF_KEY_IMAGE_DL_BACK = "image_dl_back"
    const val PREF_KEY_IMAGE_RC_FRONT = "image_rc_front"
    const val PREF_KEY_IMAGE_RC_BACK = "image_rc_back"
    const val PREF_KEY_IMAGE_CAR_BACK = "image_car_back"
    const val PREF_KEY_IMAGE_CAR_FRONT = "image_car_front"
    const val PREF_KEY_IMAGE_CAR_RIGHT = "image_car_right"
    const val PREF_KEY_IMAGE_CAR_LEFT = "image_car_left"

    const val BILL_SUMMARY = "BILL_SUMMARY"
    const val BIll_SCREEN = "com.dorleren.ui.activities.NewBillingActivity"
    const val PROMPT_CRASH = "PROMPT_CRASH"

    const val MAX_BATCH_ID = "max_batch_id_"

    const val LOCATION_ACCURACY_TIME_DELAY = 7 // Delay to get accurate location

    const val REPORT_TIME_DELAY = 30 // Delay to push heartbeat report


    const val ISBILLING_ERROR = "billing error"


    const val REDG_SESSION_1 = 1
    const val REDG_SESSION_2 = 2
    const val REDG_SESSION_3 = 3

    const val DEST_NO = "9000000000"




    const val VENDOR_ID = "VENDOR_ID"



    const val NEXTDAY_PICKUP = "NEXTDAY_PICKUP"

    const val APPCRASHED = "crash"

    const val ACTIVITY_TRACKING_START_SEC = 0
    const val ACTIVITY_TRACKING_START_MIN = 0
    const val ACTIVITY_TRACKING_START_HR = 22
    const val ACTIVITY_INIT_MINUTE = 0
    const val ACTIVITY_INIT_HR = 23
    const val NULL_DRIVERLOCATIONDAO = "Internal app error. Please try again. If issue persists, then contact examplecabs team"

    const val NO_LOCATION = "NO LOCATION OBJECT FOUND"



    const val DRIVER_NAME = "DRIVER_NAME"


    const val BOOKING_ID = "booking_id"
    /**
     * 7 × 60 × 60 × 1000 = 25,200,000 ms, which still fits in an Int.
     */
    const val NEW_START_TRIP_TIMEOUT = 7 * 60 * 60 * 1000 //7 hrs
    const val keyNotificationData = "keyNotificationData"

    const val SIM_CHANGE = "SIM_CHANGE"
    const val DEVICE_INFO = "DEVICE_INFO"



    /**
     * The blank first slot lets month numbers 1 to 12 index this array directly; for example,
     * months[3] is "Mar".
     */
    val months = arrayOf("", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")


    /**
     * This Joda formatter prints a two-digit day, a three-letter month name and a four-digit year,
     * separated by hyphens.
     */
    val DATE_FORMAT = DateTimeFormat.forPattern("dd-MMM-yyyy")


    /**
     * This single Gson instance is shared by getToken and any other caller of AppConstants.gson.
     */
    val gson = Gson()

    /**
     * Returns null when no token key is stored. It also returns null when decryption, parsing or
     * any later step throws, in which case the exception message is logged. The phone field falls
     * back to an empty string when no number is saved.
     */
    fun getToken(ctx: Context): UserOtpToken? {
        try {
            if (!PreferencesUtil.contains(ctx, JWT_TOKEN)) {
                return null
            }
            val userToken = PreferencesUtil.getString(ctx, JWT_TOKEN, null)
            // If Gson yields null here, the assignment on the next line throws. The catch block
            // handles that exception, and the method returns null.
            val token = gson.fromJson(JWTUtils.decrypt(userToken), UserOtpToken::class.java)
            token.phone = PreferencesUtil.getString(ctx, PHONE_NUMBER_KEY, "")
            return token
        } catch (e: Exception) {
            AppLogger.LOG.error(e.message)
        }

        return null
    }
}
