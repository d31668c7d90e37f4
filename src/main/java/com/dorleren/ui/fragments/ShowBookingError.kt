/*
 * Shows the booking error for the fragment's bookingId, which must be non-null here.
 */
package com.dorleren.ui.fragments

internal fun NewDriverHomeFragment.showBookingError() {
    displayBookingError(this.bookingId!!, true, 806)
}
