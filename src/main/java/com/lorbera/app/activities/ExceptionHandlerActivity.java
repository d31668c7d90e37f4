/*
 * Reports a crash and informs the driver. onCreate clears the PROMPT_CRASH flag and starts
 * ReportService with a crash report, and each resume shows an error prompt whose button closes the
 * activity.
 */
package com.lorbera.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorbera.driver.app.R;
import com.lorbera.model.BookingSession;
import com.lorbera.model.business.DriverState;
import com.lorbera.sync.ReportService;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.PreferencesUtil;
import com.lorbera.utils.Utils;

public final class ExceptionHandlerActivity extends Activity {
    public ExceptionHandlerActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BookingSession bookingSession = GlobalData.getInstance(this).getBookingSession();
        Intent intent = new Intent(this, ReportService.class);
        PreferencesUtil.putBool(this, "PROMPT_CRASH", false);
        intent.putExtra("report_type", "crash");
        // The booking id and previous driver state are added only when a session exists. The state
        // is sent by its enum name under the DriverState simple class name as the key.
        if (bookingSession != null) {
            intent.putExtra("booking_id", bookingSession.getBooking_Id());
            intent.putExtra(DriverState.class.getSimpleName(), bookingSession.getPreviousState().name());
        }
        startService(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showPrompt();
    }

    private void showPrompt() {
        Utils.showPrompt(this,
                getString(R.string.error),
                getString(R.string.crash),
                (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                },
                getString(R.string.alert_report));
    }
}
