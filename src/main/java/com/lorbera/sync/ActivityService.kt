/*
 * Runs a foreground service that asks Play Services activity recognition to send results every
 * 3000 ms to DetectedActivitiesIntentService through one PendingIntent. It also registers an
 * ActivityDataReceiver for the local "activityIntent" broadcasts that service sends back. onCreate
 * builds the client, intent and PendingIntent before requesting updates. onDestroy removes the
 * request with that same PendingIntent and unregisters the receiver, and bound clients reach the
 * running instance through LocalBinder.
 */
package com.lorbera.sync

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.location.ActivityRecognitionClient
import com.lorbera.receiver.ActivityDataReceiver
import com.lorbera.utils.AppLogger
import com.lorbera.utils.NotificationCreator

class ActivityService : Service() {
    private var mIntentService: Intent? = null
    private var mActivityRecognitionClient: ActivityRecognitionClient? = null
    private var mPendingIntent: PendingIntent? = null
    internal var mBinder:IBinder = LocalBinder()
    private lateinit var broadcastReceiver: ActivityDataReceiver
    override fun onCreate() {
        super.onCreate()
        // Goes first, so the service holds its notification (id 10) before the rest of the setup
        // and the asynchronous update request.
        startForeground(10, NotificationCreator.getNotification(applicationContext))
        mActivityRecognitionClient = ActivityRecognitionClient(this)
        mIntentService = Intent(this, DetectedActivitiesIntentService::class.java)
        // The result is filled into the intent, so it must be mutable (FLAG_MUTABLE, from API
        // 31; older releases ignore it). Request code 1 with
        // FLAG_UPDATE_CURRENT keeps one PendingIntent, the same one removeActivityUpdates must
        // receive later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPendingIntent =
                PendingIntent.getService(this, 1, mIntentService!!, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            mPendingIntent =
                PendingIntent.getService(this, 1, mIntentService!!, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        // Must follow the assignments above, because the request reads both the client and
        // mPendingIntent.
        requestActivityUpdatesButtonHandler()
        AppLogger.LOG.debug("Started updates (ActivityService.kt)")
        broadcastReceiver = ActivityDataReceiver()
        // This uses the application context, while onDestroy uses this;
        // LocalBroadcastManager.getInstance resolves both to the same per-process manager, so the
        // unregister matches this registration.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(broadcastReceiver,IntentFilter("activityIntent"))
    }

    override fun onBind(intent: Intent): IBinder {
        // Return the communication channel to the service.
        return mBinder
    }

    /**
     * Being an inner class, it carries a reference to the enclosing service, which a client in the
     * same process reads through serverInstance.
     */
    inner class LocalBinder : Binder() {
        // Return this instance of ActivityService so clients can call public methods.
        val serverInstance: ActivityService
            get() = this@ActivityService
    }
    /**
     * START_STICKY asks the system to recreate the service after it is killed; that reruns
     * onCreate, which requests updates again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        return Service.START_STICKY
    }
    /**
     * The interval is in milliseconds, and the returned Task only logs its outcome, so a failed
     * request is not retried.
     */
    private fun requestActivityUpdatesButtonHandler() {
        val task = mActivityRecognitionClient!!.requestActivityUpdates(3000,
            mPendingIntent)
        task.addOnSuccessListener {
            AppLogger.LOG.info("Successfully requested activity updates")
        }
        task.addOnFailureListener {
            AppLogger.LOG.error("Requesting activity updates failed to start")
        }
    }

    /**
     * Play Services matches the registration by this PendingIntent, so it must be the same one
     * passed when updates were requested.
     */
    private fun removeActivityUpdatesButtonHandler() {
        val task = mActivityRecognitionClient!!.removeActivityUpdates(
            mPendingIntent)
        task.addOnSuccessListener {
            AppLogger.LOG.info("Removed activity updates successfully!")
        }
        task.addOnFailureListener {
            AppLogger.LOG.info("Failed to remove activity updates!")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        removeActivityUpdatesButtonHandler()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

}
