/*
 * Immutable package-private holder that pairs a booking ID with an old and a new day number, all
 * set once in the constructor and read through final getters.
 */
package com.lorbera.model;

final class BookingDayItem {

    private final int oldNumDay;
    private final int newNumDay;
    private final String bookingID;

    public BookingDayItem(int oldNumDay, int newNumDay, String bookingID) {
        this.oldNumDay = oldNumDay;
        this.newNumDay = newNumDay;
        this.bookingID = bookingID;
    }

    public final int getOldNumDay() {
        return oldNumDay;
    }

    public final int getNewNumDay() {
        return newNumDay;
    }

    public final String getBookingID() {
        return bookingID;
    }
}
