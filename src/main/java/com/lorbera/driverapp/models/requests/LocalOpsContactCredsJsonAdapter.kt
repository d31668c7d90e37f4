/*
 * Reads and writes LocalOpsContactCreds as a JSON object with three string keys. action_no and
 * mobile_no go through a non-null adapter and are required. token goes through a nullable adapter,
 * so a null or absent token just leaves it null.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalOpsContactCredsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocalOpsContactCreds>() {

  private val options: JsonReader.Options = JsonReader.Options.of("action_no",
      "mobile_no", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "actionNo")

  /**
   * This nullable adapter accepts JSON null for token, unlike stringAdapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  /**
   * 42 is 21 for "GeneratedJsonAdapter(", 20 for "LocalOpsContactCreds" and 1 for ")".
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("LocalOpsContactCreds").append(')')
  }

  override fun fromJson(reader: JsonReader): LocalOpsContactCreds {
    var actionNo: String? = null
    var mobileNo: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          actionNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionNo",
              "action_no", reader)
        }
        1 -> {
          mobileNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNo",
              "mobile_no", reader)
        }
        2 -> {
          // There is no null check here, so {"token":null} and a missing token both produce a null
          // token.
          token = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the two required fields can throw here; token passes through as it is.
    return LocalOpsContactCreds(
        actionNo = actionNo ?: throw Util.missingProperty("actionNo", "action_no", reader),
        mobileNo = mobileNo ?: throw Util.missingProperty("mobileNo", "mobile_no", reader),
        token = token
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocalOpsContactCreds?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action_no")
    stringAdapter.toJson(writer, value_.actionNo)
    writer.name("mobile_no")
    stringAdapter.toJson(writer, value_.mobileNo)
    writer.name("token")
    // For a null token, Moshi's writer emits "token":null only when serializeNulls is enabled;
    // otherwise it drops the key.
    nullableStringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
