/*
 * Declares the Moshi model for a JSON response carrying a status code with its description and
 * details, driver identity fields, integer flags paired with URLs, several counts, and a list of
 * HomeItemRow entries.
 */
package com.lorbera.driverapp.models.responses

import com.lorbera.driverapp.models.entities.HomeItemRow
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's codegen builds the adapter here. Keys missing from the JSON take the defaults shown, and
 * businessCount becomes null. The three status fields have no default and are non-null, so the
 * adapter fails if they are absent or null.
 */
@JsonClass(generateAdapter = true)
data class HomeItemResponse(
    @param:Json(name = "business_count") val businessCount: Int?,
    @param:Json(name = "context") val context: String = "",
    @param:Json(name = "count") val count: Int = 0,
    @param:Json(name = "dco_flag") val dcoFlag: Int = 0,
    @param:Json(name = "dco_url") val dcoUrl: String = "",
    @param:Json(name = "driver_id") val driverId: String = "",
    @param:Json(name = "driver_name") val driverName: String = "",
    @param:Json(name = "driver_number") val driverNumber: String = "",
    @param:Json(name = "ids") val ids: String = "",
    @param:Json(name = "more_book_flag") val moreBookFlag: Int = 0,
    @param:Json(name = "name_to_display") val nameToDisplay: String = "",
    @param:Json(name = "partner_request_flag") val partnerRequestFlag: Int = 0,
    @param:Json(name = "partner_request_url") val partnerRequestUrl: String = "",
    @param:Json(name = "row_count") val rowCount: Int = 0,
    @param:Json(name = "rows") val rows: List<HomeItemRow> = emptyList(),
    @param:Json(name = "status_code") val statusCode: Int,
    @param:Json(name = "status_description") val statusDescription: String,
    @param:Json(name = "status_details") val statusDetails: String
)
