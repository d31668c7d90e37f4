/*
 * Holds the request fields for a booking call, and Moshi generates the JSON adapter for it. Every
 * field is a non-null String, so each of the twelve keys must be present and not null.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingCreds(
    @Json(name = "token")
    val token: String,
    @Json(name = "action_no")
    val actionNo: String,
    @Json(name = "udid")
    val udid: String,
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "av")
    val av: String,
    @Json(name = "play_store_email_id")
    val playStoreEmailId: String,
    @Json(name = "received_bytes")
    val receivedBytes: String,
    @Json(name = "transmitted_bytes")
    val transmittedBytes: String,
    @Json(name = "user_type")
    val userType: String,
    @Json(name = "imei_no")
    val imeiNo: String,
    @Json(name = "mobile_no")
    val mobileNo: String,
    @Json(name = "bookingids")
    val bookingIds: String
)
