package com.lorbera.sync;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;

import com.lorbera.app.activities.WrapperApplication;
import com.lorbera.model.BookingSession;
import com.lorbera.model.business.Booking;
import com.lorbera.model.business.DriverState;
import com.lorbera.net.api.APIUtils;
import com.lorbera.utils.AppConstants;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.PreferencesUtil;

import java.util.List;
import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's and user's part for the background-job tests: the user grants the permissions and
 * SplashActivity initialises the app; the driver logs in with the stand-in server's OTP as
 * SetupActivity stores it; a trip is under way as the trip screen leaves it.
 */
final class Driver {

    static final String PHONE = "9876543210";

    private Driver() {
    }

    /** The phone's id and battery, the permissions granted, then what SplashActivity.onStart does first. */
    static void setUp(WrapperApplication app) throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c1e7b5d4a60");
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING).putExtra(BatteryManager.EXTRA_TEMPERATURE, 310));
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        app.initialize();
        GlobalData.getInstance(app).setBookingSession(null);
    }

    /**
     * What SetupActivity's OTP request stores (APIUtils.receiveOtp itself can't run here: it sends
     * WrapperApplication.getUniqueID(), and Robolectric has no MediaDrm).
     */
    static void logIn(WrapperApplication app, BackendServer server) {
        PreferencesUtil.putString(app, "phoneNumberKey", PHONE);
        PreferencesUtil.putString(app, "*TM@6S3!Un^ay_Q-7s", server.jwtFor(PHONE));
    }

    /** The booking as the server sends it, in a session at the given state. */
    static BookingSession startTrip(WrapperApplication app, String bookingId, DriverState state) {
        List<Booking> rows = (List<Booking>) APIUtils.INSTANCE.getBookingsResp(app, AppConstants.INSTANCE.getToken(app), bookingId).getRows();
        BookingSession session = new BookingSession();
        session.setBooking(rows.get(0));
        session.setDriverState(state);
        GlobalData.getInstance(app).setBookingSession(session);
        return session;
    }

    /** Runs the main looper and waits (ten seconds at most) until the condition holds. */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(50);
        }
        assertTrue("condition not met in time", condition.call());
    }
}
