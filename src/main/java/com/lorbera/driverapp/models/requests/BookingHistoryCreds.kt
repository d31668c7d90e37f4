/*
 * A three-field value that Moshi serializes as action_no, mobile_no and token, where only token
 * may be null.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingHistoryCreds(
  @Json(name = "action_no") val actionNo: String,
  @Json(name = "mobile_no") val mobileNo: String,
  @Json(name = "token") val token: String?,
)
