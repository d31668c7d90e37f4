/*
 * Persists a DCO registration in the SharedPreferences file DCORedgeSession. createRedgeSession
 * stores a registered flag and four integer IDs, isDcoRegistered reads the flag, and
 * getDcoRegisterDetail returns the IDs in a map. clearDcoRedgeSession wipes the whole file. Each
 * instance creates one Editor in its constructor and reuses it for every write.
 */
package com.lorbera.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class DcoRedgeSession {

        Context _context;

        /**
         * 0 equals Context.MODE_PRIVATE, so the file is private to this app.
         */
        int PRIVATE_MODE = 0;

        private static final String PREF_NAME = "DCORedgeSession";

        private static final String IS_REGISTERED = "isRegistered";

        public static final String KEY_VENDOR_ID = "vendorID";
        public static final String KEY_SESSION_NO = "sessionNo";
        public static final String KEY_CAR_ID = "car_id";
        public static final String KEY_DRIVER_ID = "driver_id";

        SharedPreferences pref;
        SharedPreferences.Editor editor;

    public DcoRedgeSession(Context context) {
      this._context = context;
      pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
      editor = pref.edit();
    }

    public void createRedgeSession(int vendorId, int carId, int driverId, int sessionNo) {
    	editor.putBoolean(IS_REGISTERED, true);
    	editor.putInt(KEY_VENDOR_ID, vendorId);
    	editor.putInt(KEY_SESSION_NO, sessionNo);
    	editor.putInt(KEY_CAR_ID, carId);
    	editor.putInt(KEY_DRIVER_ID, driverId);
    	// commit writes synchronously, blocking the calling thread until the values are saved.
    	editor.commit();
    }

    public void clearDcoRedgeSession(){
        // Removes every key in the DCORedgeSession file, including the registered flag, so
        // isDcoRegistered returns false afterwards.
        editor.clear();
        editor.commit();
    }

    public boolean isDcoRegistered() {
        return pref.getBoolean(IS_REGISTERED, false);
    }

	public HashMap<String, Integer> getDcoRegisterDetail(){
		HashMap<String, Integer> profile = new HashMap<>();
		// Missing keys read as 0, so before registration or after clearing, all four IDs come back
		// as 0; callers should check isDcoRegistered to tell a stored 0 from an unset value.
		profile.put(KEY_VENDOR_ID, pref.getInt(KEY_VENDOR_ID, 0));
		profile.put(KEY_CAR_ID, pref.getInt(KEY_CAR_ID, 0));
		profile.put(KEY_DRIVER_ID, pref.getInt(KEY_DRIVER_ID, 0));
		profile.put(KEY_SESSION_NO, pref.getInt(KEY_SESSION_NO, 0));
		return profile;
	}
    
}
