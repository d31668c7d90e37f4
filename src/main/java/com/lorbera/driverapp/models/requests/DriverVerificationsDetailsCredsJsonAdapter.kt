/*
 * Converts DriverVerificationsDetailsCreds to and from a JSON object with Moshi's streaming reader
 * and writer. One shared String adapter handles every value, and a precomputed Options table lets
 * fromJson match keys by index instead of comparing strings. Reading gathers each value into a
 * nullable local and builds the data class only after the whole object is consumed, so a null
 * value or a missing key raises a JsonDataException naming both the property and its JSON key.
 * Writing emits all nine keys in a fixed order.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DriverVerificationsDetailsCredsJsonAdapter(moshi: Moshi) :
    JsonAdapter<DriverVerificationsDetailsCreds>() {
  /**
   * Key order here fixes the indexes 0 to 8 that selectName returns and the when branches below
   * depend on, so reordering one without the other swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action_no", "token",
      "mobile_no", "booking_id", "car_response", "car_number", "driver_response", "driver_name",
      "driver_number")

  /**
   * One String adapter with no qualifier annotations is shared by all nine fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action_no")

  /**
   * The capacity passed to buildString only presizes the builder for the fixed label.
   */
  public override fun toString(): String =
      buildString(53) {
          append("GeneratedJsonAdapter(").append("DriverVerificationsDetailsCreds").append(')') }

  public override fun fromJson(reader: JsonReader): DriverVerificationsDetailsCreds {
    var actionNo: String? = null
    var token: String? = null
    var mobileNo: String? = null
    var bookingId: String? = null
    var carResponse: String? = null
    var carNumber: String? = null
    var driverResponse: String? = null
    var driverName: String? = null
    var driverNumber: String? = null
    reader.beginObject()
    // Keys can arrive in any order, and a repeated key overwrites the earlier value because each
    // branch simply reassigns its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key is only caught after the
        // loop.
        0 -> actionNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action_no",
            "action_no", reader)
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        2 -> mobileNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNo",
            "mobile_no", reader)
        3 -> bookingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingId",
            "booking_id", reader)
        4 -> carResponse = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carResponse",
            "car_response", reader)
        5 -> carNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carNumber",
            "car_number", reader)
        6 -> driverResponse = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverResponse",
            "driver_response", reader)
        7 -> driverName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverName",
            "driver_name", reader)
        8 -> driverNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverNumber",
            "driver_number", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The loop stops at the closing brace, and endObject consumes it so the reader sits past this
    // object before construction.
    reader.endObject()
    // Each ?: throw turns a key never seen into a missing-property error, so input {"token":"t"}
    // fails on action_no before the constructor runs.
    return DriverVerificationsDetailsCreds(
        action_no = actionNo ?: throw Util.missingProperty("action_no", "action_no", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        mobileNo = mobileNo ?: throw Util.missingProperty("mobileNo", "mobile_no", reader),
        bookingId = bookingId ?: throw Util.missingProperty("bookingId", "booking_id", reader),
        carResponse = carResponse ?: throw Util.missingProperty("carResponse", "car_response",
            reader),
        carNumber = carNumber ?: throw Util.missingProperty("carNumber", "car_number", reader),
        driverResponse = driverResponse ?: throw Util.missingProperty("driverResponse",
            "driver_response", reader),
        driverName = driverName ?: throw Util.missingProperty("driverName", "driver_name", reader),
        driverNumber = driverNumber ?: throw Util.missingProperty("driverNumber", "driver_number",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DriverVerificationsDetailsCreds?): Unit {
    // Null is rejected rather than written as JSON null, so a place holding an optional value
    // needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action_no")
    stringAdapter.toJson(writer, value_.action_no)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("mobile_no")
    stringAdapter.toJson(writer, value_.mobileNo)
    writer.name("booking_id")
    stringAdapter.toJson(writer, value_.bookingId)
    writer.name("car_response")
    stringAdapter.toJson(writer, value_.carResponse)
    writer.name("car_number")
    stringAdapter.toJson(writer, value_.carNumber)
    writer.name("driver_response")
    stringAdapter.toJson(writer, value_.driverResponse)
    writer.name("driver_name")
    stringAdapter.toJson(writer, value_.driverName)
    writer.name("driver_number")
    stringAdapter.toJson(writer, value_.driverNumber)
    writer.endObject()
  }
}
