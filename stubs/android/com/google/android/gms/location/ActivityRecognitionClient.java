// Stand-in for play-services-location's ActivityRecognitionClient: classifies platform LocationManager fixes by speed and sends each result to the PendingIntent.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class ActivityRecognitionClient {
    private final Context context;

    public ActivityRecognitionClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> requestActivityUpdates(long detectionIntervalMillis, PendingIntent callbackIntent) {
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(detectionIntervalMillis);
        PlatformLocation.register(context, request, callbackIntent, location -> deliver(location, callbackIntent), null);
        return Tasks.forResult(null);
    }

    public Task<Void> removeActivityUpdates(PendingIntent callbackIntent) {
        PlatformLocation.unregister(context, callbackIntent);
        return Tasks.forResult(null);
    }

    private void deliver(Location location, PendingIntent callbackIntent) {
        // Walking is up to about 2.5 m/s; below 0.5 m/s the device is taken as still.
        float speed = location.hasSpeed() ? location.getSpeed() : 0f;
        int type = speed < 0.5f ? DetectedActivity.STILL : speed < 2.5f ? DetectedActivity.ON_FOOT : DetectedActivity.IN_VEHICLE;
        ActivityRecognitionResult result = new ActivityRecognitionResult(
                Collections.singletonList(new DetectedActivity(type, location.hasSpeed() ? 100 : 50)),
                location.getTime(), SystemClock.elapsedRealtime());
        try {
            callbackIntent.send(context, 0, new Intent().putExtra(ActivityRecognitionResult.EXTRA_RESULT, result));
        } catch (PendingIntent.CanceledException e) {
            removeActivityUpdates(callbackIntent);
        }
    }
}
