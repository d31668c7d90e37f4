package com.lorbera.model.business;

/**
 * Status of a stored booking row; the name is the tab title.
 */
public enum BookingType {
    UPCOMING, ONGOING, COMPLETED, ABANDON
}
