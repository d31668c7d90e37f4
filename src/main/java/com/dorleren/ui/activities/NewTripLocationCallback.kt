/*
 * Hands the first fix of a location result to the listener and stops further updates. It shares
 * the client, callback and request holders with checkLocationAfterDelay and cancels that
 * function's job, so only one of the two reports a position.
 */
package com.dorleren.ui.activities

import android.content.Context

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.lorbera.utils.AppLogger

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job

class NewTripLocationCallback(
    private val locationServices: Ref.ObjectRef<FusedLocationProviderClient>,
    private val mLocationCallBack: Ref.ObjectRef<LocationCallback>,
    private val checkLocJob: Job,
    private val mLocationRequest: Ref.ObjectRef<LocationRequest>,
    private val listener: (lat: Double?, lng: Double?, context: Context) -> Unit,
    private val activity: NewTripActivity
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult?) {
        super.onLocationResult(locationResult)
        // The non-null client check skips results that arrive after either path has already
        // cleared the refs.
        if (locationResult?.locations?.first() != null && locationServices.element != null) {
            AppLogger.LOG.info("onLocationResult location ${locationResult.locations.first()}")
            locationServices.element?.removeLocationUpdates(mLocationCallBack.element)
            checkLocJob.cancel()
            // The refs are cleared before the listener runs, so the delayed fallback, if it still
            // runs, finds a null client and stays silent.
            locationServices.element = null
            mLocationRequest.element = null
            mLocationCallBack.element = null
            listener(
                locationResult.locations.first().latitude,
                locationResult.locations.first().longitude,
                activity
            )
        } else {
            AppLogger.LOG.info("onLocationResult location null")
        }
    }
}
