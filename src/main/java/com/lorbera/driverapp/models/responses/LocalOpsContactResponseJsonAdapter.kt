/*
 * Converts LocalOpsContactResponse to and from a JSON object with the keys ops_contact_numbers,
 * status_code and status_description. Reading matches each key against a fixed options table by
 * index and hands the value to one of three per-type adapters, which are taken from the Moshi
 * instance once at construction. It builds the response only after all three values are present.
 * Writing emits the same three keys through the same adapters.
 */
package com.lorbera.driverapp.models.responses

import com.lorbera.driverapp.models.entities.LocalOpsContactRow
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LocalOpsContactResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocalOpsContactResponse>() {
  /**
   * selectName in fromJson returns the position of a key in this table, so the order here must
   * match the 0, 1 and 2 branches of the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ops_contact_numbers",
      "status_code", "status_description")

  private val listOfLocalOpsContactRowAdapter: JsonAdapter<List<LocalOpsContactRow>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocalOpsContactRow::class.java),
      emptySet(), "opsContactNumbers")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "statusCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusDescription")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LocalOpsContactResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): LocalOpsContactResponse {
    reader.beginObject()
    var opsContactNumbers: List<LocalOpsContactRow>? = null
    var statusCode: Int? = null
    var statusDescription: String? = null
    // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key throws at once rather than being stored, because every
        // property of the response is non-null.
        0 -> opsContactNumbers = listOfLocalOpsContactRowAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("opsContactNumbers", "ops_contact_numbers", reader)
        1 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "status_code", reader)
        2 -> statusDescription = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("statusDescription", "status_description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, nested or not, are consumed so that the next
          // hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local variable null, which throws missingProperty here; for example
    // {"status_code":200,"status_description":"ok"} fails on ops_contact_numbers.
    return LocalOpsContactResponse(
        opsContactNumbers = opsContactNumbers ?: throw
            Util.missingProperty("opsContactNumbers", "ops_contact_numbers", reader),
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "status_code",
            reader),
        statusDescription = statusDescription ?: throw
            Util.missingProperty("statusDescription", "status_description", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocalOpsContactResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always contains all three keys in this fixed order, whatever order the input had.
    writer.beginObject()
    writer.name("ops_contact_numbers")
    listOfLocalOpsContactRowAdapter.toJson(writer, value_.opsContactNumbers)
    writer.name("status_code")
    intAdapter.toJson(writer, value_.statusCode)
    writer.name("status_description")
    stringAdapter.toJson(writer, value_.statusDescription)
    writer.endObject()
  }
}
