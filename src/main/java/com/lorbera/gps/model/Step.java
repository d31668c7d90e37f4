/*
 * Holds the data for one step: its polyline points, distance, duration, start and end locations,
 * instruction text and travel mode, each set and read through its own accessor.
 */
package com.lorbera.gps.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class Step {
	/**
	 * Unlike Leg's step list this starts null, so getPoints returns null until setPoints runs.
	 */
	private List<LatLng> points;
	private Distance distance;
	private Duration duration;
	private LatLng endLocation;
	private LatLng startLocation;
	private String htmlInstructions;
	private String travelMode;

	public final List<LatLng> getPoints() {
		return points;
	}

	/**
	 * Stores the given list itself, so later changes by the caller show through getPoints.
	 */
	public final void setPoints(List<LatLng> points) {
		this.points = points;
	}

	public final Distance getDistance() {
		return distance;
	}

	public final void setDistance(Distance distance) {
		this.distance = distance;
	}

	public final Duration getDuration() {
		return duration;
	}

	public final void setDuration(Duration duration) {
		this.duration = duration;
	}

	public final LatLng getEndLocation() {
		return endLocation;
	}

	public final void setEndLocation(LatLng endLocation) {
		this.endLocation = endLocation;
	}

	public final LatLng getStartLocation() {
		return startLocation;
	}

	public final void setStartLocation(LatLng startLocation) {
		this.startLocation = startLocation;
	}

	public final String getHtmlInstructions() {
		return htmlInstructions;
	}

	/**
	 * Kept exactly as given; nothing here parses or strips the markup.
	 */
	public final void setHtmlInstructions(String htmlInstructions) {
		this.htmlInstructions = htmlInstructions;
	}

	public final String getTravelMode() {
		return travelMode;
	}

	public final void setTravelMode(String travelMode) {
		this.travelMode = travelMode;
	}

}
