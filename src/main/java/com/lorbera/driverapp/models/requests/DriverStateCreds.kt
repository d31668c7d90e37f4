/*
 * Declares the request body that carries a driver's action, location, booking, token and timing
 * values. Each property maps to the snake_case JSON key named in its Json annotation, and every
 * property is required and non-null.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverStateCreds(
    @Json(name = "action_no") val actionNo: String,
    @Json(name = "av") val av: String,
    @Json(name = "booking_id") val bookingId: String,
    @Json(name = "lat") val lat: String,
    @Json(name = "long") val long: String,
    @Json(name = "mobile_no") val mobileNo: String,
    @Json(name = "time") val time: String,
    @Json(name = "token") val token: String,
    @Json(name = "status_confirmed") val statusConfirmed : String,
    @Json(name = "client_datetime") val client_datetime : String,
    @Json(name = "maximum_reached_allowded_km") val maximumReachedAllowdedKm : Int,
)
