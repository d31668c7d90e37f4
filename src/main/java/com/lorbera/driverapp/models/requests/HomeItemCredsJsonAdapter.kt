/*
 * Converts HomeItemCreds to and from a JSON object whose ten keys all hold strings. fromJson walks
 * the object once, matching each key by its index in the options table into a local variable and
 * skipping unknown keys. After the object closes, it builds HomeItemCreds and fails if any of the
 * ten keys never appeared. A JSON null fails as soon as it is read. toJson writes all ten keys in
 * the options order, using the same string adapter for each one.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeItemCredsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeItemCreds>() {

  /**
   * selectName returns the position in this list, so "token" is 0 and "mobile_no" is 9. The when
   * branches in fromJson depend on this order, so reordering the list means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "av", "action_no",
      "udid", "hardware_id", "play_store_email_id", "received_bytes", "transmitted_bytes",
      "user_type", "mobile_no")

  /**
   * This one non-null String adapter is shared by all ten fields for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * The capacity 35 is exactly the result length: "GeneratedJsonAdapter(" has 21 characters,
   * "HomeItemCreds" has 13 and ")" has 1.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("HomeItemCreds").append(')')
  }

  override fun fromJson(reader: JsonReader): HomeItemCreds {
    // Each local starts as null, so a null left after the loop means the key was absent, not that
    // it held a JSON null.
    var token: String? = null
    var av: String? = null
    var actionNo: String? = null
    var udid: String? = null
    var hardwareId: String? = null
    var playStoreEmailId: String? = null
    var receivedBytes: String? = null
    var transmittedBytes: String? = null
    var userType: String? = null
    var mobileNo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one because the branch just
      // reassigns the local.
      when (reader.selectName(options)) {
        0 -> {
          // A present but null token, as in {"token":null}, throws here straight away. An absent
          // token is only caught when the object is built.
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
        1 -> {
          av = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("av", "av", reader)
        }
        2 -> {
          actionNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action_no",
              "action_no", reader)
        }
        3 -> {
          udid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("udid", "udid", reader)
        }
        4 -> {
          // The error names both the Kotlin property hardwareId and the JSON key hardware_id,
          // because the two spellings differ.
          hardwareId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hardwareId",
              "hardware_id", reader)
        }
        5 -> {
          playStoreEmailId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "playStoreEmailId", "play_store_email_id", reader)
        }
        6 -> {
          receivedBytes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receivedBytes",
              "received_bytes", reader)
        }
        7 -> {
          transmittedBytes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "transmittedBytes", "transmitted_bytes", reader)
        }
        8 -> {
          userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
              "user_type", reader)
        }
        9 -> {
          mobileNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNo",
              "mobile_no", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // When selectName returns -1 the name has not been consumed, so both skips are needed to
          // keep the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    // Missing keys are checked only after the whole object has been consumed.
    reader.endObject()
    // The checks run in argument order, so when several keys are missing only the first in this
    // order, token, is reported.
    return HomeItemCreds(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        av = av ?: throw Util.missingProperty("av", "av", reader),
        action_no = actionNo ?: throw Util.missingProperty("action_no", "action_no", reader),
        udid = udid ?: throw Util.missingProperty("udid", "udid", reader),
        hardwareId = hardwareId ?: throw Util.missingProperty("hardwareId", "hardware_id", reader),
        playStoreEmailId = playStoreEmailId ?: throw Util.missingProperty("playStoreEmailId",
            "play_store_email_id", reader),
        receivedBytes = receivedBytes ?: throw Util.missingProperty("receivedBytes",
            "received_bytes", reader),
        transmittedBytes = transmittedBytes ?: throw Util.missingProperty("transmittedBytes",
            "transmitted_bytes", reader),
        userType = userType ?: throw Util.missingProperty("userType", "user_type", reader),
        mobileNo = mobileNo ?: throw Util.missingProperty("mobileNo", "mobile_no", reader)
    )
  }

  /**
   * A null value is rejected rather than written; nullable values must go through a nullSafe
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: HomeItemCreds?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output key order is fixed regardless of the input order, and all ten keys are always
    // emitted.
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("av")
    stringAdapter.toJson(writer, value_.av)
    writer.name("action_no")
    stringAdapter.toJson(writer, value_.action_no)
    writer.name("udid")
    stringAdapter.toJson(writer, value_.udid)
    writer.name("hardware_id")
    stringAdapter.toJson(writer, value_.hardwareId)
    writer.name("play_store_email_id")
    stringAdapter.toJson(writer, value_.playStoreEmailId)
    writer.name("received_bytes")
    stringAdapter.toJson(writer, value_.receivedBytes)
    writer.name("transmitted_bytes")
    stringAdapter.toJson(writer, value_.transmittedBytes)
    writer.name("user_type")
    stringAdapter.toJson(writer, value_.userType)
    writer.name("mobile_no")
    stringAdapter.toJson(writer, value_.mobileNo)
    writer.endObject()
  }
}
