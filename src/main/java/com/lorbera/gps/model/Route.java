package com.lorbera.gps.model;

import java.util.ArrayList;
import java.util.List;

public final class Route {
	private Bound bounds;
	private List<Leg> legs = new ArrayList<Leg>();

	public final Bound getBounds() {
		return bounds;
	}

	public final void setBounds(Bound bounds) {
		this.bounds = bounds;
	}

	public final List<Leg> getLegs() {
		return legs;
	}

	public final void addLeg(Leg leg) {
		this.legs.add(leg);
	}

}
