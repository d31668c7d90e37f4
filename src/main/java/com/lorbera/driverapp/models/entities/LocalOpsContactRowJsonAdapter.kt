/*
 * Converts LocalOpsContactRow to and from a JSON object keyed contact_number, metro_city_id and
 * metro_city_name. fromJson reads the object once. It routes each key through the options table to
 * a shared String or Int adapter, holds values in nullable locals and builds the row only after
 * the object closes. toJson writes the three keys in a fixed order. A null value and an absent key
 * both throw, so every field is required.
 */
package com.lorbera.driverapp.models.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalOpsContactRowJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LocalOpsContactRow>() {
  /**
   * The key order here fixes the indices 0, 1 and 2 that fromJson's when branches match on, so
   * reordering one without the other mixes up fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contact_number",
      "metro_city_id", "metro_city_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contactNumber")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "metroCityId")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LocalOpsContactRow").append(')')
  }

  override fun fromJson(reader: JsonReader): LocalOpsContactRow {
    var contactNumber: String? = null
    var metroCityId: Int? = null
    var metroCityName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key throws at once instead of leaving the local null, and a
        // repeated key simply overwrites the earlier value.
        0 -> contactNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactNumber",
            "contact_number", reader)
        1 -> metroCityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metroCityId",
            "metro_city_id", reader)
        2 -> metroCityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metroCityName",
            "metro_city_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only here, after endObject, so keys may arrive in any order and an
    // unknown key never counts as a missing one.
    return LocalOpsContactRow(
        contactNumber = contactNumber ?: throw Util.missingProperty("contactNumber", "contact_number", reader),
        metroCityId = metroCityId ?: throw Util.missingProperty("metroCityId", "metro_city_id", reader),
        metroCityName = metroCityName ?: throw Util.missingProperty("metroCityName", "metro_city_name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocalOpsContactRow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contact_number")
    stringAdapter.toJson(writer, value_.contactNumber)
    writer.name("metro_city_id")
    intAdapter.toJson(writer, value_.metroCityId)
    writer.name("metro_city_name")
    stringAdapter.toJson(writer, value_.metroCityName)
    writer.endObject()
  }
}
