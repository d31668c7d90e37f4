/*
 * Holds a parsed booking reply: an optional guide-driver flag and page count, a list of BookingRow
 * entries, and the status fields.
 */
package com.lorbera.driverapp.models.responses

import com.lorbera.driverapp.models.entities.BookingRow
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * rows defaults to an empty list when its key is absent, so it is never null; statusCode and
 * statusDescription are required.
 */
@JsonClass(generateAdapter = true)
data class BookingResponse(

    @Json(name = "flag_guide_driver")
    val flagGuideDriver: Int?,
    @Json(name = "records_in_page")
    val recordsInPage: Int?,
    @Json(name = "rows")
    val rows: List<BookingRow> = listOf(),
    @Json(name = "status_code")
    val statusCode: Int,
    @Json(name = "status_description")
    val statusDescription: String,
    @Json(name = "status_details")
    val statusDetails: String?
)
