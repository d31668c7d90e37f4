package com.lorbera.utils;

import android.os.SystemClock;

public final class ThreadUtils {

    /**
     * Sleeps the calling thread; SystemClock.sleep waits out an interrupt and keeps sleeping.
     */
    public static void sleepInSec(int seconds) {
        SystemClock.sleep(seconds * 1000L);
    }
}
