/*
 * Holds the request body that sends a batch of LocationRow points together with token, booking and
 * mobile values; action_no falls back to a fixed default when not given.
 */
package com.lorbera.driverapp.models.requests

import com.lorbera.driverapp.models.entities.LocationRow
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverLocationPointsUpdateCreds (
    @Json(name = "token") val token : String,
    @Json(name = "booking_id") val bookingId : String,
    @Json(name = "mobile_no") val mobileNo : String,
    @Json(name = "locations") val locations : List<LocationRow>,
    @Json(name = "action_no") val actionNo : String = "41"
)
