/*
 * Converts TripBillingResponse to and from JSON objects through Moshi, pairing each snake_case key
 * with one constructor property. fromJson takes keys in any order into local variables, using the
 * options table whose positions select the when branch, skips keys it does not know, and builds
 * the object once the closing brace is read. toJson hands all thirteen values to their adapters in
 * one fixed order, nulls included. Only statusCode is required: a null or absent status_code fails
 * the read, while every other property defaults to null.
 */
package com.lorbera.driverapp.models.responses

import com.lorbera.driverapp.models.entities.BillingRow
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TripBillingResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<TripBillingResponse>() {
    /**
     * The position of each name is the index selectName returns, so it must match the numbered
     * when branches in fromJson; inserting a name here shifts every later branch. "insert event
     * status" is matched exactly as written, spaces included.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "api2_km_attempt_1_response", "api2_km_attempt_1_url",
            "api2_km_attempt_1_url_http_status", "billing_attempt_1",
            "billing_attempt_1_http_status", "billing_attempt_1_url", "billing_details",
            "billing_url", "fcm", "insert event status", "status_code", "status_description",
            "status_details")
    /**
     * One adapter is shared by all nine String? properties, although it names only the first.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "api2KmAttempt1Response")

    /**
     * javaObjectType gives a boxed Int adapter, so a JSON null can come back as null; both HTTP
     * status properties share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "api2KmAttempt1UrlHttpStatus")

    private val nullableBillingRowAdapter: JsonAdapter<BillingRow?> = moshi.adapter(BillingRow::class.java,
        emptySet(), "billingDetails")

    /**
     * Used only for statusCode, whose property type is a non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "statusCode")

    /**
     * 41 is the exact length of the result: 21 characters of prefix, 19 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TripBillingResponse").append(')')
    }

    /**
     * Every local starts as null, so an absent key stays null; if a key appears twice, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): TripBillingResponse {
        var api2KmAttempt1Response: String? = null
        var api2KmAttempt1Url: String? = null
        var api2KmAttempt1UrlHttpStatus: Int? = null
        var billingAttempt1: String? = null
        var billingAttempt1HttpStatus: Int? = null
        var billingAttempt1Url: String? = null
        var billingDetails: BillingRow? = null
        var billingUrl: String? = null
        var fcm: String? = null
        var insertEventStatus: String? = null
        var statusCode: Int? = null
        var statusDescription: String? = null
        var statusDetails: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed
            // there.
            when (reader.selectName(options)) {
                0 -> api2KmAttempt1Response = nullableStringAdapter.fromJson(reader)
                1 -> api2KmAttempt1Url = nullableStringAdapter.fromJson(reader)
                2 -> api2KmAttempt1UrlHttpStatus = nullableIntAdapter.fromJson(reader)
                3 -> billingAttempt1 = nullableStringAdapter.fromJson(reader)
                4 -> billingAttempt1HttpStatus = nullableIntAdapter.fromJson(reader)
                5 -> billingAttempt1Url = nullableStringAdapter.fromJson(reader)
                6 -> billingDetails = nullableBillingRowAdapter.fromJson(reader)
                7 -> billingUrl = nullableStringAdapter.fromJson(reader)
                8 -> fcm = nullableStringAdapter.fromJson(reader)
                9 -> insertEventStatus = nullableStringAdapter.fromJson(reader)
                // An explicit null for status_code fails at once, before the rest of the object is
                // read.
                10 ->
                    statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
                            "status_code", reader)
                11 -> statusDescription = nullableStringAdapter.fromJson(reader)
                12 -> statusDetails = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // statusCode is checked only after endObject, so a status_code key that never appeared is
        // reported as a missing property rather than as a null.
        return TripBillingResponse(
                api2KmAttempt1Response = api2KmAttempt1Response,
                api2KmAttempt1Url = api2KmAttempt1Url,
                api2KmAttempt1UrlHttpStatus = api2KmAttempt1UrlHttpStatus,
                billingAttempt1 = billingAttempt1,
                billingAttempt1HttpStatus = billingAttempt1HttpStatus,
                billingAttempt1Url = billingAttempt1Url,
                billingDetails = billingDetails,
                billingUrl = billingUrl,
                fcm = fcm,
                insertEventStatus = insertEventStatus,
                statusCode = statusCode ?: throw Util.missingProperty("statusCode", "status_code",
                        reader),
                statusDescription = statusDescription,
                statusDetails = statusDetails
        )
    }

    /**
     * A null object is rejected rather than written as JSON null; a caller that needs null output
     * has to wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TripBillingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("api2_km_attempt_1_response")
        nullableStringAdapter.toJson(writer, value_.api2KmAttempt1Response)
        writer.name("api2_km_attempt_1_url")
        nullableStringAdapter.toJson(writer, value_.api2KmAttempt1Url)
        writer.name("api2_km_attempt_1_url_http_status")
        nullableIntAdapter.toJson(writer, value_.api2KmAttempt1UrlHttpStatus)
        writer.name("billing_attempt_1")
        nullableStringAdapter.toJson(writer, value_.billingAttempt1)
        writer.name("billing_attempt_1_http_status")
        nullableIntAdapter.toJson(writer, value_.billingAttempt1HttpStatus)
        writer.name("billing_attempt_1_url")
        nullableStringAdapter.toJson(writer, value_.billingAttempt1Url)
        writer.name("billing_details")
        nullableBillingRowAdapter.toJson(writer, value_.billingDetails)
        writer.name("billing_url")
        nullableStringAdapter.toJson(writer, value_.billingUrl)
        writer.name("fcm")
        nullableStringAdapter.toJson(writer, value_.fcm)
        // This key must stay identical to its entry in options, or JSON written here could not be
        // read back into insertEventStatus.
        writer.name("insert event status")
        nullableStringAdapter.toJson(writer, value_.insertEventStatus)
        writer.name("status_code")
        intAdapter.toJson(writer, value_.statusCode)
        writer.name("status_description")
        nullableStringAdapter.toJson(writer, value_.statusDescription)
        writer.name("status_details")
        nullableStringAdapter.toJson(writer, value_.statusDetails)
        writer.endObject()
    }
}
