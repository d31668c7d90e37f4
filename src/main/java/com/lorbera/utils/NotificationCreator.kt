/*
 * Builds and caches one app notification that is grouped under a fixed key and opens
 * SplashActivity when tapped. It also creates the two channels the app uses: a low-importance
 * silent channel and a high-importance alert channel with sound and vibration. Shared mutable
 * state on the object links the calls: the cached notification, notificationChannel, the
 * group-summary flag and sound. getNotification stores the silent channel in notificationChannel,
 * which the channel getters then read. sound is read when the alert channel is created, so it must
 * be set before that. A one-shot text-to-speech announcement is offered as well.
 */
package com.lorbera.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.speech.tts.TextToSpeech
import androidx.core.app.NotificationCompat
import com.lorbera.app.activities.SplashActivity
import com.lorbera.driver.app.R
import java.util.Locale

object NotificationCreator
{
    val  CHANNEL_ID = "lorbera_location"
    val  ALERT_CHANNEL = "lorbera_alert_channel"
    const val  notificationId = 10
    const val  fcmNotificationId = 20
    val  GROUP_KEY_LORBERA = "com.lorbera.driver.app.LORBERA"

    var notificationChannel : NotificationChannel? = null
    // Read once while building and then set to false, so only the first notification built is
    // marked as group summary.
    var isGroupSummarySet = true
    // Sound for the alert channel; it may be null.
    var sound : Uri? = null
    private var notification :Notification? = null


    fun getNotification(context: Context) : Notification
    {
        AppLogger.LOG.info("Notification getNotification() is called")

        // Built once and reused, so later calls return the same object whatever context is passed.
        if(notification==null)
        {
            // Creating the silent channel first means CHANNEL_ID is registered on O and later
            // before a notification naming it is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                notificationChannel = getNotificationSilentChannel(context)
            }
            notification = NotificationCompat.Builder(context)
                .setContentTitle(context.getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_notifications_icon)
                .setContentIntent(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.getActivity(context, 0, Intent(context, SplashActivity::class.java),PendingIntent.FLAG_IMMUTABLE)
                    else
                    PendingIntent.getActivity(context, 0, Intent(context, SplashActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT))
                .setGroup(GROUP_KEY_LORBERA)
                .setGroupSummary(isGroupSummarySet)
                .also { isGroupSummarySet = false }
                .setChannelId(CHANNEL_ID)
                .build()
        }
        return notification!!
    }

    fun ttsService(context: Context,msg:String) {

        // Declared before construction so the init callback can reach the engine; the callback
        // runs asynchronously, after tts has been assigned.
        var tts: TextToSpeech? = null

        tts = TextToSpeech(context, TextToSpeech.OnInitListener { status ->
            if (status != TextToSpeech.ERROR) {
                // Any status other than ERROR counts as ready; the message is spoken in UK English
                // and flushes anything already queued.
                tts!!.language = Locale.UK
                tts!!.speak(msg, TextToSpeech.QUEUE_FLUSH, null)
            }
        })
    }

    // The alert channel is not stored in notificationChannel, so a cached channel (the silent one)
    // is not returned for it: on O and later the alert channel is created on every call, and below
    // O the cached value is returned.
    fun getNotificationChannel(context:Context,notificationManager: NotificationManager): NotificationChannel?
    {
        AppLogger.LOG.info("Notification getNotificationChannel called")
        if(notificationChannel?.id != ALERT_CHANNEL)
        {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                val channel = NotificationChannel(ALERT_CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
                channel.setSound(sound, audioAttributes)
                // The first value is the delay before vibrating; the values after it alternate
                // between on and off durations in milliseconds.
                channel.vibrationPattern = longArrayOf(
                    1000,
                    1000,
                    1000
                )
                // Once a channel exists, registering it again does not change its sound or
                // importance.
                notificationManager.createNotificationChannel(channel)

                channel
            }
            else
                notificationChannel
        }
        else
            return notificationChannel
    }

    fun getNotificationSilentChannel(context:Context): NotificationChannel?
    {
        AppLogger.LOG.info("Notification getNotificationSilentChannel called")
        // A cached channel is returned whatever its id; the channel created here is not cached,
        // because getNotification stores it.
        if(notificationChannel==null)
        {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
                val notificationManager: NotificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
                channel

            }
            else
                notificationChannel
        }
        else
            return notificationChannel
    }
}
