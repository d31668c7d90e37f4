/*
 * Holds a pair of map coordinates, a north-east and a south-west corner, each set separately and
 * null until its setter runs.
 */
package com.lorbera.gps.model;

import com.google.android.gms.maps.model.LatLng;

public final class Bound {
	private LatLng northEast;
	private LatLng southWest;

	public final LatLng getNorthEast() {
		return northEast;
	}

	public final void setNorthEast(LatLng northEast) {
		this.northEast = northEast;
	}

	public final LatLng getSouthWest() {
		return southWest;
	}

	public final void setSouthWest(LatLng southWest) {
		this.southWest = southWest;
	}

}
