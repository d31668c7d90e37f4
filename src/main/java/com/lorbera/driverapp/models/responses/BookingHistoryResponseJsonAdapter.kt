/*
 * Converts between JSON objects and BookingHistoryResponse, handing each field to a child adapter
 * that is built from the given Moshi instance when the adapter is constructed. Reading walks the
 * object's keys once and matches each one against a fixed name table. It keeps each value in a
 * local variable and builds the response only after the closing brace. Writing emits the four
 * fields in a fixed order. The rows field may be absent or null, but the three status fields must
 * be present and non-null, or an exception naming both the property and the JSON key is thrown.
 */
package com.lorbera.driverapp.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantSemicolon", "RedundantRequireNotNullCall", "SpellCheckingInspection", "LocalVariableName")
class BookingHistoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingHistoryResponse>() {
  /**
   * The position of each name is the number selectName returns, so this order must match the when
   * branches in fromJson: "rows" is 0 and "status_details" is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rows", "status_code",
      "status_description", "status_details")

  /**
   * The "rows" argument only labels the field in error messages. This adapter may return null,
   * which the nullable rows property accepts.
   */
  private val nullableListOfBookingHistoryRowAdapter: JsonAdapter<List<BookingHistoryRow>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookingHistoryRow::class.java),
      emptySet(), "rows")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "statusCode")

  /**
   * Both string fields share this adapter, since they have the same type and no qualifiers.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusDescription")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BookingHistoryResponse").append(')') }

  override fun fromJson(reader: JsonReader): BookingHistoryResponse {
    var rows: List<BookingHistoryRow>? = null
    var statusCode: Int? = null
    var statusDescription: String? = null
    var statusDetails: String? = null

    reader.beginObject()
    // If a key appears twice, the later value wins, because each branch simply reassigns its
    // local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rows = nullableListOfBookingHistoryRowAdapter.fromJson(reader)
        1 -> {
          statusCode = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("statusCode", "status_code", reader)
        }
        2 -> {
          statusDescription = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("statusDescription", "status_description", reader)
        }
        3 -> {
          statusDetails = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("statusDetails", "status_details", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value of an unknown key, including nested objects or
          // arrays, so parsing resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing status fields are caught only here, after the whole object is consumed. For example,
    // a body with only "rows" and "status_code" fails with missingProperty for statusDescription,
    // while a body with no "rows" just leaves rows null.
    return BookingHistoryResponse(
        rows = rows,
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "status_code", reader),
        statusDescription = statusDescription ?: throw Util.missingProperty("statusDescription",
            "status_description", reader),
        statusDetails = statusDetails ?: throw Util.missingProperty("statusDetails",
            "status_details", reader)
    )
  }

  /**
   * A null response is rejected here; wrapping this adapter with nullSafe() lets null be written
   * instead.
   */
  override fun toJson(writer: JsonWriter, value_: BookingHistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rows")
    nullableListOfBookingHistoryRowAdapter.toJson(writer, value_.rows)
    writer.name("status_code")
    intAdapter.toJson(writer, value_.statusCode)
    writer.name("status_description")
    stringAdapter.toJson(writer, value_.statusDescription)
    writer.name("status_details")
    stringAdapter.toJson(writer, value_.statusDetails)
    writer.endObject()
  }
}
