/*
 * Holds a trip billing response decoded from JSON, with each property bound to its wire key
 * through @Json, and JsonClass asks Moshi for a dedicated adapter. statusCode is the only
 * non-nullable property, so decoding fails when status_code is missing or null. Every other key
 * may be absent or null.
 */
package com.lorbera.driverapp.models.responses

import com.lorbera.driverapp.models.entities.BillingRow
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripBillingResponse (
    @Json(name = "api2_km_attempt_1_response") val api2KmAttempt1Response: String?,
    @Json(name = "api2_km_attempt_1_url") val api2KmAttempt1Url: String?,
    @Json(name = "api2_km_attempt_1_url_http_status") val api2KmAttempt1UrlHttpStatus: Int?,

    @Json(name = "billing_attempt_1") val billingAttempt1: String?,
    @Json(name = "billing_attempt_1_http_status") val billingAttempt1HttpStatus: Int?,
    @Json(name = "billing_attempt_1_url") val billingAttempt1Url: String?,

    @Json(name = "billing_details") val billingDetails: BillingRow?,

    @Json(name = "billing_url") val billingUrl: String?,
    @Json(name = "fcm") val fcm: String?,

    @Json(name = "insert event status") val insertEventStatus: String?,
    @Json(name = "status_code") val statusCode: Int,
    @Json(name = "status_description") val statusDescription: String?,
    @Json(name = "status_details") val statusDetails: String?
)
