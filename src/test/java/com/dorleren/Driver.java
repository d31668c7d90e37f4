package com.dorleren;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.dorleren.ui.activities.NewHomeActivity;
import com.dorleren.ui.activities.NewTripActivity;
import com.dorleren.widget.SwipeButton;
import com.lorbera.app.activities.HomeActivity;
import com.lorbera.driver.app.R;
import com.lorbera.driver.app.databinding.NewFragmentHomeDriverBinding;
import com.lorbera.net.api.APIUtils;
import com.lorbera.utils.PreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test steps for the driver's flow: login, the screens as the app opens them, taps, swipes, GPS fixes. */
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

    /** The home screen as the splash opens it, once the server's home items and the upcoming booking (shown in the notification) have arrived. */
    static NewHomeActivity openHome(Application app) throws Exception {
        Intent intent = new Intent(app, HomeActivity.getHomeActivityClass()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, intent).setup().get();
        waitFor(() -> homeBinding(home).homefragTxtDriverName.getText().toString().contains("Ravi Kumar")
                && PreferencesUtil.contains(app, "notify_booking"));
        return home;
    }

    static NewFragmentHomeDriverBinding homeBinding(NewHomeActivity home) {
        return DataBindingUtil.getBinding(home.getSupportFragmentManager().findFragmentById(R.id.frame).requireView());
    }

    /** Home, the upcoming trip's tap and the driver-details questions (all correct): the trip screen. */
    static NewTripActivity startTrip(Application app) throws Exception {
        NewHomeActivity home = openHome(app);
        homeBinding(home).startTrip.performClick();
        tap(dialogShowing(app.getString(R.string.driver_details_verification_title)), app.getString(R.string.correct_text));
        dialogShowing(app.getString(R.string.driver_details_question_name_and_number).substring(0, 8))
                .findViewById(R.id.both_correct).performClick();
        NewTripActivity trip = Robolectric.buildActivity(NewTripActivity.class, startedActivity(app, NewTripActivity.class)).setup().get();
        // the trip screen has the server's booking
        waitFor(() -> trip.getFragment() != null);
        return trip;
    }

    /** Drags the trip screen's swipe button to its end. */
    static void swipe(NewTripActivity trip) {
        SwipeButton button = trip.binding.swipeButton;
        View knob = button.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, button.getWidth()},
                {MotionEvent.ACTION_UP, button.getWidth()}}) {
            knob.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], step[1], 0, 0));
        }
    }

    /** A GPS fix, as the phone's location provider reports it. */
    static void fix(Context context, double lat, double lng) {
        fix(context, lat, lng, 0);
    }

    /** A GPS fix taken the given milliseconds after now. */
    static void fix(Context context, double lat, double lng, long laterMs) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis() + laterMs);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + laterMs * 1_000_000);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Waits for the next activity of the class the app starts. */
    static Intent startedActivity(Application app, Class<? extends Activity> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The next start of a service of the class, as the app asked for it. */
    static Intent startedService(Application app, Class<?> type) {
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        }
        throw new AssertionError("not started: " + type.getName());
    }

    /** Waits for a shown dialog holding the text. */
    static Dialog dialogShowing(String text) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && holds(dialog.getWindow().getDecorView(), text, false) != null) found[0] = dialog;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the dialog's button with this label. */
    static void tap(Dialog dialog, String label) {
        View button = holds(dialog.getWindow().getDecorView(), label, true);
        assertNotNull(label, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View holds(View view, String text, boolean exact) {
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equalsIgnoreCase(text) : shown.contains(text)) return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = holds(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper (and its clock) until the condition holds, for about ten seconds at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        assertTrue(condition.getAsBoolean());
    }
}
