package com.lorbera.driver.app;

import android.content.Context;
import android.os.Looper;

import com.lorbera.utils.PreferencesUtil;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The prefs SetupActivity writes for a logged-in driver (OTP token from the stand-in), and a bounded wait. */
final class DriverLogin {

    static final String PHONE = SeedDriver.PHONE;

    private DriverLogin() {
    }

    static void login(Context app, BackendServer server) throws Exception {
        SeedDriver.logIn(app, server);
        PreferencesUtil.putBool(app, "appInitializedKey", true);
        PreferencesUtil.putLong(app, "stepKey", 2L);
        PreferencesUtil.putString(app, "VENDOR_ID", "7001");
    }

    /** Runs a call the app makes off the main thread (network, Room) on a worker thread. */
    static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Runs the main looper until the condition holds (at most ~10 s). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("condition not met");
    }
}
