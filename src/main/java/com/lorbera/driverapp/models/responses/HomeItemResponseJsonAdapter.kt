/*
 * Converts a home-screen response between JSON and HomeItemResponse objects, reading and writing
 * 18 snake_case keys. fromJson walks the object once, keeping each recognised value in a local
 * variable and clearing one bit of mask0 for each defaulted property it reads. After the loop it
 * either calls the primary constructor, when every defaulted property was read, or the Kotlin
 * defaults constructor, found by reflection and cached in constructorRef. toJson writes every
 * property back under the same keys.
 */
package com.lorbera.driverapp.models.responses

import com.lorbera.driverapp.models.entities.HomeItemRow
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [HomeItemResponse]
 * Maps the snake_case JSON names to the response's properties
 */
public class HomeItemResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HomeItemResponse>() {
  /**
   * The key order here fixes the index selectName returns, so it must stay in step with the branch
   * numbers in fromJson and with the mask bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("business_count",
      "context", "count", "dco_flag", "dco_url", "driver_id", "driver_name", "driver_number",
      "ids", "more_book_flag", "name_to_display", "partner_request_flag", "partner_request_url",
      "row_count", "rows", "status_code", "status_description", "status_details")

  /**
   * The boxed Int type lets this adapter accept JSON null, which only business_count needs.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "businessCount")

  /**
   * One adapter serves every String property; each caller turns a null result into an
   * unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "context")

  /**
   * Shared by every Int property except business_count; a JSON null read through it is rejected by
   * the caller.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "count")

  /**
   * Built from a parameterized List type so each element is decoded as a HomeItemRow.
   */
  private val listOfHomeItemRowAdapter: JsonAdapter<List<HomeItemRow>> =
      moshi.adapter<List<HomeItemRow>>(Types.newParameterizedType(List::class.java,
      HomeItemRow::class.java), emptySet(), "rows")

  /**
   * Return a more concise string for the generated adapter
   */
  public override fun toString(): String = buildString(38) {
      // The capacity 38 is the exact length of the result: 21 characters for the prefix, 16 for
      // the class name and 1 for the closing parenthesis.
      append("GeneratedJsonAdapter(").append("HomeItemResponse").append(')') }

