/*
 * Fetches the booking by id, passing true as getBooking's second argument.
 */
package com.dorleren.ui.fragments

internal suspend fun NewDriverHomeFragment.startTripBooking(id: String) {
    getBooking(id, true)
}
