/*
 * Copies the item's count into the view model's assigned trip count.
 */
package com.dorleren.ui.fragments

import com.lorbera.model.HomeItem

internal fun NewDriverHomeFragment.setAssignedTripCount(homeItem: HomeItem) {
    driverHomeViewModel.assignedTripCount.set(homeItem.count)
}