  /**
   * Read from JSON and create the object
   */
  @Suppress("ComplexMethod", "CyclomaticComplexMethod")
  public override fun fromJson(reader: JsonReader): HomeItemResponse {
      // businessCount has no mask bit, so a missing key and an explicit null both leave it null.
      var businessCount: Int? = null
      var context: String? = null
      var count: Int? = 0
      var dcoFlag: Int? = 0
      var dcoUrl: String? = null
      var driverId: String? = null
      var driverName: String? = null
      var driverNumber: String? = null
      var ids: String? = null
      var moreBookFlag: Int? = 0
      var nameToDisplay: String? = null
      var partnerRequestFlag: Int? = 0
      var partnerRequestUrl: String? = null
      var rowCount: Int? = 0
      var rows: List<HomeItemRow>? = null
      // These three properties have no default; if they are still null after the loop, a
      // missingProperty error is thrown.
      var statusCode: Int? = null
      var statusDescription: String? = null
      var statusDetails: String? = null

      // Each cleared bit marks a defaulted property that was read from the JSON
      var mask0 = -1

      // Keys may come in any order and may repeat; a repeated key simply overwrites the earlier
      // value.
      reader.beginObject()
      while (reader.hasNext()) {
          // selectName returns the key's index in options, or -1 for a name not in the list.
          when (reader.selectName(this.options)) {
              // No mask bit is cleared here, and a JSON null is accepted as a value.
              0 -> businessCount = this.nullableIntAdapter.fromJson(reader)

              1 -> {
                  context =
                      this.stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("context", "context", reader)
                  // Bit 1 matches parameter index 1 (context); each later branch clears the bit
                  // equal to its own index, up to bit 14 for rows.
                  mask0 = mask0 and 0xFFFFFFFD.toInt()
              }

              2 -> {
                  count =
                      this.intAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("count", "count", reader)
                  mask0 = mask0 and 0xFFFFFFFB.toInt()
              }

              3 -> {
                  dcoFlag =
                      this.intAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("dcoFlag", "dco_flag", reader)
                  mask0 = mask0 and 0xFFFFFFF7.toInt()
              }

              4 -> {
                  dcoUrl =
                      this.stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("dcoUrl", "dco_url", reader)
                  mask0 = mask0 and 0xFFFFFFEF.toInt()
              }

              5 -> {
                  driverId =
                      this.stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("driverId", "driver_id", reader)
                  mask0 = mask0 and 0xFFFFFFDF.toInt()
              }

              6 -> {
                  driverName =
                      this.stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("driverName", "driver_name", reader)
                  mask0 = mask0 and 0xFFFFFFBF.toInt()
              }

              7 -> {
                  driverNumber =
                      this.stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("driverNumber", "driver_number", reader)
                  mask0 = mask0 and 0xFFFFFF7F.toInt()
              }

              8 -> {
                  ids =
                      this.stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("ids", "ids", reader)
                  mask0 = mask0 and 0xFFFFFEFF.toInt()
              }

              9 -> {
                  moreBookFlag =
                      this.intAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("moreBookFlag", "more_book_flag", reader)
                  mask0 = mask0 and 0xFFFFFDFF.toInt()
              }

              10 -> {
                  nameToDisplay =
                      this.stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("nameToDisplay", "name_to_display", reader)
                  mask0 = mask0 and 0xFFFFFBFF.toInt()
              }

              11 -> {
                  partnerRequestFlag =
                      this.intAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("partnerRequestFlag", "partner_request_flag",
                          reader)
                  mask0 = mask0 and 0xFFFFF7FF.toInt()
              }

              12 -> {
                  partnerRequestUrl =
                      this.stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("partnerRequestUrl", "partner_request_url", reader)
                  mask0 = mask0 and 0xFFFFEFFF.toInt()
              }

              13 -> {
                  rowCount =
                      this.intAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("rowCount", "row_count", reader)
                  mask0 = mask0 and 0xFFFFDFFF.toInt()
              }

              14 -> {
                  rows =
                      this.listOfHomeItemRowAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("rows", "rows", reader)
                  mask0 = mask0 and 0xFFFFBFFF.toInt()
              }

              // Required properties clear no mask bit; their presence is checked only after the
              // whole object has been read.
              15 -> statusCode =
                  this.intAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("statusCode", "status_code", reader)

              16 -> statusDescription =
                  this.stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("statusDescription", "status_description", reader)

              17 -> statusDetails =
                  this.stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("statusDetails", "status_details", reader)

              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Both calls are needed: skipName consumes the unknown key and skipValue
                  // consumes its value, which may be a nested object or array.
                  reader.skipValue()
              }
          }
      }
      // Consumes the closing brace, so the reader stays positioned correctly for any enclosing
      // structure.
      reader.endObject()
      // -32767 is 0xFFFF8001, meaning bits 1 through 14 are all cleared. If, say, count was
      // absent, bit 2 stays set and mask0 is -32763, so the reflective branch runs instead.
      if (mask0 == -32767) {
          // All parameters with defaults are set, invoke the constructor directly
          return HomeItemResponse(businessCount=businessCount,
              context=context as String,
              count=count as Int,
              dcoFlag=dcoFlag as Int,
              dcoUrl=dcoUrl as String,
              driverId=driverId as String,
              driverName=driverName as String,
              driverNumber=driverNumber as String,
              ids=ids as String,
              moreBookFlag=moreBookFlag as Int,
              nameToDisplay=nameToDisplay as String,
              partnerRequestFlag=partnerRequestFlag as Int,
              partnerRequestUrl=partnerRequestUrl as String,
              rowCount=rowCount as Int,
              rows=rows as List<HomeItemRow>,
              statusCode=statusCode ?: throw Util.missingProperty("statusCode", "status_code",
                  reader),
              statusDescription=statusDescription ?: throw Util.missingProperty("statusDescription", "status_description", reader),
              statusDetails=statusDetails ?: throw Util.missingProperty("statusDetails",
                  "status_details", reader))
      } else {
          // Reflectively invoke the synthetic defaults constructor
          @Suppress("UNCHECKED_CAST")
          val constructor =
              this.constructorRef ?:
              HomeItemResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, Int::class.java, Int::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.java, String::class.java, Int::class.java, String::class.java,
              Int::class.java, List::class.java, Int::class.java, String::class.java,
              String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
          // The trailing mask0 tells the defaults constructor which parameters to fill with their
          // declared defaults: each set bit selects a default. The final null fills the marker
          // parameter.
          return constructor.newInstance(businessCount,
              context,
              count, dcoFlag,
              dcoUrl, driverId,
              driverName, driverNumber,
              ids, moreBookFlag,
              nameToDisplay,
              partnerRequestFlag,
              partnerRequestUrl,
              rowCount,
              rows, statusCode ?:
              throw Util.missingProperty("statusCode", "status_code", reader),
              statusDescription ?:
              throw Util.missingProperty("statusDescription", "status_description",
              reader), statusDetails ?:
              throw Util.missingProperty("statusDetails", "status_details", reader), mask0,
              null)
      }
  }

  /**
   * Write the object to JSON
   */
  @Suppress("CyclomaticComplexMethod")
  public override fun toJson(writer: JsonWriter, value_: HomeItemResponse?) {
      // Only non-null objects are written; the message points callers to nullSafe() for nullable
      // values.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Every property is written on each call, in the same order as the keys in options.
      writer.beginObject()
      writer.name("business_count")
      this.nullableIntAdapter.toJson(writer, value_.businessCount)
      writer.name("context")
      this.stringAdapter.toJson(writer, value_.context)
      writer.name("count")
      this.intAdapter.toJson(writer, value_.count)
      writer.name("dco_flag")
      this.intAdapter.toJson(writer, value_.dcoFlag)
      writer.name("dco_url")
      this.stringAdapter.toJson(writer, value_.dcoUrl)
      writer.name("driver_id")
      this.stringAdapter.toJson(writer, value_.driverId)
      writer.name("driver_name")
      this.stringAdapter.toJson(writer, value_.driverName)
      writer.name("driver_number")
      this.stringAdapter.toJson(writer, value_.driverNumber)
      writer.name("ids")
      this.stringAdapter.toJson(writer, value_.ids)
      writer.name("more_book_flag")
      this.intAdapter.toJson(writer, value_.moreBookFlag)
      writer.name("name_to_display")
      this.stringAdapter.toJson(writer, value_.nameToDisplay)
      writer.name("partner_request_flag")
      this.intAdapter.toJson(writer, value_.partnerRequestFlag)
      writer.name("partner_request_url")
      this.stringAdapter.toJson(writer, value_.partnerRequestUrl)
      writer.name("row_count")
      this.intAdapter.toJson(writer, value_.rowCount)
      writer.name("rows")
      this.listOfHomeItemRowAdapter.toJson(writer, value_.rows)
      writer.name("status_code")
      this.intAdapter.toJson(writer, value_.statusCode)
      writer.name("status_description")
      this.stringAdapter.toJson(writer, value_.statusDescription)
      writer.name("status_details")
      this.stringAdapter.toJson(writer, value_.statusDetails)
      writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<HomeItemResponse>? = null
}
