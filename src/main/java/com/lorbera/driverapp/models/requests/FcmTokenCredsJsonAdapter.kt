/*
 * Converts FcmTokenCreds to and from a JSON object with five string fields under snake_case keys,
 * using Moshi. Reading matches each key to an index in a fixed options table and decodes its value
 * with one shared String adapter. The object is built only after the closing brace is consumed.
 * Writing emits all five keys in the same fixed order. A null value and an absent key both fail
 * with Moshi exceptions that name the Kotlin property and the JSON key.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FcmTokenCredsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FcmTokenCreds>() {
    /**
     * The when branches in fromJson match on the index of each name here, so 0 is fcm_token and 4
     * is mobile_no; reordering this list alone would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fcm_token",
        "token",
        "action_no",
        "hardware_id",
        "mobile_no")

    /**
     * All five fields are Strings, so one adapter serves every read and write.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "fcmToken")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FcmTokenCreds").append(')') }

    /**
     * Values sit in nullable locals until the loop ends. A repeated key overwrites the earlier
     * value, so {"token":"a","token":"b"} yields token "b".
     */
    override fun fromJson(reader: JsonReader): FcmTokenCreds {
        var fcmToken: String? = null
        var token: String? = null
        var actionNo: String? = null
        var hardwareId: String? = null
        var mobileNo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            // An explicit JSON null throws here at once instead of counting as absent.
            0 -> fcmToken = this.stringAdapter.fromJson(reader) ?:
        throw Util.unexpectedNull("fcmToken", "fcm_token", reader)
            1 -> token = this.stringAdapter.fromJson(reader) ?:
        throw Util.unexpectedNull("token", "token", reader)
            2 -> actionNo = this.stringAdapter.fromJson(reader) ?:
        throw Util.unexpectedNull("actionNo", "action_no", reader)
            3 -> hardwareId = this.stringAdapter.fromJson(reader) ?:
        throw Util.unexpectedNull("hardwareId", "hardware_id", reader)
            4 -> mobileNo = this.stringAdapter.fromJson(reader) ?:
        throw Util.unexpectedNull("mobileNo", "mobile_no", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            } } }

        reader.endObject()
        // Any key never seen throws missingProperty. The checks run in argument order, so JSON
        // lacking both fcm_token and mobile_no reports fcmToken.
        return FcmTokenCreds(
            fcmToken = fcmToken ?: throw Util.missingProperty("fcmToken", "fcm_token", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            actionNo = actionNo ?: throw Util.missingProperty("actionNo", "action_no", reader),
            hardwareId = hardwareId ?: throw Util.missingProperty("hardwareId", "hardware_id",
                reader),
            mobileNo = mobileNo ?: throw Util.missingProperty("mobileNo", "mobile_no", reader)
        )
    }

    /**
     * Null is rejected, so callers needing nullable output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FcmTokenCreds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written, in options-table order.
        writer.beginObject()
        writer.name("fcm_token")
        this.stringAdapter.toJson(writer, value_.fcmToken)
        writer.name("token")
        this.stringAdapter.toJson(writer, value_.token)
        writer.name("action_no")
        this.stringAdapter.toJson(writer, value_.actionNo)
        writer.name("hardware_id")
        this.stringAdapter.toJson(writer, value_.hardwareId)
        writer.name("mobile_no")
        this.stringAdapter.toJson(writer, value_.mobileNo)
        writer.endObject()
    }
}
