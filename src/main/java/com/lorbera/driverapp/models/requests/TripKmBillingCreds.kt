/*
 * Holds one trip billing request or reply as twenty nullable String properties, each tied by @Json
 * to a snake_case JSON key. Totals, coordinates, counts and distances are kept as text, so no
 * number is parsed here, and any field may be null when its key is absent.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Tells Moshi to use the TripKmBillingCredsJsonAdapter class for this type instead of reflection,
 * so its key list must stay in step with these properties.
 */
@JsonClass(generateAdapter = true)
data class TripKmBillingCreds(
    @Json(name = "action_no") val actionNo: String?,
    @Json(name = "msg") val msg: String?,
    @Json(name = "parking_total") val parking_total: String?,
    @Json(name = "toll_total") val toll_total: String?,
    @Json(name = "state_tax_total") val state_tax_total: String?,
    @Json(name = "driver_night_allowance_count") val driver_night_allowance_count: String?,
    @Json(name = "latitude") val latitude: String?,
    @Json(name = "longitude") val longitude: String?,
    @Json(name = "token") val token: String?,
    @Json(name = "booking_id") val booking_id: String?,
    @Json(name = "mobile_no") val mobile_no: String?,
    @Json(name = "play_store_email_id") val play_store_email_id: String?,
    @Json(name = "dest") val dest: String?,
    @Json(name = "db_version") val db_version: String?,
    @Json(name = "av") val av: String?,
    @Json(name = "client_datetime") val client_datetime: String?,
    @Json(name = "transmitted_bytes") val transmitted_bytes: String?,
    @Json(name = "udid") val udid: String?,
    @Json(name = "send") val send: String?,
    @Json(name = "total_distance_travelled") val total_distance_travelled: String?
)
