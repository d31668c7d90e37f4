package com.lorbera.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.lorbera.utils.AppLogger;

/**
 * The driver's position before a trip runs: the newest fix the platform providers already hold.
 */
public class PreTripLocationTracker {
	private final LocationManager locationManager;

	public PreTripLocationTracker(Context context) {
		locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Newest last-known fix of the enabled providers, or null when none holds one.
	 */
	public Location getRawLocation() {
		Location best = null;
		try {
			for (String provider : locationManager.getProviders(true)) {
				Location location = locationManager.getLastKnownLocation(provider);
				if (location != null && (best == null || location.getTime() > best.getTime()))
					best = location;
			}
		} catch (SecurityException e) {
			AppLogger.LOG.error("PreTripLocationTracker: " + e.getMessage());
		}
		return best;
	}
}
