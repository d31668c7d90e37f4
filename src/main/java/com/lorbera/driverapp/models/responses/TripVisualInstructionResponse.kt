/*
 * Carries a status code and description together with the nested per-stage session rows; all three
 * are required.
 */
package com.lorbera.driverapp.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripVisualInstructionResponse(
    @Json(name = "status_code")
    val statusCode: Int,
    @Json(name = "status_description")
    val statusDescription: String,
    @Json(name = "trip_session")
    val tripSession: TripVISessions
)
