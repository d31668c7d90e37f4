/*
 * Converts DriverLocationPointsUpdateResponse to and from a JSON object with the keys status_code,
 * status_description and status_details. The key options and the Int and String adapters are built
 * once from the given Moshi, and every fromJson and toJson call reuses them. toJson writes the
 * three keys in a fixed order.
 */
package com.lorbera.driverapp.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DriverLocationPointsUpdateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DriverLocationPointsUpdateResponse>() {
  /**
   * selectName returns a key's position in this list, so this order must match the 0, 1 and 2
   * branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status_code", "status_description",
      "status_details")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "statusCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusDescription")

  /**
   * The capacity 56 is the exact length of the result: 21 prefix characters, 34 for the type name
   * and one for the closing parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("DriverLocationPointsUpdateResponse").append(')') }

  override fun fromJson(reader: JsonReader): DriverLocationPointsUpdateResponse {
    var statusCode: Int? = null
    var statusDescription: String? = null
    var statusDetails: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key throws at once rather than leaving the local
        // unset.
        0 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "status_code", reader)
        1 -> statusDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusDescription",
            "status_description", reader)
        2 -> statusDetails = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusDetails",
            "status_details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after endObject, so keys may arrive in any order. A missing key
    // throws, and a repeated key keeps its last value.
    return DriverLocationPointsUpdateResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "status_code", reader),
        statusDescription = statusDescription ?: throw Util.missingProperty("statusDescription",
            "status_description", reader),
        statusDetails = statusDetails ?: throw Util.missingProperty("statusDetails",
            "status_details", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DriverLocationPointsUpdateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status_code")
    intAdapter.toJson(writer, value_.statusCode)
    writer.name("status_description")
    stringAdapter.toJson(writer, value_.statusDescription)
    writer.name("status_details")
    stringAdapter.toJson(writer, value_.statusDetails)
    writer.endObject()
  }
}
