package com.lorbera.db.room.notification_saver;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {Notifications.class}, version = 1, exportSchema = false)
public abstract class NotificationDatabase extends RoomDatabase {
    public abstract NotificationDAO notificationDAO();
}
