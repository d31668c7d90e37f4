/*
 * Receives activity recognition results from the PendingIntent set up in ActivityService and logs
 * every probable activity. Each activity with confidence above 70 is rebroadcast as a local
 * "activityIntent" with its type and confidence as extras. As an IntentService it handles intents
 * one at a time on a worker thread.
 */
package com.lorbera.sync

import android.app.IntentService
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import com.lorbera.utils.AppLogger

class DetectedActivitiesIntentService:IntentService(TAG) {
    override fun onHandleIntent(intent: Intent?) {
        val result = ActivityRecognitionResult.extractResult(intent)
        val detectedActivities = result.probableActivities as ArrayList<DetectedActivity>
        for (activity in detectedActivities) {
            AppLogger.LOG.debug(TAG, "Log-Detected activity (DetectedActivitiesIntentService.kt): " + activity.type + ", " +
                        activity.confidence)
            // The test is strictly greater, so 71 is sent and 70 is not; several activities can
            // pass, and each gets its own broadcast.
            if(activity.confidence>70){
            broadcastActivity(activity)
            }
        }
    }
    private fun broadcastActivity(activity: DetectedActivity) {
        // This action must match the filter that ActivityService registers for its receiver.
        val intent = Intent("activityIntent")
        intent.putExtra("type", activity.type)
        intent.putExtra("confidence", activity.confidence)
        AppLogger.LOG.debug( TAG, "Log-Detected activity (DetectedActivitiesIntentService.kt): " + activity.type + ", " +
                    activity.confidence)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
    companion object {
        val TAG = DetectedActivitiesIntentService::class.java.simpleName
    }
}
