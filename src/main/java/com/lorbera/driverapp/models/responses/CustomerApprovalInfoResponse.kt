/*
 * Carries a status code, description and details, which Moshi maps to and from the JSON names
 * status_code, status_description and status_details.
 */
package com.lorbera.driverapp.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerApprovalInfoResponse(
    @param:Json(name = "status_code") val statusCode: Int,
    @param:Json(name = "status_description") val statusDescription: String,
    @param:Json(name = "status_details") val statusDetails: String
)
