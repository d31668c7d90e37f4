package com.lorbera.gps.model;

/**
 * A distance as the directions service gives it: metres in value, and the text to show.
 */
public final class Distance {
	private String text;
	private long value;

	public final String getText() {
		return text;
	}

	public final void setText(String text) {
		this.text = text;
	}

	public final long getValue() {
		return value;
	}

	public final void setValue(long value) {
		this.value = value;
	}

}
