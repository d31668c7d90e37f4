/*
 * Static wrappers over the app's default SharedPreferences. Objects are stored as JSON strings
 * through the shared Gson. Every write uses commit(), which persists before returning and so
 * blocks the calling thread.
 */
package com.lorbera.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.lang.reflect.Type;

public class PreferencesUtil {

	public static final String START_TRIP_TIME_KEY = "startTripTimeSharePrefKey";

	public static SharedPreferences getDefaultPrefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Returns null when the key is absent; otherwise the stored JSON is logged at debug level and
	 * parsed into classType.
	 */
	public static <T> T get(Context context, String name, Class<T> classType) {
		SharedPreferences sharePrefs = getDefaultPrefs(context);
		String data = sharePrefs.getString(name, null);
		T val;
		if (data == null) {
			return null;
		} else {
			AppLogger.LOG.debug("Retrived Value for " + name + ": " + data);
			val = AppConstants.INSTANCE.getGson().fromJson(data, classType);
		}
		return val;

	}

	/**
	 * Overload taking a Type for generic targets such as lists, which a Class can't describe.
	 */
	public static <T> T get(Context context, String name, Type type) {
		SharedPreferences sharePrefs = getDefaultPrefs(context);
		String data = sharePrefs.getString(name, null);
		T val;
		if (data == null) {
			return null;
		} else {
			val = AppConstants.INSTANCE.getGson().fromJson(data, type);
		}
		return val;
	}

	/**
	 * A null val is saved as the text null, which contains treats as absent.
	 */
	public static <T> void put(Context context, String name, T val) {
		SharedPreferences prefs = getDefaultPrefs(context);
		String data = AppConstants.INSTANCE.getGson().toJson(val);
		prefs.edit().putString(name, data).commit();
	}

	/**
	 * True only for a present string value other than null, in any letter case. A key holding a
	 * non-string value makes getString throw, which is caught and reported as false.
	 */
	public static boolean contains(Context context, String name) {
		SharedPreferences prefs = getDefaultPrefs(context);
		try {
			if (prefs.contains(name)) {
				String val = prefs.getString(name, "");
				if (val.equalsIgnoreCase("null"))
					return false;
				else
					return true;

			} else
				return false;

		} catch (Exception e) {
			return false;
		}
	}

	
	/**
	 * The int default is widened to long. A value stored under another type makes getLong throw.
	 */
	public static long getLong(Context context, String name, int defaultVal) {
		SharedPreferences prefs = getDefaultPrefs(context);
		long val = prefs.getLong(name, defaultVal);
		return val;

	}

	public static void putLong(Context context, String name, long val) {
		SharedPreferences prefs = getDefaultPrefs(context);
		prefs.edit().putLong(name, val).commit();
	}

	

	public static void remove(Context context, String name) {
		SharedPreferences prefs = getDefaultPrefs(context);
		prefs.edit().remove(name).commit();
	}

	public static String getString(Context context, String name,
			String defaultVal) {
		SharedPreferences sharePrefs = getDefaultPrefs(context);
		String val = sharePrefs.getString(name, defaultVal);
		return val;

	}

	public static void putString(Context context, String name, String val) {
		SharedPreferences prefs = getDefaultPrefs(context);
		prefs.edit().putString(name, val).commit();
	}

	public static boolean getBool(Context context, String name,
			boolean defaultVal) {
		SharedPreferences prefs = getDefaultPrefs(context);
		boolean val = prefs.getBoolean(name, defaultVal);
		return val;

	}

	public static void putBool(Context context, String name, boolean val) {
		SharedPreferences prefs = getDefaultPrefs(context);
		prefs.edit().putBoolean(name, val).commit();
	}

}
