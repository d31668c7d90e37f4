/*
 * Holds the running state of one booking trip: the driver state, distance and time counters, the
 * day counter and the empty critical points. verifyDayChange caches the booking's day count on its
 * first call. On later calls it shows one prompt on the activity when that count has changed, and
 * it updates the cache only when OK is tapped.
 */
package com.dorleren.models

import android.content.DialogInterface
import com.lorbera.driver.app.R
import com.lorbera.driverapp.models.entities.BookingRow
import com.lorbera.model.DriverLocation
import com.lorbera.model.EmptyLocationItem
import com.lorbera.model.business.DriverState
import com.lorbera.utils.Utils
import com.dorleren.ui.activities.NewTripActivity

class NewBookingSession {
    var booking: BookingRow? = null
    /**
     * When the state is END_TRIP, this getter dereferences booking with !!, so it throws if
     * booking is unset; other states never touch booking.
     */
    var driverState: DriverState = DriverState.IDLE
        get() {
            return if(field == DriverState.END_TRIP && (booking!!.numDays.toInt() != day)) DriverState.END_TRIP else field
        }
    var timeKey: String = ""

    var actualKm: Long = 0
    var actualTime: Long = 0

    var totalKm: Long = 0
    var totalTime: Long = 0

    var previousState: DriverState = DriverState.IDLE

    private var day: Int = 1
    private var numDays = 0

    var previousDayDate = ""
    var lastCheckPoint: DriverLocation? = null
    val emptyCriticalPoints = mutableListOf<EmptyLocationItem?>()

    fun setNumDays(i: Int) {
        numDays = i
    }

    fun getDay(activity: NewTripActivity?): Int {
        if (activity != null) {
            verifyDayChange(activity)
        }
        return day
    }

    fun setDay(day: Int) {
        this.day = day
    }

    fun verifyDayChange(activity: NewTripActivity) {
        // A zero cache marks the first check, so it is filled from the booking and no prompt is
        // shown.
        if (numDays == 0) {
            numDays = booking!!.numDays.toInt()
            return
        }
        if (!(numDays == booking!!.numDays.toInt())) {
            val msg = java.lang.String.format(
                activity.getString(R.string.day_change),
                numDays,
                booking!!.numDays.toInt()
            )
            // Returning while a dialog is open stops prompts from stacking when the check runs
            // again.
            if ((activity.dialog != null) && activity.dialog!!.isShowing()) {
                return
            }
            activity.dialog = Utils.showPrompt(
                activity, activity.getString(R.string.error), msg,
                DialogInterface.OnClickListener { dialog, i ->
                    numDays = booking!!.numDays.toInt()
                    dialog.dismiss()
                },
                activity.getString(R.string.alert_ok)
            )
        }
    }

    /**
     * The fractional part of each call's km is dropped, so adding 2.9 twice adds 4, not 5;
     * actualTime is replaced, not summed.
     */
    fun addActual(tdkm: Double, actualTime2: Long) {
        actualKm += tdkm.toLong()
        totalKm += tdkm.toLong()
        this.actualTime = actualTime2
    }

    fun addEmptyCriticalPoints(item: EmptyLocationItem?) {
        emptyCriticalPoints.add(item)
    }

    fun addTotalTime(totalTime: Long) {
        this.totalTime += totalTime
    }
}
