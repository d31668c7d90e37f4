/*
 * Converts a booking history row between a JSON object with snake_case keys and a
 * BookingHistoryRow, in both directions. Reading matches each key against a fixed name table, and
 * the key's position in that table picks which local variable receives the value. After the whole
 * object is read, it checks that every required value arrived and then builds the row. Writing
 * emits the same 33 keys in the same table order, so its output can be read back. Both directions
 * share two String adapters fetched once at construction, and no per-row state is kept between
 * calls.
 */
package com.lorbera.driverapp.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Takes the Moshi instance only to look up the String adapters in the property initializers below.
 * The instance itself is not stored.
 */
internal class BookingHistoryRowJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingHistoryRow>() {
  /**
   * The position of each name here is the number selectName returns, and the when branches in
   * fromJson are keyed on those positions: "bill_number" is 0, "pick_city" is 8 and
   * "extra_title_10" is 32. Inserting or reordering a name without renumbering the branches would
   * send values into the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bill_number", "book_trip_type",
      "booking_date", "booking_id", "cashtocollect", "feedback_customer_comment", "itinerary",
      "overall_score", "pick_city", "trip_start_date", "trip_sub_type_id", "trip_type",
      "billing_url", "extra_value_1", "extra_title_1", "extra_value_2", "extra_title_2",
      "extra_value_3", "extra_title_3", "extra_value_4", "extra_title_4", "extra_value_5",
      "extra_title_5", "extra_value_6", "extra_title_6", "extra_value_7", "extra_title_7",
      "extra_value_8", "extra_title_8", "extra_value_9", "extra_title_9", "extra_value_10",
      "extra_title_10")

  /**
   * Serves the 31 fields that may be neither absent nor null. A JSON null can come back from it as
   * null, so each caller checks the result itself and throws.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "billNumber")

  /**
   * Used only for feedback_customer_comment and overall_score, whose values are kept as read,
   * including null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "feedbackCustomerComment")

  @Suppress("DEPRECATION")
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BookingHistoryRow").append(')')
    }

  /**
   * Reads one JSON object and either returns a fully populated row or throws, so there is never a
   * partial result. Key order in the input does not matter. A key that appears twice keeps its
   * last value, because each occurrence simply reassigns the variable.
   */
  override fun fromJson(reader: JsonReader): BookingHistoryRow {
    // Each slot starts as null so that, after the loop, null means the key never appeared. An
    // explicit JSON null for a required key never reaches that state, because its branch throws
    // first.
    var billNumber: String? = null
    var bookTripType: String? = null
    var bookingDate: String? = null
    var bookingId: String? = null
    var cashtocollect: String? = null
    var feedbackCustomerComment: String? = null
    var itinerary: String? = null
    var overallScore: String? = null
    var pickCity: String? = null
    var tripStartDate: String? = null
    var tripSubTypeId: String? = null
    var tripType: String? = null
    var billing_url: String? = null
    var extra_value_1: String? = null
    var extra_title_1: String? = null
    var extra_value_2: String? = null
    var extra_title_2: String? = null
    var extra_value_3: String? = null
    var extra_title_3: String? = null
    var extra_value_4: String? = null
    var extra_title_4: String? = null
    var extra_value_5: String? = null
    var extra_title_5: String? = null
    var extra_value_6: String? = null
    var extra_title_6: String? = null
    var extra_value_7: String? = null
    var extra_title_7: String? = null
    var extra_value_8: String? = null
    var extra_title_8: String? = null
    var extra_value_9: String? = null
    var extra_title_9: String? = null
    var extra_value_10: String? = null
    var extra_title_10: String? = null
    // beginObject throws unless the next token starts an object, so an array or a bare string is
    // rejected before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes a known name and returns its index. For an unknown name it returns -1
      // without consuming it, which is why the -1 branch must skip the name before skipping the
      // value.
      when (reader.selectName(options)) {
        // The elvis throw tells a present-but-null value apart from a missing key. {"bill_number":
        // null} fails here with unexpectedNull, while an object with no bill_number fails later
        // with missingProperty.
        0 -> billNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billNumber",
            "bill_number", reader)

        1 -> bookTripType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookTripType",
            "book_trip_type", reader)

