/*
 * Holds one billing record decoded from JSON with Moshi, mapping each snake_case key to a
 * camelCase property. Every property is nullable, so a JSON null decodes to null instead of
 * failing. Amounts and counts are split between Int and String types, so callers must convert the
 * String ones, such as fbBaseFare, before doing arithmetic.
 */
package com.lorbera.driverapp.models.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BillingRow(
    @Json(name = "action_no") val actionNo: Int?,
    @Json(name = "advance_amount_paid") val advanceAmountPaid: Int?,
    @Json(name = "bill_total_amt") val billTotalAmt: Int?,
    @Json(name = "billed_days") val billedDays: String?,
    @Json(name = "billed_flag") val billedFlag: String?,
    @Json(name = "billed_hrs") val billedHrs: String?,
    @Json(name = "billed_kms") val billedKms: String?,
    @Json(name = "billing_screen_msg") val billingScreenMsg: String?,
    @Json(name = "booking_id") val bookingId: String?,
    @Json(name = "cashtocollect") val cashtocollect: Int?,
    @Json(name = "extra_hr") val extraHr: String?,
    @Json(name = "extra_kms") val extraKms: String?,
    @Json(name = "fb_base_fare") val fbBaseFare: String?,
    @Json(name = "fb_extra_charge") val fbExtraCharge: String?,
    @Json(name = "fb_extra_day_count") val fbExtraDayCount: String?,
    @Json(name = "fb_extra_hr_charge") val fbExtraHrCharge: String?,
    @Json(name = "fb_extra_km_charge") val fbExtraKmCharge: String?,
    @Json(name = "fb_extra_night_allowance_charge") val fbExtraNightAllowanceCharge: String?,
    @Json(name = "fb_tax_percent") val fbTaxPercent: String?,
    @Json(name = "fb_total_service_tax") val fbTotalServiceTax: String?,
    @Json(name = "night_allowances_count") val nightAllowancesCount: Int?,
    @Json(name = "package_hrs") val packageHrs: String?,
    @Json(name = "package_kms") val packageKms: String?,
    @Json(name = "status_details") val statusDetails: String?,
    @Json(name = "total_travelled_km") val totalTravelledKm: String?
)
