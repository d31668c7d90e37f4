/*
 * Converts SelfieUploadCreds to and from a JSON object with Moshi. Reading matches each name
 * against options by index, holds values in locals and builds the object only after endObject.
 * Writing emits the seven keys in a fixed order. Both directions share the two string adapters
 * obtained from moshi at construction.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelfieUploadCredsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelfieUploadCreds>() {
  /**
   * Key order here fixes the indexes 0 to 6 that selectName returns in fromJson; reordering one
   * without the other assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action_no", "token", "booking_id",
      "img_driver", "img_sanitizer", "driver_image_timestamp", "sanitizer_image_timestamp")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "actionNo")

  /**
   * Same String type as stringAdapter but typed nullable, so token and booking_id accept JSON null
   * instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "token")

  override fun toString(): String = "GeneratedJsonAdapter(SelfieUploadCreds)"

  override fun fromJson(reader: JsonReader): SelfieUploadCreds {
    var actionNo: String? = null
    var token: String? = null
    var booking_id: String? = null
    var img_driver: String? = null
    var img_sanitizer: String? = null
    var driver_image_timestamp: String? = null
    var sanitizer_image_timestamp: String? = null
    // Locals start null so an unseen key is detected at construction; a repeated key overwrites
    // the earlier value.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null action_no fails here with unexpectedNull, while an absent one fails
        // later with missingProperty.
        0 -> actionNo = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("actionNo", "action_no", reader)
        1 -> token = nullableStringAdapter.fromJson(reader)
        2 -> booking_id = nullableStringAdapter.fromJson(reader)
        3 -> img_driver = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("img_driver", "img_driver", reader)
        4 -> img_sanitizer = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("img_sanitizer", "img_sanitizer", reader)
        5 -> driver_image_timestamp = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("driver_image_timestamp", "driver_image_timestamp",
                reader)
        6 -> sanitizer_image_timestamp = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("sanitizer_image_timestamp", "sanitizer_image_timestamp",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come before skipValue, since selectName returned -1 without consuming
          // the name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input with only action_no, img_driver and img_sanitizer throws missingProperty
    // for driver_image_timestamp; absent token and booking_id stay null.
    return SelfieUploadCreds(
        actionNo = actionNo ?: throw Util.missingProperty("actionNo", "action_no", reader),
        token = token,
        booking_id = booking_id,
        img_driver = img_driver ?: throw Util.missingProperty("img_driver", "img_driver", reader),
        img_sanitizer = img_sanitizer ?: throw Util.missingProperty("img_sanitizer",
            "img_sanitizer", reader),
        driver_image_timestamp = driver_image_timestamp ?: throw Util.missingProperty(
            "driver_image_timestamp", "driver_image_timestamp", reader),
        sanitizer_image_timestamp = sanitizer_image_timestamp ?: throw
            Util.missingProperty("sanitizer_image_timestamp", "sanitizer_image_timestamp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SelfieUploadCreds?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action_no")
    stringAdapter.toJson(writer, value_.actionNo)
    writer.name("token")
    // With Moshi's default writer settings a null token drops its name too, so the key may be
    // absent from output.
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("booking_id")
    nullableStringAdapter.toJson(writer, value_.booking_id)
    writer.name("img_driver")
    stringAdapter.toJson(writer, value_.img_driver)
    writer.name("img_sanitizer")
    stringAdapter.toJson(writer, value_.img_sanitizer)
    writer.name("driver_image_timestamp")
    stringAdapter.toJson(writer, value_.driver_image_timestamp)
    writer.name("sanitizer_image_timestamp")
    stringAdapter.toJson(writer, value_.sanitizer_image_timestamp)
    writer.endObject()
  }
}
