/*
 * Holds the three required fields of an upload result, read from and written to JSON under
 * snake_case keys.
 */
package com.lorbera.driverapp.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadSuccessResponse(
        @Json(name = "status_code")
val statusCode: Int,
        @Json(name = "status_description")
val statusDescription: String,
        @Json(name = "status_details")
val statusDetails: String
)
