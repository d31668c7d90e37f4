package com.lorbera.gps.model;

/**
 * A duration as the directions service gives it: seconds in value, and the text to show.
 */
public final class Duration {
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
