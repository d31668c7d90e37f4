/*
 * Runs a three-minute countdown once the service is created, and broadcasts the milliseconds left
 * on COUNTDOWN_BR about once a second. When the countdown completes it sends a final broadcast
 * with countdown_finish set to true and clears the "TRIP_START_TIME" preferences. Destroying the
 * service cancels the timer, so an early stop skips that final step.
 */
package com.lorbera.sync;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

public class TripStartCountDownService extends Service {

    private static final String TAG = "TripStartCountDownService";

    CountDownTimer countDownTimer = null;
    /**
     * One intent object is reused for every broadcast, and each tick overwrites its extras before
     * sending it.
     */
    Intent broadcastIntent = new Intent(COUNTDOWN_BR);
    public static final String COUNTDOWN_BR = "com.lorbera.driver.app.tripstart_countdown_sr";

    @Override
    public void onCreate() {
        super.onCreate();

        // 180000 ms in total with a 1000 ms interval gives receivers about one update a second;
        // for example, millisUntilFinished of 179500 logs as 179 seconds.
        countDownTimer = new CountDownTimer(180000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.i("TAG", "Countdown seconds remaining: " + millisUntilFinished / 1000);
                broadcastIntent.putExtra("countdown", millisUntilFinished);
                broadcastIntent.putExtra("countdown_finish", false);
                sendBroadcast(broadcastIntent);
            }

            @Override
            public void onFinish() {
                Log.i("TAG", "Timer finished");
                broadcastIntent.putExtra("countdown", 0);
                broadcastIntent.putExtra("countdown_finish", true);
                sendBroadcast(broadcastIntent);

                // Completion clears every entry in the "TRIP_START_TIME" preferences file, not one
                // key, and apply() writes the change asynchronously.
                SharedPreferences shared = getSharedPreferences("TRIP_START_TIME", MODE_PRIVATE);
                SharedPreferences.Editor editor = shared.edit();
                editor.clear();
                editor.apply();
            }
        };

        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // A cancelled CountDownTimer never calls onFinish, so stopping the service early leaves
        // the stored trip start time in place.
        countDownTimer.cancel();
        Log.i("TAG", "Timer cancelled");
        super.onDestroy();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
