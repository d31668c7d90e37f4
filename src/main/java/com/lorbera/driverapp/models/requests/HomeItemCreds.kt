/*
 * Holds a request body of ten String fields, each mapped by @Json to its wire key, so
 * play_store_email_id maps to playStoreEmailId.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is a non-null String, so each key must be present and non-null when read, and
 * byte counts travel as text.
 */
@JsonClass(generateAdapter = true)
data class HomeItemCreds(
    @Json(name = "token") val token: String,
    @Json(name = "av") val av: String,
    @Json(name = "action_no") val action_no: String,
    @Json(name = "udid") val udid: String,
    @Json(name = "hardware_id") val hardwareId: String,
    @Json(name = "play_store_email_id") val playStoreEmailId: String,
    @Json(name = "received_bytes") val receivedBytes: String,
    @Json(name = "transmitted_bytes") val transmittedBytes: String,
    @Json(name = "user_type") val userType: String,
    @Json(name = "mobile_no") val mobileNo: String
)
