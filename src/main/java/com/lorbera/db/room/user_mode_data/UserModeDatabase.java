/*
 * Room database holding the UserMode table at schema version 2 and exposing its DAO.
 */
package com.lorbera.db.room.user_mode_data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {UserMode.class}, version = 2, exportSchema = false)
public abstract class UserModeDatabase extends RoomDatabase {
    public abstract UserModeDAO userModeDAO();
}
