/*
 * Walks home items from last to first, updating trip counts on the main thread and fetching
 * bookings for context-2 items, with the presence of the session deciding the count and fetch
 * rules.
 */
package com.dorleren.ui.fragments

import android.util.Log
import com.lorbera.model.HomeItem
import com.dorleren.models.NewBookingSession
import com.dorleren.utils.NewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NewDriverHomeFragment.processBookingCounts(
    homeItemList: ArrayList<HomeItem>,
    bookingSession: NewBookingSession?
) {
    // Runs in reverse order, so the last item is handled first; an empty list does nothing.
    for (i in homeItemList.size - 1 downTo 0) {
        val homeItem = homeItemList[i]

        if (homeItem.context == 1) {
            withContext(Dispatchers.Main) {
                setAssignedTripCount(homeItem)
            }
        } else if (homeItem.context == 2) {
            if (bookingSession != null) {
                withContext(Dispatchers.Main) {
                    setUpcomingTripCountToOne()
                }
                // Non-empty ids that differ from the session's booking id show the error and skip
                // the fetch, while empty ids still fetch.
                if (homeItem.ids.isNotEmpty() && homeItem.ids != bookingSession.booking!!.bookingId) {
                    withContext(Dispatchers.Main) {
                        showBookingError()
                    }
                    continue
                }
                getBooking(homeItem.ids)
            } else {
                withContext(Dispatchers.Main) {
                    setUpcomingTripCount(homeItem)
                }
                // A count of zero or below cancels the notification instead of fetching.
                if (homeItem.count > 0) {
                    getBooking(homeItem.ids)
                } else {
                    Log.d(
                        "TAG",
                        "cancel notification is called by getBookingCount() (DriverHomeFragment.java)"
                    )
                    NewUtils.cancelNotification(requireContext())
                }
            }
        }
    }
}
