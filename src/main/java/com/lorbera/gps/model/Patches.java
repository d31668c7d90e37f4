/*
 * Records one stretch of travel between two coordinates, with how far it spanned, how long it took
 * and the driver state at the time; there are no setters, so every value is fixed when the object
 * is built.
 */
package com.lorbera.gps.model;

import com.google.android.gms.maps.model.LatLng;
import com.lorbera.model.business.DriverState;

public final class Patches {

	private int id;
	private LatLng srcLatLng;
	private LatLng distLatLng;
	private double spanTravelled;
	private long timeTravelled;
	private DriverState mDriverState;

	public Patches(int id, LatLng srcLatLng, LatLng distLatLng, double distance, long timeTravelled,
			DriverState driverState) {
		this.id = id;
		this.srcLatLng = srcLatLng;
		this.distLatLng = distLatLng;
		// The distance parameter is kept as spanTravelled.
		this.spanTravelled = distance;
		this.timeTravelled = timeTravelled;
		this.mDriverState = driverState;
	}

	public final LatLng getSrcLatLng() {
		return srcLatLng;
	}

	public final LatLng getDistLatLng() {
		return distLatLng;
	}

	public int getId() {
		return id;
	}

	public double getSpanTravelled() {
		return spanTravelled;
	}

	public long getTimeTravelled() {
		return timeTravelled;
	}

	public DriverState getmDriverState() {
		return mDriverState;
	}
}
