/*
 * Request body with a required action_no and mobile_no and a token that may be null, mapped to
 * JSON keys by name.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalOpsContactCreds(
    @Json(name = "action_no") val actionNo: String,
    @Json(name = "mobile_no") val mobileNo: String,
    @Json(name = "token") val token: String?
)
