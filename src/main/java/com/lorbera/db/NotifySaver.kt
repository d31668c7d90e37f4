/*
 * Holds one incoming notification's text, ids, URLs and Hindi variants, and saveData writes it to
 * the Room notification table on a new thread. The constructor only copies its arguments into
 * fields. saveData stamps the local receive date and time, inserts the row as unseen with its
 * popup not shown, calls keepMinNotification to trim stored rows, and reads the stored list back
 * to log its size and ids. saveData returns at once, and any exception on the worker thread is
 * logged and dropped, so callers learn nothing of success or failure.
 */
package com.lorbera.db

import android.content.Context

import com.lorbera.db.room.notification_saver.NotificationDbClient
import com.lorbera.db.room.notification_saver.Notifications
import com.lorbera.utils.AppLogger

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotifySaver(context: Context,
                  title: String,
                  description:String,
                  message_info : String,
                  languageCode : String,
                  messageID: String,
                  bookingID : String?,
                  reporting_time : String?,
                  notification_type : Int,
                  image_url: String,
                  popup_url : String,
                  notification_type2_url: String,
                  btn_txt: String?,
                  title_hindi: String?,
                  message_hindi: String?,
                  message_info_hindi: String?){
    val mContext : Context?
    val mTitle : String
    val mDescription : String
    val mMessage_info : String
    val mLanguageCode : String
    val mMessageID: String
    val mBookingID : String?
    val mReporting_time : String?
    val notificationType: Int
    val popupUrl : String
    val notificationType2Url: String
    val imageUrl: String
    val btn_txt : String?
    val title_hindi: String?
    val message_hindi: String?
    val message_info_hindi: String?

    init {
        this.mContext = context
        this.mTitle = title
        this.mDescription = description
        this.mMessage_info = message_info
        this.mLanguageCode = languageCode
        this.mMessageID = messageID
        this.mBookingID = bookingID
        this.mReporting_time = reporting_time
        this.notificationType = notification_type
        this.popupUrl = popup_url
        this.notificationType2Url = notification_type2_url
        this.imageUrl = image_url
        this.btn_txt = btn_txt
        this.title_hindi = title_hindi
        this.message_hindi = message_hindi
        this.message_info_hindi = message_info_hindi
    }

    fun saveData() {
        // A separate thread keeps the Room work off the caller's thread, since Room rejects
        // main-thread queries by default; saveData returns before the insert finishes.
        Thread(Runnable {
            try {
                // set current date and time
                val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                // Eight digits, year then month then day, so sorting these strings also sorts by
                // date.
                val current_date = dateFormat.format(Date())

                val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                // 24-hour clock with seconds, e.g. "14:05:09".
                val current_time = timeFormat.format(Date())

                AppLogger.LOG.info("User facing notification to be stored are - NotificationType :" + notificationType.toString()
                        + " MessageID :" + mMessageID
                        + " title :" + mTitle
                        + " description :" + mDescription
                        + " language code :" + mLanguageCode
                        + " reporting time :" + mReporting_time
                        + " bookingID :" + mBookingID)
                // store in room database
                val notifications = Notifications()
                // The row is fully built before the single insert call, so the order of these
                // setters doesn't matter.
                notifications.setMessageID(mMessageID)
                notifications.setNotif_title(mTitle)
                notifications.setNotif_message(mDescription)
                notifications.setNotif_message_info(mMessage_info)
                notifications.setBooking_id(mBookingID)
                notifications.setReporting_time(mReporting_time)
                notifications.setSeen(false)
                notifications.setReceive_date(current_date)
                notifications.setReceive_time(current_time)
                notifications.setNotificationType(notificationType)
                notifications.setImageUrl(imageUrl)
                notifications.setPopupUrl(popupUrl)
                notifications.setNotification_type2_url(notificationType2Url)
                // SetPopupNotificationAsSeen later marks a row shown through setPopupShownTrue
                // with that row's id.
                notifications.setIsPopupShown(0) // by default popup shown is false
                notifications.setBtn_txt(btn_txt)
                notifications.setTitle_hindi(title_hindi)
                notifications.setMessage_hindi(message_hindi)
                notifications.setInfo_message_hindi(message_info_hindi)
                // Insert comes before the trim, so the new row counts toward whatever
                // keepMinNotification keeps.
                NotificationDbClient
                    .getInstance(mContext!!.applicationContext).notificationDatabase.notificationDAO()
                    .insert(notifications)

                // Trim the stored notifications
                NotificationDbClient
                    .getInstance(mContext!!.applicationContext).notificationDatabase.notificationDAO()
                    .keepMinNotification()

                // LOG added messageID in local db
                val allList = NotificationDbClient.getInstance(
                    mContext!!.applicationContext
                ).notificationDatabase.notificationDAO().getAllNotifications()
                // Indexing [0] relies on the list holding at least the row just inserted; an empty
                // list would throw and end in the catch below.
                AppLogger.LOG.info(
                    "Notification saved with size :" + allList.size
                            + " messageID : " + allList[0].messageID
                )

                // Loop to check
                for (i in allList.indices) {
                    // One log line per stored row, giving its id.
                    AppLogger.LOG.info("Notification saved with IDs : " + allList[i].id)
                }
            } catch (e: Exception) {
                // Catches failures from any step above, including the insert, so a failed save
                // shows only in this log.
                AppLogger.LOG.info("Error @ storeNotificationData : " + e.message)
            }
        }).start()
    }
}
