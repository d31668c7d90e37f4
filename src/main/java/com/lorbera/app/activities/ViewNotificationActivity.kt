/*
 * Displays one stored notification whose id arrives as the "notifi_id" intent extra. onCreate
 * binds the views, reads that id and captures the first configured locale, and onStart then runs
 * GetSingleNotification on every start. The task marks the record seen and loads it from the
 * Room-backed notification database off the main thread. onPostExecute copies fields of the first
 * returned row into the views, switches to Hindi text for Hindi locales, and shows either booking
 * details or an image and web button depending on notificationType.
 */
package com.lorbera.app.activities

import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.ConfigurationCompat
import com.bumptech.glide.Glide
import com.lorbera.db.room.notification_saver.NotificationDbClient
import com.lorbera.db.room.notification_saver.Notifications
import com.lorbera.driver.app.R
import com.lorbera.utils.AppLogger
import java.text.SimpleDateFormat
import java.util.Locale

class ViewNotificationActivity : AppCompatActivity() {

    var tv_bookingId: TextView? = null
    var tv_reporting_time: TextView? = null
    var tv_date: TextView? = null
    var tv_time: TextView? = null
    var tv_title: TextView? = null
    var tv_descp: TextView? = null
    var tv_msg_info: TextView? = null
    var iv_image: ImageView? = null
    var btn_view_web: Button? = null
    /**
     * Kept as the string extra; it is converted to Int only inside the background task.
     */
    var item_id : String? = ""
    var toolbar: Toolbar? = null
    /**
     * First locale of the current configuration, set in onCreate and read in onPostExecute to
     * choose Hindi text.
     */
    lateinit var locTag: Locale

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_notification)

        setToolbar()

        tv_date = findViewById(R.id.view_notification_tv_date)
        tv_time = findViewById(R.id.view_notification_tv_time)
        tv_title = findViewById(R.id.view_notification_tv_title)
        tv_descp = findViewById(R.id.view_notification_tv_descp)
        tv_msg_info = findViewById(R.id.view_notification_tv_msg_info)
        tv_bookingId = findViewById(R.id.view_notification_booking_id)
        tv_reporting_time = findViewById(R.id.view_notification_reporting_time)
        iv_image = findViewById(R.id.view_notification_iv_image)
        btn_view_web = findViewById(R.id.btn_view)

        // The activity requires extras; starting it without any throws here.
        val bundle: Bundle = intent.extras!!

        item_id = bundle.getString("notifi_id")

        //LANGUAGE
        val prefs = ConfigurationCompat.getLocales(resources.configuration)
        locTag = prefs[0]
    }

    override fun onStart() {
        super.onStart()

        // Started in onStart rather than onCreate, so coming back to this screen loads the record
        // again and repeats the seen update.
        val getSingleNotification = GetSingleNotification()
        getSingleNotification.execute()

    }//onStart

    private fun setToolbar() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.title = ""
        // The action bar title is blanked so the title appears only in the layout's toolbar_text
        // view.
        findViewById<TextView>(R.id.toolbar_text)!!.setText(R.string.notification)
        toolbar!!.setBackgroundColor(resources.getColor(R.color.lorbera_blue))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar!!.setNavigationOnClickListener { onBackPressed() }
    }


    /**
     * AsyncTask which marks the notification as seen and loads it from the notification database
     */
    private inner class GetSingleNotification : AsyncTask<Void, Void, List<Notifications>?> {

        constructor() {

        }

        /**
         * Both DAO calls run here on the background thread; Room by default rejects queries on the
         * main thread.
         */
        override fun doInBackground(vararg params: Void?): List<Notifications>? {

            try {
                // A null or non-numeric id throws here; the catch below logs it and the task
                // returns null, which onPostExecute only logs.
                val intente = item_id!!.toInt()

                //Perform the update in background
                NotificationDbClient.getInstance(applicationContext)
                    .notificationDatabase
                    .notificationDAO()
                    .setSeenTrue(true,intente)

                val notif =
                    NotificationDbClient.getInstance(applicationContext)
                        .notificationDatabase
                        .notificationDAO()
                        .loadSingle(intente)

                return notif

            } catch (e: Exception) {
                AppLogger.LOG.info("Error @ GetSavedNotification doInBackground : " + e.message)
            }

            return null

        }

        /**
         * Only the first row of the list is shown. Every step sits in one try block, so a parse
         * failure or a missing view stops the remaining fields from being filled, while fields set
         * earlier stay set.
         */
        override fun onPostExecute(notifications_list: List<Notifications>?) {
            try {

                //Pass the notifications on ui
                if (notifications_list != null) {
                    if (notifications_list.isNotEmpty()) {

                        notifications_list[0].receive_date?.let {
                            // Converts the stored yyyyMMdd date to day, abbreviated month and
                            // year; the month name follows the device default locale.
                            val currentformat = SimpleDateFormat("yyyyMMdd")
                            val datte = currentformat.parse(it)

                            val desin_format = SimpleDateFormat("dd MMM, yyyy")
                            val date = desin_format.format(datte)
                            tv_date!!.text = date
                        }

                        // The layout's button text is replaced only by a non-empty btn_txt.
                        if (notifications_list[0].btn_txt != null) {
                            if (notifications_list[0].btn_txt!!.isNotEmpty()) {
                                btn_view_web!!.text = notifications_list[0].btn_txt!!
                            }
                        }

                        notifications_list[0].receive_time?.let {
                            // Example: a receive_time of 14:05:00 is shown as 2:05 PM.
                            val currentformat = SimpleDateFormat("HH:mm:ss")
                            val datte = currentformat.parse(it)

                            val desin_format = SimpleDateFormat("h:mm a")
                            val date = desin_format.format(datte)
                            tv_time!!.text = date
                        }

                        notifications_list[0].notif_title?.let { tv_title!!.text = it }
                        notifications_list[0].notif_message?.let { tv_descp!!.text = it }

                        //HINDI NOTIFICATIONS
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            notifications_list[0].title_hindi?.let { _title ->
                                val lang = locTag.toLanguageTag()
                                // A substring check, true for tags such as hi or hi-IN; when it
                                // matches, the English title and message set just above are
                                // overwritten.
                                if (lang.contains("hi")) {
                                    AppLogger.LOG.info("ViewNotificationActivity hindi title : $_title")
                                    tv_title!!.text = notifications_list[0].title_hindi
                                    tv_descp!!.text = notifications_list[0].message_hindi
                                }
                            }
                        }

                        notifications_list[0].notif_message_info?.let { _msgInfo ->
                            if (_msgInfo.isNotEmpty()) {
                                tv_msg_info!!.text = _msgInfo
                            }
                        }

                        // Type 0 shows the booking id and reporting time; every other type instead
                        // shows the optional image and web button.
                        if (notifications_list[0].notificationType == 0) {
                            notifications_list[0].booking_id?.let { tv_bookingId!!.text = "Booking ID "+it}
                            notifications_list[0].reporting_time?.let { tv_reporting_time!!.text = "Reporting time " + it }
                        } else {

                            //IMAGE
                            if (notifications_list[0].imageUrl.isNotEmpty()) {
                                // The image view is shown and loaded through Glide only when
                                // imageUrl is non-empty.
                                iv_image?.visibility = View.VISIBLE

                                iv_image?.let {
                                    Glide.with(this@ViewNotificationActivity)
                                        .load(notifications_list[0].imageUrl)
                                        .into(it)
                                }
                            }

                            //BUTTON VIEW
                            if (notifications_list[0].popupUrl.isNotEmpty()) {
                                btn_view_web?.visibility = View.VISIBLE
                                // Opens WebViewScreenActivity with the popup URL under the
                                // POPUP_NOTIFICATION_WEB extra.
                                btn_view_web?.setOnClickListener {
                                    val intent = Intent(this@ViewNotificationActivity, WebViewScreenActivity::class.java)
                                    intent.putExtra("POPUP_NOTIFICATION_WEB", notifications_list[0].popupUrl)
                                    startActivity(intent)
                                }
                            }
                        }

                    }
                } else {
                    AppLogger.LOG.info("Error @ GetSingleNotification is null")
                }

            } catch (e: Exception) {
                AppLogger.LOG.info("ViewNotificationActivity onPostExcute Error : " + e.message)
            }
        }
    }

}
