/*
 * Holds seven string fields for one JSON object, mapping each property to its snake_case key;
 * token and booking_id may be null, the other five must be present.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelfieUploadCreds(
    @Json(name = "action_no") val actionNo: String,
    @Json(name = "token") val token: String?,
    @Json(name = "booking_id") val booking_id: String?,
    @Json(name = "img_driver") val img_driver: String,
    @Json(name = "img_sanitizer") val img_sanitizer: String,
    @Json(name = "driver_image_timestamp") val driver_image_timestamp: String,
    @Json(name = "sanitizer_image_timestamp") val sanitizer_image_timestamp: String,
)
