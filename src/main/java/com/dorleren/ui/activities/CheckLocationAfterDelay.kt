/*
 * Waits 30 seconds and, if the shared location client is still set, reports a position to the
 * listener and shuts down location updates. The client, callback and request sit in Ref.ObjectRef
 * holders shared with NewTripLocationCallback. Whichever side finishes first clears them, and the
 * other side then does nothing.
 */
package com.dorleren.ui.activities

import android.content.Context

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.lorbera.model.business.DriverState

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

// Fallback when no location update arrived within 30 seconds: use the last known
// location, else the booking's pickup point during START_TRIP, else nothing.
suspend fun checkLocationAfterDelay(
    locationServices: Ref.ObjectRef<FusedLocationProviderClient>,
    listener: (lat: Double?, lng: Double?, context: Context) -> Unit,
    activity: NewTripActivity,
    mLocationCallBack: Ref.ObjectRef<LocationCallback>,
    mLocationRequest: Ref.ObjectRef<LocationRequest>
) {
    delay(TimeUnit.SECONDS.toMillis(30))
    // A null client means the location callback already delivered a fix and cleared the refs, so
    // the listener is not called a second time.
    if (locationServices.element != null) {
        // The Task is read without waiting for it. If it has not completed, or it failed,
        // isSuccessful is false and the pickup fallback below is used.
        val location= locationServices.element?.lastLocation?.takeIf { it.isSuccessful }?.result
        if(location != null) {
            listener(
                location.latitude,
                location.longitude,
                activity
            )
            locationServices.element?.removeLocationUpdates(mLocationCallBack.element)
            mLocationRequest.element = null
            locationServices.element = null
            mLocationCallBack.element = null
        }
        else {
            if (activity.tripViewmodel.bookingSession.driverState != DriverState.START_TRIP) {
                listener(
                    null,
                    null,
                    activity
                )
            } else {
                // Pickup coordinates are stored as strings, so a missing booking or text such as
                // "abc" yields null for that coordinate.
                listener(
                    activity.tripViewmodel.bookingSession.booking?.pickupLat?.toDoubleOrNull(),
                    activity.tripViewmodel.bookingSession.booking?.pickupLon?.toDoubleOrNull(),
                    activity
                )
            }
            locationServices.element?.removeLocationUpdates(mLocationCallBack.element)
            mLocationRequest.element = null
            locationServices.element = null
            mLocationCallBack.element = null
        }
    }
}
