/*
 * Holds a JSON response with a required integer status_code and required strings
 * status_description and status_details, each mapped by its @Json name.
 */
package com.lorbera.driverapp.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverStateResponse(
    @Json(name = "status_code") val statusCode: Int,
    @Json(name = "status_description") val statusDescription: String,
    @Json(name = "status_details") val statusDetails: String
)
