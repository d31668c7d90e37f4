package com.lorbera.db.room.fcm_unsend_location;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {UnsendLocation.class}, version = 1, exportSchema = false)
public abstract class FcmLocationDatabase extends RoomDatabase {
    public abstract UnsendLocDAO unsendLocDAO();
}
