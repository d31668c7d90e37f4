/*
 * Callback that receives the list of HomeItem entries for bookings.
 */
package com.lorbera.app.interfaces;

import com.lorbera.model.HomeItem;

import java.util.ArrayList;

public interface BookingListener {
   void getBookingCount(ArrayList<HomeItem> data);
}
