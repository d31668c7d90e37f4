/*
 * Maps UploadSuccessResponse to and from a JSON object with the keys status_code,
 * status_description and status_details. It uses an Int adapter and one String adapter shared by
 * both text fields. Reading accepts the keys in any order, skips unknown ones, and rejects
 * explicit nulls or missing keys. Writing emits all three keys in a fixed order.
 */
package com.lorbera.driverapp.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadSuccessResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UploadSuccessResponse>() {
  /**
   * Positions here are the selectName results matched by the 0, 1 and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status_code",
      "status_description", "status_details")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "statusCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusDescription")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UploadSuccessResponse").append(')') }

  override fun fromJson(reader: JsonReader): UploadSuccessResponse {
    var statusCode: Int? = null
    var statusDescription: String? = null
    var statusDetails: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "status_code", reader)
        1 -> statusDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "statusDescription", "status_description", reader)
        // The same stringAdapter serves both text fields, and only the names passed to
        // unexpectedNull tell them apart in errors.
        2 -> statusDetails = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "statusDetails", "status_details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"status_code":201,"status_description":"ok"}, the missing status_details throws here,
    // after the whole object has been read.
    return UploadSuccessResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "status_code", reader),
        statusDescription = statusDescription ?: throw Util.missingProperty("statusDescription",
            "status_description", reader),
        statusDetails = statusDetails ?: throw Util.missingProperty("statusDetails",
            "status_details", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UploadSuccessResponse?) {
    // A null value is refused rather than written as JSON null, so callers wanting null output
    // wrap this adapter with nullSafe.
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
