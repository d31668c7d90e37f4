/*
 * Converts a booking row with NewBooking.getNewBooking and writes it through the DAO's
 * insertOrUpdate, using the fragment's context to reach the database.
 */
package com.dorleren.ui.fragments

import com.lorbera.db.room.booking.NewBooking
import com.lorbera.db.room.booking.NewBookingDatabase
import com.lorbera.driverapp.models.entities.BookingRow

internal suspend fun NewDriverHomeFragment.insertBookingAction(currentBooking: BookingRow) {
    NewBookingDatabase.getNewBookigDAO(requireContext()).insertOrUpdate(NewBooking.getNewBooking(currentBooking))
}