        2 -> bookingDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingDate",
            "booking_date", reader)

        3 -> bookingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingId",
            "booking_id", reader)

        4 -> cashtocollect = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cashtocollect", "cashtocollect", reader)

        // There is no null check here: a JSON null and an absent key both leave this variable
        // null, and the constructor accepts that.
        5 -> feedbackCustomerComment = nullableStringAdapter.fromJson(reader)

        6 -> itinerary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itinerary",
            "itinerary", reader)

        // Like the comment field, overall_score tolerates both null and absence, so a row without
        // a score still parses.
        7 -> overallScore = nullableStringAdapter.fromJson(reader)

        8 -> pickCity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickCity",
            "pick_city", reader)

        9 -> tripStartDate = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tripStartDate", "trip_start_date", reader)

        10 -> tripSubTypeId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tripSubTypeId", "trip_sub_type_id", reader)

        11 -> tripType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripType",
            "trip_type", reader)

        // billing_url keeps its snake_case spelling in both the variable and the property, so the
        // Kotlin name and the JSON name passed to the error helper are the same string.
        12 -> billing_url = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("billing_url", "billing_url", reader)

        // The ten extra value/title pairs, at indices 13 to 32, are all required and non-null. A
        // payload that sends fewer pairs, for example only up to extra_title_3, fails the
        // missing-property checks after the loop.
        13 -> extra_value_1 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_value_1", "extra_value_1", reader)

        14 -> extra_title_1 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_title_1", "extra_title_1", reader)

        15 -> extra_value_2 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_value_2", "extra_value_2", reader)

        16 -> extra_title_2 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_title_2", "extra_title_2", reader)

        17 -> extra_value_3 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_value_3", "extra_value_3", reader)

        18 -> extra_title_3 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_title_3", "extra_title_3", reader)

        19 -> extra_value_4 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_value_4", "extra_value_4", reader)

        20 -> extra_title_4 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_title_4", "extra_title_4", reader)

        21 -> extra_value_5 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_value_5", "extra_value_5", reader)

        22 -> extra_title_5 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_title_5", "extra_title_5", reader)

        23 -> extra_value_6 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_value_6", "extra_value_6", reader)

        24 -> extra_title_6 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_title_6", "extra_title_6", reader)

        25 -> extra_value_7 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_value_7", "extra_value_7", reader)

        26 -> extra_title_7 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_title_7", "extra_title_7", reader)

        27 -> extra_value_8 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_value_8", "extra_value_8", reader)

        28 -> extra_title_8 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_title_8", "extra_title_8", reader)

        29 -> extra_value_9 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_value_9", "extra_value_9", reader)

        30 -> extra_title_9 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_title_9", "extra_title_9", reader)

        31 -> extra_value_10 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_value_10", "extra_value_10", reader)

        32 -> extra_title_10 = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extra_title_10", "extra_title_10", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next name, so unknown
          // keys in the payload are ignored rather than breaking the parse.
          reader.skipValue()
        }
      }
    }
    // endObject runs before the missing-property checks, so the reader has consumed the whole
    // object even when one of those checks then throws.
    reader.endObject()
    // Checks run in declaration order and stop at the first absent key. An empty object {} is
    // reported as missing bill_number, and an object lacking both booking_id and pick_city is
    // reported as missing booking_id. feedbackCustomerComment and overallScore have no check.
    if (billNumber == null) {
      throw Util.missingProperty("billNumber", "bill_number", reader)
    }
    if (bookTripType == null) {
      throw Util.missingProperty("bookTripType", "book_trip_type", reader)
    }
    if (bookingDate == null) {
      throw Util.missingProperty("bookingDate", "booking_date", reader)
    }
    if (bookingId == null) {
      throw Util.missingProperty("bookingId", "booking_id", reader)
    }
    if (cashtocollect == null) {
      throw Util.missingProperty("cashtocollect", "cashtocollect", reader)
    }
    if (itinerary == null) {
      throw Util.missingProperty("itinerary", "itinerary", reader)
    }
    if (pickCity == null) {
      throw Util.missingProperty("pickCity", "pick_city", reader)
    }
    if (tripStartDate == null) {
      throw Util.missingProperty("tripStartDate", "trip_start_date", reader)
    }
    if (tripSubTypeId == null) {
      throw Util.missingProperty("tripSubTypeId", "trip_sub_type_id", reader)
    }
    if (tripType == null) {
      throw Util.missingProperty("tripType", "trip_type", reader)
    }
    if (billing_url == null) {
      throw Util.missingProperty("billing_url", "billing_url", reader)
    }
    // For each index the value is checked before the title. A payload missing both extra_title_1
    // and extra_value_2 therefore reports extra_title_1.
    if (extra_value_1 == null) {
      throw Util.missingProperty("extra_value_1", "extra_value_1", reader)
    }
    if (extra_title_1 == null) {
      throw Util.missingProperty("extra_title_1", "extra_title_1", reader)
    }
    if (extra_value_2 == null) {
      throw Util.missingProperty("extra_value_2", "extra_value_2", reader)
    }
    if (extra_title_2 == null) {
      throw Util.missingProperty("extra_title_2", "extra_title_2", reader)
    }
    if (extra_value_3 == null) {
      throw Util.missingProperty("extra_value_3", "extra_value_3", reader)
    }
    if (extra_title_3 == null) {
      throw Util.missingProperty("extra_title_3", "extra_title_3", reader)
    }
    if (extra_value_4 == null) {
      throw Util.missingProperty("extra_value_4", "extra_value_4", reader)
    }
    if (extra_title_4 == null) {
      throw Util.missingProperty("extra_title_4", "extra_title_4", reader)
    }
    if (extra_value_5 == null) {
      throw Util.missingProperty("extra_value_5", "extra_value_5", reader)
    }
    if (extra_title_5 == null) {
      throw Util.missingProperty("extra_title_5", "extra_title_5", reader)
    }
    if (extra_value_6 == null) {
      throw Util.missingProperty("extra_value_6", "extra_value_6", reader)
    }
    if (extra_title_6 == null) {
      throw Util.missingProperty("extra_title_6", "extra_title_6", reader)
    }
    if (extra_value_7 == null) {
      throw Util.missingProperty("extra_value_7", "extra_value_7", reader)
    }
    if (extra_title_7 == null) {
      throw Util.missingProperty("extra_title_7", "extra_title_7", reader)
    }
    if (extra_value_8 == null) {
      throw Util.missingProperty("extra_value_8", "extra_value_8", reader)
    }
    if (extra_title_8 == null) {
      throw Util.missingProperty("extra_title_8", "extra_title_8", reader)
    }
    if (extra_value_9 == null) {
      throw Util.missingProperty("extra_value_9", "extra_value_9", reader)
    }
    if (extra_title_9 == null) {
      throw Util.missingProperty("extra_title_9", "extra_title_9", reader)
    }
    if (extra_value_10 == null) {
      throw Util.missingProperty("extra_value_10", "extra_value_10", reader)
    }
    if (extra_title_10 == null) {
      throw Util.missingProperty("extra_title_10", "extra_title_10", reader)
    }
    // By this point each required variable has passed its null check, so Kotlin smart-casts it to
    // String for the non-null constructor parameters. The named arguments keep the mapping
    // independent of parameter order.
    return BookingHistoryRow(
        billNumber = billNumber,
        bookTripType = bookTripType,
        bookingDate = bookingDate,
        bookingId = bookingId,
        cashtocollect = cashtocollect,
        feedbackCustomerComment = feedbackCustomerComment,
        itinerary = itinerary,
        overallScore = overallScore,
        pickCity = pickCity,
        tripStartDate = tripStartDate,
        tripSubTypeId = tripSubTypeId,
        tripType = tripType,
        billing_url = billing_url,
        extra_value_1 = extra_value_1,
        extra_title_1 = extra_title_1,
        extra_value_2 = extra_value_2,
        extra_title_2 = extra_title_2,
        extra_value_3 = extra_value_3,
        extra_title_3 = extra_title_3,
        extra_value_4 = extra_value_4,
        extra_title_4 = extra_title_4,
        extra_value_5 = extra_value_5,
        extra_title_5 = extra_title_5,
        extra_value_6 = extra_value_6,
        extra_title_6 = extra_title_6,
        extra_value_7 = extra_value_7,
        extra_title_7 = extra_title_7,
        extra_value_8 = extra_value_8,
        extra_title_8 = extra_title_8,
        extra_value_9 = extra_value_9,
        extra_title_9 = extra_title_9,
        extra_value_10 = extra_value_10,
        extra_title_10 = extra_title_10,
      )
  }

  /**
   * Writes every property under the same keys, and in the same order, as the options table, so a
   * row written here reads back through fromJson with equal values.
   */
  override fun toJson(writer: JsonWriter, value_: BookingHistoryRow?) {
    // A null row is rejected outright rather than written as JSON null. The message points callers
    // to nullSafe, which handles null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call must be followed by exactly one value write, which the paired lines below
    // keep. Dropping a value line would leave the writer still expecting a value when the next
    // name arrives.
    writer.beginObject()
    writer.name("bill_number")
    stringAdapter.toJson(writer, value_.billNumber)
    writer.name("book_trip_type")
    stringAdapter.toJson(writer, value_.bookTripType)
    writer.name("booking_date")
    stringAdapter.toJson(writer, value_.bookingDate)
    writer.name("booking_id")
    stringAdapter.toJson(writer, value_.bookingId)
    writer.name("cashtocollect")
    stringAdapter.toJson(writer, value_.cashtocollect)
    writer.name("feedback_customer_comment")
    // When the comment is null, the nullable adapter writes a JSON null. Whether the key then
    // appears in the output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.feedbackCustomerComment)
    writer.name("itinerary")
    stringAdapter.toJson(writer, value_.itinerary)
    writer.name("overall_score")
    // The same null handling as for the comment field applies to overall_score.
    nullableStringAdapter.toJson(writer, value_.overallScore)
    writer.name("pick_city")
    stringAdapter.toJson(writer, value_.pickCity)
    writer.name("trip_start_date")
    stringAdapter.toJson(writer, value_.tripStartDate)
    writer.name("trip_sub_type_id")
    stringAdapter.toJson(writer, value_.tripSubTypeId)
    writer.name("trip_type")
    stringAdapter.toJson(writer, value_.tripType)
    writer.name("billing_url")
    stringAdapter.toJson(writer, value_.billing_url)
    writer.name("extra_value_1")
    stringAdapter.toJson(writer, value_.extra_value_1)
    writer.name("extra_title_1")
    stringAdapter.toJson(writer, value_.extra_title_1)
    writer.name("extra_value_2")
    stringAdapter.toJson(writer, value_.extra_value_2)
    writer.name("extra_title_2")
    stringAdapter.toJson(writer, value_.extra_title_2)
    writer.name("extra_value_3")
    stringAdapter.toJson(writer, value_.extra_value_3)
    writer.name("extra_title_3")
    stringAdapter.toJson(writer, value_.extra_title_3)
    writer.name("extra_value_4")
    stringAdapter.toJson(writer, value_.extra_value_4)
    writer.name("extra_title_4")
    stringAdapter.toJson(writer, value_.extra_title_4)
    writer.name("extra_value_5")
    stringAdapter.toJson(writer, value_.extra_value_5)
    writer.name("extra_title_5")
    stringAdapter.toJson(writer, value_.extra_title_5)
    writer.name("extra_value_6")
    stringAdapter.toJson(writer, value_.extra_value_6)
    writer.name("extra_title_6")
    stringAdapter.toJson(writer, value_.extra_title_6)
    writer.name("extra_value_7")
    stringAdapter.toJson(writer, value_.extra_value_7)
    writer.name("extra_title_7")
    stringAdapter.toJson(writer, value_.extra_title_7)
    writer.name("extra_value_8")
    stringAdapter.toJson(writer, value_.extra_value_8)
    writer.name("extra_title_8")
    stringAdapter.toJson(writer, value_.extra_title_8)
    writer.name("extra_value_9")
    stringAdapter.toJson(writer, value_.extra_value_9)
    writer.name("extra_title_9")
    stringAdapter.toJson(writer, value_.extra_title_9)
    writer.name("extra_value_10")
    stringAdapter.toJson(writer, value_.extra_value_10)
    writer.name("extra_title_10")
    // This pair closes the fixed sequence of 33 keys. A new property needs a name and value write
    // here as well as a table entry and a branch in fromJson; otherwise it is lost in one
    // direction.
    stringAdapter.toJson(writer, value_.extra_title_10)
    writer.endObject()
  }
}
