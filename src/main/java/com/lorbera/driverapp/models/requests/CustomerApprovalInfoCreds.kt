/*
 * Holds the nine string values of a customer approval request, each bound to a snake_case JSON key
 * for Moshi.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is a non-null string, so amounts such as kilometres and taxes travel as text.
 */
@JsonClass(generateAdapter = true)
data class CustomerApprovalInfoCreds(
    @Json(name = "action_no") val actionNo: String,
    @Json(name = "token") val token: String,
    @Json(name = "mobile_no") val mobileNo: String,
    @Json(name = "total_km") val totalKm: String,
    @Json(name = "night_allowance") val nightAllowance: String,
    @Json(name = "parking_charge") val parkingCharge: String,
    @Json(name = "toll_tax") val tollTax: String,
    @Json(name = "state_tax") val stateTax: String,
    @Json(name = "booking_id") val bookingId: String
)
