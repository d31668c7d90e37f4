/*
 * Holds one process-wide UserModeDatabase behind a synchronized singleton. The first getInstance
 * call builds the Room database file UserModeSwitchDabatabase from the given Context, and later
 * calls ignore their Context and return the same client.
 */
package com.lorbera.db.room.user_mode_data;

import android.content.Context;

import androidx.room.Room;

public class UserModeDbClient {

    private Context mCtx;
    private static UserModeDbClient mInstance;

    //our app database object
    private UserModeDatabase userModeDatabase;

    private UserModeDbClient(Context mCtx) {
        this.mCtx = mCtx;

        //creating the database
        userModeDatabase = Room.databaseBuilder(mCtx, UserModeDatabase.class, "UserModeSwitchDabatabase").build();
    }

    public static synchronized UserModeDbClient getInstance(Context mCtx) {
        if (mInstance == null) {
            mInstance = new UserModeDbClient(mCtx);
        }
        return mInstance;
    }

    public UserModeDatabase getUserModeDatabase() {
        return userModeDatabase;
    }
}
