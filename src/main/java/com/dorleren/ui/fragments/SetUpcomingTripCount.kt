/*
 * Copies the item's count into the view model's upcoming trip count.
 */
package com.dorleren.ui.fragments

import com.lorbera.model.HomeItem

internal fun NewDriverHomeFragment.setUpcomingTripCount(homeItem: HomeItem) {
    driverHomeViewModel.upcomingTripCount.set(homeItem.count)
}
