/*
 * Converts BookingHistoryCreds to and from JSON with Moshi. It requires non-null action_no and
 * mobile_no, while token may be null or absent. A strict adapter handles the two required strings
 * and a nullable one handles token.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookingHistoryCredsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingHistoryCreds>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action_no",
      "mobile_no", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "actionNo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  /**
   * 41 is the exact result length: 21 for the prefix, 19 for BookingHistoryCreds and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BookingHistoryCreds").append(')') }

  public override fun fromJson(reader: JsonReader): BookingHistoryCreds {
    var actionNo: String? = null
    var mobileNo: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> actionNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionNo",
            "action_no", reader)
        1 -> mobileNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNo",
            "mobile_no", reader)
        // There is no null check here, so a JSON null and a missing token key both leave token
        // null; a repeated key keeps its last value.
        2 -> token = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the two required properties are checked for absence; token is passed through as read.
    return BookingHistoryCreds(
      actionNo = actionNo ?: throw Util.missingProperty("actionNo", "action_no", reader),
      mobileNo = mobileNo ?: throw Util.missingProperty("mobileNo", "mobile_no", reader),
      token = token,
    )
  }

  public override fun toJson(writer: JsonWriter, value: BookingHistoryCreds?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action_no")
    stringAdapter.toJson(writer, value.actionNo)
    writer.name("mobile_no")
    stringAdapter.toJson(writer, value.mobileNo)
    writer.name("token")
    // A null token is written as a JSON null, which Moshi's JsonWriter drops together with its
    // name unless serializeNulls is enabled.
    nullableStringAdapter.toJson(writer, value.token)
    writer.endObject()
  }
}
