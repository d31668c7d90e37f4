/*
 * Reads and writes LocationRow as a JSON object holding latitude, longitude and client_datetime.
 * Both coordinates share one Double adapter, and the timestamp uses a String adapter. fromJson
 * collects each value into a nullable local as keys arrive in any order, skips unknown keys
 * together with their values, and builds the row after endObject. Any null or missing key throws,
 * and toJson rejects a null row rather than writing JSON null.
 */
package com.lorbera.driverapp.models.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationRowJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LocationRow>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude",
      "client_datetime")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientDatetime")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LocationRow").append(')')
  }

  override fun fromJson(reader: JsonReader): LocationRow {
    var latitude: Double? = null
    var longitude: Double? = null
    var clientDatetime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 to 2 for the keys in options order and -1 for any other key, which is
      // then skipped along with its whole value, nested objects included.
      when (reader.selectName(options)) {
        0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        2 -> clientDatetime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientDatetime",
            "client_datetime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"latitude":1.5,"client_datetime":"x"} has no longitude, so this throws a
    // missing-property error naming longitude and client_datetime.
    return LocationRow(
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        clientDatetime = clientDatetime ?: throw Util.missingProperty("clientDatetime", "client_datetime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocationRow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("client_datetime")
    stringAdapter.toJson(writer, value_.clientDatetime)
    writer.endObject()
  }
}
