/*
 * Holds nine required strings that Moshi maps to one JSON object, each under the key in its @Json
 * annotation, not the property name.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property is nullable or defaulted, so every key must be present when parsing.
 */
@JsonClass(generateAdapter = true)
data class DriverVerificationsDetailsCreds(

    @Json(name = "action_no")
    val action_no: String,

    @Json(name = "token")
    val token: String,

    @Json(name = "mobile_no")
    val mobileNo: String,

    @Json(name = "booking_id")
    val bookingId: String,

    @Json(name = "car_response")
    val carResponse: String,

    @Json(name = "car_number")
    val carNumber: String,

    @Json(name = "driver_response")
    val driverResponse: String,

    @Json(name = "driver_name")
    val driverName: String,

    @Json(name = "driver_number")
    val driverNumber: String

    )
