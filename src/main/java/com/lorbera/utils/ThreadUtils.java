package com.lorbera.utils;

public final class ThreadUtils {

    /**
     * Sleeps the calling thread; an interrupt ends the sleep early.
     */
    public static void sleepInSec(int seconds) {
        try {
            Thread.sleep(seconds * 1000L);
        } catch (InterruptedException e) {
            AppLogger.LOG.info("ThreadUtils sleep interrupted");
        }
    }
}
