package com.lorbera.db.room.notification_saver;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds one Room database of notifications for the whole process.
 */
public class NotificationDbClient {

    private static NotificationDbClient mInstance;

    private NotificationDatabase notificationDatabase;

    private NotificationDbClient(Context mCtx) {
        notificationDatabase = Room.databaseBuilder(mCtx, NotificationDatabase.class, "NotificationDatabase").build();
    }

    public static synchronized NotificationDbClient getInstance(Context mCtx) {
        if (mInstance == null) {
            mInstance = new NotificationDbClient(mCtx);
        }
        return mInstance;
    }

    public NotificationDatabase getNotificationDatabase() {
        return notificationDatabase;
    }
}
