/*
 * Converts VISessionRow to and from a JSON object with Moshi. Each field is read or written
 * through a delegate adapter that is fetched once from the Moshi instance at construction: one for
 * the int count and one for the VISlideRow list. Reading matches field names against a prebuilt
 * option table, so the order of fields in the input does not matter, and unknown fields are
 * skipped.
 */
package com.lorbera.driverapp.models.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VISessionRowJsonAdapter(
   moshi: Moshi
) : JsonAdapter<VISessionRow>() {
   /**
    * The index order matters: selectName returns 0 for slide_count and 1 for slides, which are the
    * branches that fromJson matches on.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("slide_count", "slides")

   private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "slideCount")

   private val listOfVISlideRowAdapter: JsonAdapter<List<VISlideRow>> =
         moshi.adapter<List<VISlideRow>>(Types.newParameterizedType(List::class.java,
         VISlideRow::class.java), emptySet(), "slides")

   override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("VISessionRow").append(')')
   }

   override fun fromJson(reader: JsonReader): VISessionRow {
      var slideCount: Int? = null
      var slides: List<VISlideRow>? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> {
                  // A JSON null for a known field throws instead of leaving the local unset; if a
                  // name is repeated, its later value overwrites the earlier one.
                  slideCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slideCount",
                     "slide_count", reader)
                  }
            1 -> {
                  slides = listOfVISlideRowAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("slides", "slides", reader)
                  }
            -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                  }
         }
      }
      reader.endObject()
      // Fields that never appeared are caught here; for example, {"slides": []} fails because
      // slideCount is missing.
      return VISessionRow(
         slideCount = slideCount ?: throw Util.missingProperty("slideCount", "slide_count",
            reader),
         slides = slides ?: throw Util.missingProperty("slides", "slides", reader)
      )
   }

   override fun toJson(writer: JsonWriter, value_: VISessionRow?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("slide_count")
      intAdapter.toJson(writer, value_.slideCount)
      writer.name("slides")
      listOfVISlideRowAdapter.toJson(writer, value_.slides)
      writer.endObject()
   }
}
