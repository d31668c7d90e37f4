/*
 * Describes one broadcast booking entry as Gson reads it from JSON, with each property bound to a
 * snake_case key through @SerializedName. Every value is nullable and defaults to null, so a key
 * that is missing from the payload leaves its property null. Dates, times, amounts, counts and
 * yes/no flags all arrive as strings, so any arithmetic or comparison needs parsing first.
 */
package com.lorbera.net

import com.google.gson.annotations.SerializedName

/**
 * subStatus is typed Any?, so Gson may hand back a string, number, map or list depending on the
 * JSON shape. Callers must check its type before using it. vendor_cost keeps its snake_case Kotlin
 * name, unlike the other properties, so any code that refers to it must use that spelling.
 */
data class BroadcastDetailsItem(
    @SerializedName("booking_datetime")
    val bookingDatetime: String? = null,
    @SerializedName("itinerary")
    val itinerary: String? = null,
    @SerializedName("gross_amount")
    val grossAmount: String? = null,
    @SerializedName("trip_end_date")
    val tripEndDate: String? = null,
    @SerializedName("car_type")
    val carType: String? = null,
    @SerializedName("booking_id")
    val bookingId: String? = null,
    @SerializedName("pick_loc")
    val pickLoc: String? = null,
    @SerializedName("vip_booking")
    val vipBooking: String? = null,
    @SerializedName("trip_type")
    val tripType: String? = null,
    @SerializedName("window_end_time")
    val windowEndTime: String? = null,
    @SerializedName("new_time")
    val newTime: String? = null,
    @SerializedName("num_days")
    val numDays: String? = null,
    @SerializedName("pick_city")
    val pickCity: String? = null,
    @SerializedName("start_date")
    val startDate: String? = null,
    @SerializedName("sub_status")
    val subStatus: Any? = null,
    @SerializedName("trip_details")
    val tripDetails: String? = null,
    @SerializedName("payment_status")
    val paymentStatus: String? = null,
    @SerializedName("premium_text")
    val premiumText: String? = null,
    @SerializedName("booking_status")
    val bookingStatus: String? = null,
    @SerializedName("start_time")
    val startTime: String? = null,
    @SerializedName("cashtocollect")
    val cashtocollect: String? = null,
    @SerializedName("broadcast_id")
    val broadcastId: String? = null,
    @SerializedName("corporate_text")
    val corporateText: String? = null,
    @SerializedName("booking_type")
    val bookingType: String? = null,
    @SerializedName("mobile_number")
    val mobileNumber: String? = null,
    @SerializedName("broadcast_time")
    val broadcastTime: String? = null,
    @SerializedName("has_responded")
    val hasResponded: String? = null,
    @SerializedName("vendor_cost")
    val vendor_cost: String? = null
)
