/*
 * Converts between JSON objects and BookingCreds with Moshi's streaming reader and writer, mapping
 * snake_case JSON keys to camelCase properties. fromJson collects all twelve strings in locals and
 * builds the object only after the closing brace, so every key is required and none may be null.
 * toJson writes the same keys in the options order. The key table and the string adapter are built
 * once for each adapter instance and shared by every call.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookingCredsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingCreds>() {
  /**
   * A key's position in this table is the number matched in fromJson's when, so reordering entries
   * without renumbering those branches would put values into the wrong properties. Matching is
   * exact, so the JSON must spell bookingids without an underscore.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token",
      "action_no",
      "udid",
      "device_id",
      "av",
      "play_store_email_id",
      "received_bytes",
      "transmitted_bytes",
      "user_type",
      "imei_no",
      "mobile_no",
      "bookingids")

  /**
   * A single String adapter, taken from moshi once, reads and writes all twelve properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * The capacity of 34 is the exact result length: 21 characters for the prefix, 12 for
   * BookingCreds and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BookingCreds").append(')') }

  /**
   * Keys may arrive in any order, and a repeated key keeps the last value read because each branch
   * overwrites its local.
   */
  public override fun fromJson(reader: JsonReader): BookingCreds {
    var token: String? = null
    var actionNo: String? = null
    var udid: String? = null
    var deviceId: String? = null
    var av: String? = null
    var playStoreEmailId: String? = null
    var receivedBytes: String? = null
    var transmittedBytes: String? = null
    var userType: String? = null
    var imeiNo: String? = null
    var mobileNo: String? = null
    var bookingIds: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any other key, so a body containing
      // "extra":[1,2] takes the -1 branch.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with a JsonDataException that names the property and
        // the JSON key; it is not treated as absent.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> actionNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionNo",
            "action_no", reader)
        2 -> udid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("udid", "udid",
            reader)
        3 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "device_id", reader)
        4 -> av = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("av", "av",
            reader)
        5 -> playStoreEmailId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("playStoreEmailId", "play_store_email_id", reader)
        6 -> receivedBytes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receivedBytes",
            "received_bytes", reader)
        7 -> transmittedBytes = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("transmittedBytes", "transmitted_bytes", reader)
        8 -> userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
            "user_type", reader)
        9 -> imeiNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imeiNo",
            "imei_no", reader)
        10 -> mobileNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNo",
            "mobile_no", reader)
        11 -> bookingIds = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingIds",
            "bookingids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This consumes the whole value, nested objects or arrays included, so the loop resumes
          // at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local still null here means its key never appeared; checks run in this order, so a body
    // lacking both udid and av fails on udid.
    return BookingCreds(
      token = token ?: throw Util.missingProperty("token", "token", reader),
      actionNo = actionNo ?: throw Util.missingProperty("actionNo", "action_no", reader),
      udid = udid ?: throw Util.missingProperty("udid", "udid", reader),
      deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
      av = av ?: throw Util.missingProperty("av", "av", reader),
      playStoreEmailId = playStoreEmailId ?: throw Util.missingProperty("playStoreEmailId",
          "play_store_email_id", reader),
      receivedBytes = receivedBytes ?: throw Util.missingProperty("receivedBytes", "received_bytes",
          reader),
      transmittedBytes = transmittedBytes ?: throw Util.missingProperty("transmittedBytes",
          "transmitted_bytes", reader),
      userType = userType ?: throw Util.missingProperty("userType", "user_type", reader),
      imeiNo = imeiNo ?: throw Util.missingProperty("imeiNo", "imei_no", reader),
      mobileNo = mobileNo ?: throw Util.missingProperty("mobileNo", "mobile_no", reader),
      bookingIds = bookingIds ?: throw Util.missingProperty("bookingIds", "bookingids", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: BookingCreds?) {
    // This adapter has no null handling of its own, so callers that need null output must wrap it
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("action_no")
    stringAdapter.toJson(writer, value.actionNo)
    writer.name("udid")
    stringAdapter.toJson(writer, value.udid)
    writer.name("device_id")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("av")
    stringAdapter.toJson(writer, value.av)
    writer.name("play_store_email_id")
    stringAdapter.toJson(writer, value.playStoreEmailId)
    writer.name("received_bytes")
    stringAdapter.toJson(writer, value.receivedBytes)
    writer.name("transmitted_bytes")
    stringAdapter.toJson(writer, value.transmittedBytes)
    writer.name("user_type")
    stringAdapter.toJson(writer, value.userType)
    writer.name("imei_no")
    stringAdapter.toJson(writer, value.imeiNo)
    writer.name("mobile_no")
    stringAdapter.toJson(writer, value.mobileNo)
    writer.name("bookingids")
    stringAdapter.toJson(writer, value.bookingIds)
    writer.endObject()
  }
}
