/*
 * Holds one tracked action with its type, coordinates and time, all kept as strings rather than
 * numbers.
 */
package com.lorbera.driverapp.models.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResumeActivityItem(
  @Json(name="action_type")
  val actionType : String,
  @Json(name="latitude")
  val latitude : String,
  @Json(name="longitude")
  val longitude : String,
  @Json(name="tracking_time")
  val trackingTime : String,
)
