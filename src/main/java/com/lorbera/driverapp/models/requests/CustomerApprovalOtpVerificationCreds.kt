/*
 * Carries five string values for a billing OTP check under snake_case JSON keys; as a plain class,
 * it lacks data-class equals and copy.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomerApprovalOtpVerificationCreds(
    @Json(name = "action_no") val actionNo: String,
    @Json(name = "token") val token: String,
    @Json(name = "mobile_no") val mobileNo: String,
    @Json(name = "billing_otp") val billingOTP: String,
    @Json(name = "booking_id") val bookingId: String,
)
