/*
 * Holds the data for one leg: its distance, duration, start and end address and location, plus an
 * ordered list of steps. Callers fill the steps either all at once through setSteps or one at a
 * time through addStep.
 */
package com.lorbera.gps.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Leg {
	private Distance distance;
	private Duration duration;
	private String endAddress;
	private LatLng endLocation;
	private String startAddress;
	private LatLng startLocation;
	/**
	 * Starts as an empty list so addStep works on a new leg; setSteps puts the caller's list in
	 * its place, and addStep then appends to that list.
	 */
	private List<Step> steps = new ArrayList<Step>();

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

	public final String getEndAddress() {
		return endAddress;
	}

	public final void setEndAddress(String endAddress) {
		this.endAddress = endAddress;
	}

	public final LatLng getEndLocation() {
		return endLocation;
	}

	public final void setEndLocation(LatLng endLocation) {
		this.endLocation = endLocation;
	}

	public final String getStartAddress() {
		return startAddress;
	}

	public final void setStartAddress(String startAddress) {
		this.startAddress = startAddress;
	}

	public final LatLng getStartLocation() {
		return startLocation;
	}

	public final void setStartLocation(LatLng startLocation) {
		this.startLocation = startLocation;
	}

	/**
	 * Returns the live list, so changes made through it show up in this leg.
	 */
	public final List<Step> getSteps() {
		return steps;
	}

	public final void setSteps(List<Step> steps) {
		this.steps = steps;
	}

	public final void addStep(Step step) {
		this.steps.add(step);
	}

}
