package com.lorbera.db.room.notification_saver;

import android.content.Context;
import android.os.AsyncTask;

import com.lorbera.app.interfaces.OnDeleteNotification;
import com.lorbera.utils.AppLogger;

import java.util.List;

/**
 * Deletes one notification off the main thread and hands the remaining list to the callback. The
 * work starts in the constructor.
 */
public class DeleteSingleNotification {

    Context context;
    int id;
    OnDeleteNotification callback;

    public DeleteSingleNotification(Context context, int id, OnDeleteNotification callback) {
        this.context = context.getApplicationContext();
        this.id = id;
        this.callback = callback;
        new DeleteNotif().execute();
    }

    private class DeleteNotif extends AsyncTask<Void, Void, List<Notifications>> {

        @Override
        protected List<Notifications> doInBackground(Void... params) {
            try {
                NotificationDAO dao = NotificationDbClient.getInstance(context).getNotificationDatabase().notificationDAO();
                dao.deleteSelected(id);
                return dao.getAllNotifications();
            } catch (Exception ex) {
                AppLogger.LOG.info("DeleteSingleNotification Error @ doInBackground : " + ex.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<Notifications> notifications) {
            super.onPostExecute(notifications);
            callback.onNotificationDeleted(notifications);
        }
    }
}
