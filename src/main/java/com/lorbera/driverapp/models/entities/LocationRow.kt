/*
 * Holds one location fix as latitude and longitude doubles plus the client's timestamp text.
 */
package com.lorbera.driverapp.models.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationRow(
  @Json(name="latitude")
  val latitude : Double,
  @Json(name="longitude")
  val longitude : Double,
  @Json(name="client_datetime")
  val clientDatetime : String,
)
