package com.dorleren;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.lorbera.net.api.APIUtils;
import com.lorbera.utils.PreferencesUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test steps for the driver's flow: the login SetupActivity stores, and waiting on the app's background work. */
final class Driver {

    static final String PHONE = "9876543210";

    private Driver() {
    }

    /** Grants what the permission guide asks for and stores what SetupActivity stores after an OTP login. */
    static void logIn(Application app) throws Exception {
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        String jwt = APIUtils.INSTANCE.receiveOtp(app, PHONE).getJwt();
        PreferencesUtil.putString(app, "phoneNumberKey", PHONE);
        PreferencesUtil.putString(app, "*TM@6S3!Un^ay_Q-7s", jwt);
        PreferencesUtil.putBool(app, "appInitializedKey", true);
        PreferencesUtil.putLong(app, "stepKey", 2L);
    }

    /** Runs the main looper (and its clock) until the condition holds, for a few seconds at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertTrue(condition.getAsBoolean());
    }
}
