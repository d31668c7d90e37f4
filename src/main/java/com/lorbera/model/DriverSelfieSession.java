/*
 * Keeps a selfie-taken flag and a booking ID in a private SharedPreferences file so they outlive
 * the process. Each instance opens the file once and keeps one editor. createSelfieSession writes
 * both values, isSelfietaken and getSelfieBookingID read them back, and clearSelfieSesion wipes
 * the file.
 */
package com.lorbera.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class DriverSelfieSession {

    Context _context;
    /**
     * Zero is the value of Context.MODE_PRIVATE, so the file is private to this app.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    // Sharedpref file name
    private static final String PREF_NAME = "SelfieSession";
    private static final String IS_SELFIE_TAKEN = "isSelfieTaken";
    public static final String KEY_BOOKING_ID = "bookingID";


    public DriverSelfieSession(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void createSelfieSession(String bookingID) {
            editor.putBoolean(IS_SELFIE_TAKEN, true);
            editor.putString(KEY_BOOKING_ID, bookingID);
            // commit writes synchronously, so a read right after this call already sees true and
            // the new ID.
            editor.commit();

    }

    public HashMap<String, String> getSelfieBookingID() {
        HashMap<String, String> valuesMap = new HashMap<String, String>();
        // Falls back to an empty string when no session was created, or after a clear.
        valuesMap.put(KEY_BOOKING_ID, pref.getString(KEY_BOOKING_ID, ""));
        return valuesMap;
    }


    public void clearSelfieSesion() {
        // Clears every key in the file, so isSelfietaken reads false again.
        editor.clear();
        editor.commit();
    }

    public boolean isSelfietaken(){
        return pref.getBoolean(IS_SELFIE_TAKEN, false);
    }
}
