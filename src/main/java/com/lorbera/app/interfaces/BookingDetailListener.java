/*
 * Callback that hands over a string value, a Booking and its oldpostion.
 */
package com.lorbera.app.interfaces;

import com.lorbera.model.business.Booking;

public interface BookingDetailListener {

    void getBookingDetail(String value, Booking data, int oldpostion);
}
