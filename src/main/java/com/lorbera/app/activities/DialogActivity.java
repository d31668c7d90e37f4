/*
 * Shows one info prompt built from the launching intent, and on OK it optionally opens another
 * screen, optionally clears the booking session, and finishes. MESSAGE holds a string resource id
 * and defaults to booking_cancelled, SCREEN holds an intent action string, and CLEAR_SESSION
 * defaults to false.
 */
package com.lorbera.app.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbera.driver.app.R;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.Utils;
import com.dorleren.utils.NewGlobalData;

public final class DialogActivity extends Activity {

    private String displayScreen;

    public static final String MESSAGE = "result";
    public static final String CLEAR_SESSION = "clear_session";
    public static final String SCREEN = "screen";

    public DialogActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The prompt is built again on every resume, and onPause finishes the activity, so it does
        // not stay behind other screens.
        Utils.showPrompt(this,
                getString(R.string.info),
                getString(getIntent().getIntExtra(MESSAGE, R.string.booking_cancelled)),
                (dialog, id) -> {
                    displayScreen = getIntent().getStringExtra(SCREEN);
                    if (null != displayScreen) {
                        startActivity(new Intent(displayScreen));
                    }
                    clearSession(this, getIntent().getBooleanExtra(CLEAR_SESSION, false));
                    dialog.dismiss();
                    finish();
                },
                getString(R.string.alert_ok));
    }

    /**
     * With clear set to false this does nothing. With true it clears the session in both global
     * stores and cancels the notification.
     */
    public static void clearSession(final Context context, final boolean clear) {
        if (clear) {
            AppLogger.LOG.info("cancel notification is called by clearSession() (DialogActivity.java)");
            GlobalData.getInstance(context).setBookingSession(null);

            NewGlobalData.Companion.getInstance(context).setBookingSession(null);
            Utils.cancelNotification(context);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
