package com.lorbera.db.room.fcm_unsend_location;

import android.content.Context;
import android.os.AsyncTask;

import com.lorbera.utils.AppLogger;
import com.lorbera.utils.GlobalData;

/**
 * Clears the unsent locations when no booking session is running.
 */
public class NukeUnsendLocDb extends AsyncTask<Context, Void, Void> {

    @Override
    protected Void doInBackground(Context... contexts) {
        try {
            Context context = contexts[0];
            if (GlobalData.getInstance(context).getBookingSession() == null) {
                AppLogger.LOG.info("No booking session found clearing unsend location data.");
                FcmLocDbClient.getInstance(context.getApplicationContext()).getFcmLocationDatabase().unsendLocDAO().deleteAll();
            } else {
                AppLogger.LOG.info("booking session found NOT clearing unsend location data.");
            }
        } catch (Exception ex) {
            AppLogger.LOG.info("NukeUnsendLocDb Error @ doInBackground : " + ex.getMessage());
        }
        return null;
    }
}
