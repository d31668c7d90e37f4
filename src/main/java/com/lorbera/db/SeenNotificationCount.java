/*
 * Counts notifications off the main thread and hands the count to a callback. The constructor
 * starts GetSeenNotif at once; doInBackground asks the Room DAO for getSeen(false), and
 * onPostExecute passes the result to the callback on the UI thread.
 */
package com.lorbera.db;

import android.content.Context;
import android.os.AsyncTask;

import com.lorbera.app.interfaces.OnNotificationSeenCount;
import com.lorbera.db.room.notification_saver.NotificationDbClient;
import com.lorbera.utils.AppLogger;

public class SeenNotificationCount {

    Context context;
    OnNotificationSeenCount callback;

    public SeenNotificationCount(Context context, OnNotificationSeenCount callback){
        this.context = context;
        this.callback = callback;
        new GetSeenNotif().execute();
    }

    private class GetSeenNotif extends AsyncTask<Void, Void, Integer> {

        @Override
        protected Integer doInBackground(Void... params) {

            // Starting at 0 means a failed query still reports 0 to the callback instead of
            // skipping it.
            int seenNotifCount = 0;
            try {
                seenNotifCount = NotificationDbClient.getInstance(context.getApplicationContext()).getNotificationDatabase().notificationDAO().getSeen(false);
            } catch (Exception ex) {
                AppLogger.LOG.info("SeenNotificationCount Error @ doInBackground : " + ex.getMessage());
            }
            return seenNotifCount;
        }

        @Override
        protected void onPostExecute(Integer countSeen) {
            super.onPostExecute(countSeen);
            // callback must be non-null by the time the task finishes, since it is called without
            // a check.
            callback.onCountSeenNotif(countSeen);
        }
    }
}
