/*
 * Reads and writes CustomerApprovalOtpVerificationCreds as a flat JSON object of five required
 * string fields, all handled by one Moshi String adapter. fromJson accepts the keys in any order
 * and skips keys it does not know. It builds the object only after the closing brace, so an absent
 * key is reported with the reader's path. toJson writes the same five keys in one fixed order and
 * refuses a null value.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerApprovalOtpVerificationCredsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerApprovalOtpVerificationCreds>() {
    /**
     * Each name's position in this list is its branch number in fromJson's when, so reordering the
     * list means renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action_no",
            "token", "mobile_no", "billing_otp", "booking_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "actionNo")

    /**
     * The capacity 58 is the exact result length: 21 + 36 + 1 characters.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("CustomerApprovalOtpVerificationCreds")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CustomerApprovalOtpVerificationCreds {
        var actionNo: String? = null
        var token: String? = null
        var mobileNo: String? = null
        var billingOTP: String? = null
        var bookingId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is an error, not an absent value, so {"action_no": null} throws here
                // at once. A repeated key overwrites the earlier value.
                0 -> actionNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionNo", "action_no", reader)
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                2 -> mobileNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNo", "mobile_no", reader)
                3 -> billingOTP = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billingOTP", "billing_otp", reader)
                4 -> bookingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingId", "booking_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared; missingProperty names both
        // the Kotlin property and the JSON key.
        return CustomerApprovalOtpVerificationCreds(
                actionNo = actionNo ?: throw Util.missingProperty("actionNo", "action_no", reader),
                token = token ?: throw Util.missingProperty("token", "token", reader),
                mobileNo = mobileNo ?: throw Util.missingProperty("mobileNo", "mobile_no", reader),
                billingOTP = billingOTP ?: throw Util.missingProperty("billingOTP", "billing_otp",
                reader),
                bookingId = bookingId ?: throw Util.missingProperty("bookingId", "booking_id",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomerApprovalOtpVerificationCreds?) {
        // This adapter never writes JSON null itself; callers that need null output must wrap it
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action_no")
        stringAdapter.toJson(writer, value_.actionNo)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("mobile_no")
        stringAdapter.toJson(writer, value_.mobileNo)
        writer.name("billing_otp")
        stringAdapter.toJson(writer, value_.billingOTP)
        writer.name("booking_id")
        stringAdapter.toJson(writer, value_.bookingId)
        writer.endObject()
    }
}
