/*
 * Runs a five-minute countdown while the service is alive and broadcasts the remaining time every
 * second. onCreate marks the countdown active in a private preferences file and starts the timer.
 * Each tick sends the remaining milliseconds on the COUNTDOWN_BR action; onFinish sends 0 with the
 * finished flag set and clears the whole file. onDestroy cancels the timer and removes the flag,
 * and isCustomerCountActive reads that flag.
 */
package com.lorbera.sync;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

public class CustomerApprovalCountDownService extends Service {

    CountDownTimer countDownTimer = null;

    private static final String sharePreferenceName = "CustomerApprovalCount_START_TIME";
    private static final String IS_COUNT_ACTIVE = "CustomerApprovalCountIsActive";
    private static final String TAG = "CustomerApprovalCountDownService";
    /**
     * Broadcast action built from a fixed prefix plus TAG; receivers read the COUNTDOWN and
     * COUNTDOWN_FINISHED extras from it.
     */
    public static final String COUNTDOWN_BR = "com.lorbera.driver.app."+ TAG ;
    public static final String COUNTDOWN = "countdown";
    public static final String COUNTDOWN_FINISHED = "countdown_finish";
    /**
     * One intent instance is reused for every broadcast, and each send overwrites both extras.
     */
    Intent broadcastIntent = new Intent(COUNTDOWN_BR);


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 3000 * 100 ms is 300000 ms, five minutes, ticking every 1000 ms.
        long duration = 3000 * 100;
        long interval = 1000;
        SharedPreferences preferences = getSharedPreferences(sharePreferenceName, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(IS_COUNT_ACTIVE, true).apply();


        // The timer starts in onCreate, so further start commands to a running instance do not
        // restart the countdown.
        countDownTimer = new CountDownTimer(duration, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.i("TAG", TAG + " seconds remaining: " + millisUntilFinished / 1000);
                broadcastIntent.putExtra(COUNTDOWN, millisUntilFinished);
                broadcastIntent.putExtra(COUNTDOWN_FINISHED, false);
                sendBroadcast(broadcastIntent);
            }

            @Override
            public void onFinish() {
                Log.i("TAG", "Timer finished");
                broadcastIntent.putExtra(COUNTDOWN, 0);
                broadcastIntent.putExtra(COUNTDOWN_FINISHED, true);
                sendBroadcast(broadcastIntent);

                SharedPreferences sharedPreferences = getSharedPreferences(sharePreferenceName,
                        Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = sharedPreferences.edit();

                // clear removes every key in this file, including the active flag.
                editor.clear();

                editor.apply();
            }
        };
        countDownTimer.start();
    }

    public static Boolean isCustomerCountActive(Context context) {

        SharedPreferences preferences = context.getSharedPreferences(sharePreferenceName, Context.MODE_PRIVATE);
        // Returns false when the flag was never set or has been removed.
        return  preferences.getBoolean(IS_COUNT_ACTIVE, false);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the countdown, so the active flag is cleared here as well as in onFinish.
        countDownTimer.cancel();
        getSharedPreferences(sharePreferenceName, Context.MODE_PRIVATE).edit()
                .remove(IS_COUNT_ACTIVE).apply();
        Log.i("TAG", "Timer cancelled");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Scans the services that ActivityManager reports as running for this class's name.
     */
    public static Boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service :
                manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(CustomerApprovalCountDownService.class.getName())) {
                return true;
            }
        }

        return false;
    }
}
