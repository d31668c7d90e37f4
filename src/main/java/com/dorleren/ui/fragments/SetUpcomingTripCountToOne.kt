/*
 * Sets the view model's upcoming trip count to 1, whatever the item's count.
 */
package com.dorleren.ui.fragments

internal fun NewDriverHomeFragment.setUpcomingTripCountToOne() {
    driverHomeViewModel.upcomingTripCount.set(1)
}
