/*
 * Converts between JSON objects and BookingResponse, reading each key into a local variable
 * through per-type child adapters and then building the response. Because rows has a Kotlin
 * default, the reader records in a bit mask whether that key was seen. If rows was seen, it calls
 * the primary constructor directly. Otherwise it calls the Kotlin-generated defaults constructor
 * by reflection, so the empty-list default is applied. That reflected constructor is looked up
 * once and cached in a volatile field shared across calls, and writing emits the six fields in a
 * fixed order.
 */
package com.lorbera.driverapp.models.responses

import com.lorbera.driverapp.models.entities.BookingRow
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ClassName", "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantSemicolon", "RedundantRequireNotNullCall", "SpellCheckingInspection", "LocalVariableName",
    "ArrayInDataClass")
class BookingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingResponse>() {
  /**
   * Indexes 0 to 5 in this table are the branch numbers in fromJson; reordering the names would
   * send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("flag_guide_driver",
      "records_in_page", "rows", "status_code", "status_description", "status_details")

  /**
   * This boxed Integer adapter is shared by flag_guide_driver and records_in_page, so a JSON null
   * for either is stored as null rather than rejected.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "flagGuideDriver")

  /**
   * This list adapter is non-null: an explicit JSON null for rows is rejected below, while an
   * absent key falls back to the default.
   */
  private val listOfBookingRowAdapter: JsonAdapter<List<BookingRow>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookingRow::class.java),
      emptySet(), "rows")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "statusCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusDescription")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "statusDetails")

  @Volatile
  private var constructorRef: Constructor<BookingResponse>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BookingResponse").append(')') }

  override fun fromJson(reader: JsonReader): BookingResponse {
    // Bit mask for parameters with defaults, starting with all bits set; a set bit means the
    // default should be used. Only bit 2, for rows, matters here.
    var mask0 = -1
    var flagGuideDriver: Int? = null
    var recordsInPage: Int? = null
    var rows: List<BookingRow>? = null
    var statusCode: Int? = null
    var statusDescription: String? = null
    var statusDetails: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          flagGuideDriver = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          recordsInPage = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          rows = listOfBookingRowAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rows", "rows", reader)
          // Clears bit 2 to record that rows was supplied: -1 and 0xfffffffb gives 0xfffffffb.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          statusCode = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("statusCode", "status_code", reader)
        }
        4 -> {
          statusDescription = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("statusDescription", "status_description", reader)
        }
        5 -> {
          statusDetails = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body containing rows yields mask 0xfffffffb and takes the direct path. A body
    // without rows keeps -1 and takes the reflective path, with rows passed as null.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BookingResponse(
          flagGuideDriver = flagGuideDriver,
          recordsInPage = recordsInPage,
          rows = rows!!,
          statusCode = statusCode ?: throw Util.missingProperty("statusCode", "status_code", reader),
          statusDescription = statusDescription ?: throw Util.missingProperty("statusDescription",
              "status_description", reader),
          statusDetails = statusDetails
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          BookingResponse::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
          java.lang.Integer::class.java, List::class.java, Integer.TYPE, String::class.java,
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the constructor found by getDeclaredConstructor, whose parameters are the six
            // fields, then the int mask, then the marker; Integer.TYPE is primitive int, used for
            // statusCode and the mask.
            this.constructorRef = it
          }
      // Required fields are still checked on this path, so a missing status_code throws here too.
      // The trailing null fills the marker argument, and the mask tells the constructor to replace
      // the null rows with its default.
      localConstructor.newInstance(
          flagGuideDriver,
          recordsInPage,
          rows,
          statusCode ?: throw Util.missingProperty("statusCode", "status_code", reader),
          statusDescription ?: throw Util.missingProperty("statusDescription", "status_description",
              reader),
          statusDetails,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null response. The nullable fields go through nullable adapters, so their nulls
   * are passed on to the writer.
   */
  override fun toJson(writer: JsonWriter, value_: BookingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flag_guide_driver")
    nullableIntAdapter.toJson(writer, value_.flagGuideDriver)
    writer.name("records_in_page")
    nullableIntAdapter.toJson(writer, value_.recordsInPage)
    writer.name("rows")
    listOfBookingRowAdapter.toJson(writer, value_.rows)
    writer.name("status_code")
    intAdapter.toJson(writer, value_.statusCode)
    writer.name("status_description")
    stringAdapter.toJson(writer, value_.statusDescription)
    writer.name("status_details")
    nullableStringAdapter.toJson(writer, value_.statusDetails)
    writer.endObject()
  }
}
