/*
 * Maps ResumeActivityItem to and from a JSON object with action_type, latitude, longitude and
 * tracking_time, all as JSON strings. A single String adapter serves all four fields. fromJson
 * gathers values in nullable locals, ignores unknown keys and builds the item once the object
 * closes, while toJson emits the keys in the same fixed order. A null value or an absent key
 * throws, so every field is required.
 */
package com.lorbera.driverapp.models.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResumeActivityItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResumeActivityItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action_type", "latitude",
      "longitude", "tracking_time")

  /**
   * This one String adapter is shared by all four properties, latitude and longitude included,
   * because the entity keeps coordinates as text.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "actionType")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ResumeActivityItem").append(')')
  }

  override fun fromJson(reader: JsonReader): ResumeActivityItem {
    var actionType: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var trackingTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 3 maps to tracking_time, and the options list and these branches must stay in the
      // same order.
      when (reader.selectName(options)) {
        0 -> actionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionType",
            "action_type", reader)
        1 -> latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        2 -> longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        3 -> trackingTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingTime",
            "tracking_time", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"action_type":"x","latitude":"1","longitude":"2"}, the missing tracking_time throws
    // here, only after the whole object has been read.
    return ResumeActivityItem(
        actionType = actionType ?: throw Util.missingProperty("actionType", "action_type", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        trackingTime = trackingTime ?: throw Util.missingProperty("trackingTime", "tracking_time", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResumeActivityItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action_type")
    stringAdapter.toJson(writer, value_.actionType)
    writer.name("latitude")
    stringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    stringAdapter.toJson(writer, value_.longitude)
    writer.name("tracking_time")
    stringAdapter.toJson(writer, value_.trackingTime)
    writer.endObject()
  }
}
