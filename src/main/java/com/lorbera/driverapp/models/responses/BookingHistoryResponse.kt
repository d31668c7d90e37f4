/*
 * Holds a parsed booking history reply: an optional list of rows plus a numeric status code and
 * two required status strings, each read from its snake_case JSON key.
 */
package com.lorbera.driverapp.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingHistoryResponse(
    @Json(name = "rows")
    val rows: List<BookingHistoryRow>?,
    @Json(name = "status_code")
    val statusCode: Int,
    @Json(name = "status_description")
    val statusDescription: String,
    @Json(name = "status_details")
    val statusDetails: String
)
