/*
 * Holds one booking history entry as decoded by Moshi, with each property bound to its snake_case
 * JSON key through @Json, so Kotlin property names can change without changing the wire format.
 * Values that look numeric or like dates, such as cashtocollect, bookingId and bookingDate, are
 * kept as raw strings, and ten numbered extra title and value pairs sit beside the fixed fields.
 */
package com.lorbera.driverapp.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects a row if any non-nullable property is missing or null in the JSON,
 * so the whole parse fails. Only feedbackCustomerComment and overallScore may be absent or null; a
 * new optional key must be declared nullable or given a default value.
 */
@JsonClass(generateAdapter = true)
data class BookingHistoryRow(
    @Json(name = "bill_number")
    val billNumber: String,

    @Json(name = "book_trip_type")
    val bookTripType: String,

    @Json(name = "booking_date")
    val bookingDate: String,

    @Json(name = "booking_id")
    val bookingId: String,

    @Json(name = "cashtocollect")
    val cashtocollect: String,

    @Json(name = "feedback_customer_comment")
    val feedbackCustomerComment: String?,

    @Json(name = "itinerary")
    val itinerary: String,

    @Json(name = "overall_score")
    val overallScore: String?,

    @Json(name = "pick_city")
    val pickCity: String,

    @Json(name = "trip_start_date")
    val tripStartDate: String,

    @Json(name = "trip_sub_type_id")
    val tripSubTypeId: String,

    @Json(name = "trip_type")
    val tripType: String,
    @Json(name = "billing_url")
    val billing_url: String,

    @Json(name = "extra_value_1")
    val extra_value_1: String,

    @Json(name = "extra_title_1")
    val extra_title_1: String,

    @Json(name = "extra_value_2")
    val extra_value_2: String,

    @Json(name = "extra_title_2")
    val extra_title_2: String,

    @Json(name = "extra_value_3")
    val extra_value_3: String,

    @Json(name = "extra_title_3")
    val extra_title_3: String,

    @Json(name = "extra_value_4")
    val extra_value_4: String,

    @Json(name = "extra_title_4")
    val extra_title_4: String,

    @Json(name = "extra_value_5")
    val extra_value_5: String,

    @Json(name = "extra_title_5")
    val extra_title_5: String,

    @Json(name = "extra_value_6")
    val extra_value_6: String,

    @Json(name = "extra_title_6")
    val extra_title_6: String,

    @Json(name = "extra_value_7")
    val extra_value_7: String,

    @Json(name = "extra_title_7")
    val extra_title_7: String,

    @Json(name = "extra_value_8")
    val extra_value_8: String,

    @Json(name = "extra_title_8")
    val extra_title_8: String,

    @Json(name = "extra_value_9")
    val extra_value_9: String,

    @Json(name = "extra_title_9")
    val extra_title_9: String,

    @Json(name = "extra_value_10")
    val extra_value_10: String,

    @Json(name = "extra_title_10")
    val extra_title_10: String
)
