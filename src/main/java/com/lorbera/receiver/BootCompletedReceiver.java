package com.lorbera.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorbera.model.BookingSession;
import com.lorbera.model.business.DriverState;
import com.lorbera.sync.SyncService;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.Utils;

/**
 * Listens for reboot notification, resets the sync alarm and tells DriverTrackService
 * whether to pause or resume the trip.
 */
public final class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
		AppLogger.LOG.info("Received device reboot notification");
        // getAction() must be non-null here or equals throws. The QUICKBOOT_POWERON string is
        // accepted alongside the platform boot action.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) || intent.getAction().equals("android.intent.action.QUICKBOOT_POWERON")) {
            AppLogger.LOG.info("onReceive boot");
            // Runs off the main thread and finishes after onReceive has returned.
            new Thread(() -> {
                SyncService.setAlarm(context, true);
                BookingSession bookingSession = GlobalData.getInstance(context).getBookingSession();
                // Pause if there is no session or the state is TRIP_OVER or START_DAY_TRIP. Every
                // other state resumes the trip.
                boolean isTripPause = (bookingSession == null || bookingSession.getDriverState() == DriverState.TRIP_OVER || bookingSession.getDriverState() == DriverState.START_DAY_TRIP);
                Utils.notifyDriverTrackService(context, (isTripPause ? DriverState.PAUSE_TRIP : DriverState.RESUME_TRIP).name());
            }).start();
        }
    }
}
