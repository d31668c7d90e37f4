/*
 * Converts between a JSON object and a VISlideRow with Moshi, reading nine string keys and one
 * integer key, timeSEC. fromJson fills one nullable local per key, in any key order, and builds
 * the row only after the whole object is read. That way an absent key and a JSON null fail with
 * different errors. toJson writes the same ten keys back in a fixed order. Both directions share
 * the two adapters looked up once in the constructor.
 */
package com.lorbera.driverapp.models.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VISlideRowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VISlideRow>() {
  /**
   * The order of these names sets the index that selectName returns, so messageID is 0 and timeSEC
   * is 9; the when branches in fromJson depend on this order and must change with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageID",
      "link_url_en", "link_url_hi", "message_en", "message_hi", "message_voice_en",
      "message_voice_hi", "title_en", "title_hi", "timeSEC")

  /**
   * One String adapter is shared by all nine text keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "messageID")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "timeSEC")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("VISlideRow").append(')')
    }

  /**
   * A key that appears twice is simply overwritten, so the later value wins; keys the options do
   * not list are skipped, not rejected.
   */
  override fun fromJson(reader: JsonReader): VISlideRow {
    var messageID: String? = null
    var linkUrlEn: String? = null
    var linkUrlHi: String? = null
    var messageEn: String? = null
    var messageHi: String? = null
    var messageVoiceEn: String? = null
    var messageVoiceHi: String? = null
    var titleEn: String? = null
    var titleHi: String? = null
    var timeSEC: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, which the last branch handles.
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull naming both the Kotlin property
        // and the JSON key, instead of waiting for the missing-property check.
        0 -> messageID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageID",
            "messageID", reader)
        1 -> linkUrlEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkUrlEn",
            "link_url_en", reader)
        2 -> linkUrlHi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkUrlHi",
            "link_url_hi", reader)
        3 -> messageEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageEn",
            "message_en", reader)
        4 -> messageHi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageHi",
            "message_hi", reader)
        5 -> messageVoiceEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageVoiceEn",
            "message_voice_en", reader)
        6 -> messageVoiceHi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageVoiceHi",
            "message_voice_hi", reader)
        7 -> titleEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleEn",
            "title_en", reader)
        8 -> titleHi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleHi",
            "title_hi", reader)
        // timeSEC goes through the Int adapter, so a quoted or fractional value fails here rather
        // than being stored as text.
        9 -> timeSEC = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeSEC", "timeSEC",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key never appeared; for example, an object with
    // all nine strings but no timeSEC throws missingProperty for timeSEC.
    return VISlideRow(
        messageID = messageID ?: throw Util.missingProperty("messageID", "messageID", reader),
        linkUrlEn = linkUrlEn ?: throw Util.missingProperty("linkUrlEn", "link_url_en", reader),
        linkUrlHi = linkUrlHi ?: throw Util.missingProperty("linkUrlHi", "link_url_hi", reader),
        messageEn = messageEn ?: throw Util.missingProperty("messageEn", "message_en", reader),
        messageHi = messageHi ?: throw Util.missingProperty("messageHi", "message_hi", reader),
        messageVoiceEn = messageVoiceEn ?: throw Util.missingProperty("messageVoiceEn",
            "message_voice_en", reader),
        messageVoiceHi = messageVoiceHi ?: throw Util.missingProperty("messageVoiceHi",
            "message_voice_hi", reader),
        titleEn = titleEn ?: throw Util.missingProperty("titleEn", "title_en", reader),
        titleHi = titleHi ?: throw Util.missingProperty("titleHi", "title_hi", reader),
        timeSEC = timeSEC ?: throw Util.missingProperty("timeSEC", "timeSEC", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VISlideRow?) {
    // Null is rejected because the adapter has no JSON form for a missing row; callers that need
    // one must use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every call writes all ten keys in this order, so the output shape does not depend on the key
    // order of the input.
    writer.beginObject()
    writer.name("messageID")
    stringAdapter.toJson(writer, value_.messageID)
    writer.name("link_url_en")
    stringAdapter.toJson(writer, value_.linkUrlEn)
    writer.name("link_url_hi")
    stringAdapter.toJson(writer, value_.linkUrlHi)
    writer.name("message_en")
    stringAdapter.toJson(writer, value_.messageEn)
    writer.name("message_hi")
    stringAdapter.toJson(writer, value_.messageHi)
    writer.name("message_voice_en")
    stringAdapter.toJson(writer, value_.messageVoiceEn)
    writer.name("message_voice_hi")
    stringAdapter.toJson(writer, value_.messageVoiceHi)
    writer.name("title_en")
    stringAdapter.toJson(writer, value_.titleEn)
    writer.name("title_hi")
    stringAdapter.toJson(writer, value_.titleHi)
    writer.name("timeSEC")
    intAdapter.toJson(writer, value_.timeSEC)
    writer.endObject()
  }
}
