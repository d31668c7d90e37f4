/*
 * Holds five required strings that Moshi maps to one JSON object under the snake_case keys named
 * in the @Json annotations.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FcmTokenCreds(

    @Json(name = "fcm_token")
    val fcmToken: String,

    @Json(name = "token")
    val token: String,

    @Json(name = "action_no")
    val actionNo: String,

    @Json(name = "hardware_id")
    val hardwareId: String,

    @Json(name = "mobile_no")
    val mobileNo: String

)
