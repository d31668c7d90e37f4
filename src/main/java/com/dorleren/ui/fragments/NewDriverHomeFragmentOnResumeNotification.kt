package com.dorleren.ui.fragments

import com.lorbera.db.room.booking.NewBooking
import com.dorleren.utils.NewUtils

// Body of the coroutine launched from onResume: schedules the notification for the given booking.
internal fun NewDriverHomeFragment.scheduleNewBookingNotification(bookingRow: NewBooking) {
        // requireContext() throws IllegalStateException if the fragment is detached when this
        // runs.
        NewUtils.scheduleNotification(requireContext(),NewBooking.getNewBookingRow(bookingRow),false)
    }
