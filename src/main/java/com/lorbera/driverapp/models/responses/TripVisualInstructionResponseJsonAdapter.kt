/*
 * Maps TripVisualInstructionResponse to and from a JSON object with the keys status_code,
 * status_description and trip_session. Each field goes through its own adapter, looked up once
 * from the Moshi instance when this adapter is built. Reading accepts the keys in any order, holds
 * them in nullable locals and builds the object only after the closing brace. Writing emits the
 * three keys in a fixed order.
 */
package com.lorbera.driverapp.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TripVisualInstructionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TripVisualInstructionResponse>() {
  /**
   * selectName returns a key's position in this list, so the 0, 1 and 2 branches in fromJson rely
   * on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status_code",
      "status_description", "trip_session")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "statusCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusDescription")

  private val tripVISessionsAdapter: JsonAdapter<TripVISessions> =
      moshi.adapter(TripVISessions::class.java, emptySet(), "tripSession")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("TripVisualInstructionResponse").append(')') }

  override fun fromJson(reader: JsonReader): TripVisualInstructionResponse {
    var statusCode: Int? = null
    var statusDescription: String? = null
    var tripSession: TripVISessions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so {"status_code":1,"status_code":2} yields
      // 2.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, unlike an absent key, which is reported only
        // after the object ends.
        0 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "status_code", reader)
        1 -> statusDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "statusDescription", "status_description", reader)
        2 -> tripSession = tripVISessionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "tripSession", "trip_session", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, leaving the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required-key checks run in argument order, so input holding only status_code fails on
    // statusDescription.
    return TripVisualInstructionResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "status_code", reader),
        statusDescription = statusDescription ?: throw Util.missingProperty("statusDescription",
            "status_description", reader),
        tripSession = tripSession ?: throw Util.missingProperty("tripSession", "trip_session",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TripVisualInstructionResponse?) {
    // A null value is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status_code")
    intAdapter.toJson(writer, value_.statusCode)
    writer.name("status_description")
    stringAdapter.toJson(writer, value_.statusDescription)
    writer.name("trip_session")
    tripVISessionsAdapter.toJson(writer, value_.tripSession)
    writer.endObject()
  }
}
