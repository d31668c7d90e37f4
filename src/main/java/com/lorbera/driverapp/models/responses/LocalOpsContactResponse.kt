package com.lorbera.driverapp.models.responses

import com.lorbera.driverapp.models.entities.LocalOpsContactRow
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response model for the local ops contact numbers
 */
@JsonClass(generateAdapter = true)
public data class LocalOpsContactResponse(
  @Json(name = "ops_contact_numbers")
  val opsContactNumbers: List<LocalOpsContactRow>,
  @Json(name = "status_code")
  val statusCode: Int,
  @Json(name = "status_description")
  val statusDescription: String
)
