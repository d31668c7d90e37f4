package com.lorbera.db.room.fcm_unsend_location;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds one Room database of unsent locations for the whole process.
 */
public class FcmLocDbClient {

    private static FcmLocDbClient mInstance;

    private FcmLocationDatabase fcmLocationDatabase;

    private FcmLocDbClient(Context mCtx) {
        fcmLocationDatabase = Room.databaseBuilder(mCtx, FcmLocationDatabase.class, "FcmLocationDatabase").build();
    }

    public static synchronized FcmLocDbClient getInstance(Context mCtx) {
        if (mInstance == null) {
            mInstance = new FcmLocDbClient(mCtx);
        }
        return mInstance;
    }

    public FcmLocationDatabase getFcmLocationDatabase() {
        return fcmLocationDatabase;
    }
}
