/*
 * Converts CustomerApprovalInfoResponse to and from a JSON object. fromJson matches each key
 * against options and reads values through the shared Int and String adapters into nullable
 * locals. It builds the data class only after endObject, so all three fields must be present and
 * non-null. toJson writes the same three names in a fixed order.
 */
package com.lorbera.driverapp.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CustomerApprovalInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerApprovalInfoResponse>() {
  /**
   * Positions 0, 1 and 2 in this list are the cases in fromJson's when, so reordering these names
   * would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status_code",
      "status_description", "status_details")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "statusCode")

  /**
   * This one String adapter serves both statusDescription and statusDetails.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusDescription")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CustomerApprovalInfoResponse").append(')')
     }

  public override fun fromJson(reader: JsonReader): CustomerApprovalInfoResponse {
    var statusCode: Int? = null
    var statusDescription: String? = null
    var statusDetails: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, such as an extra "message" field, and
      // that key is skipped instead of failing the parse.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, while a repeated key overwrites the value read
        // earlier.
        0 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "status_code", reader)
        1 -> statusDescription = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("statusDescription", "status_description", reader)
        2 -> statusDetails = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("statusDetails", "status_details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, so construction throws missingProperty
    // with both the Kotlin and JSON names.
    return CustomerApprovalInfoResponse(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "status_code",
            reader),
        statusDescription = statusDescription ?: throw
            Util.missingProperty("statusDescription", "status_description", reader),
        statusDetails = statusDetails ?: throw Util.missingProperty("statusDetails",
            "status_details", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CustomerApprovalInfoResponse?): Unit {
    // A null value is rejected here, so callers that need null output must wrap the adapter with
    // nullSafe().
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
