/*
 * Converts TripKmBillingCreds to and from a JSON object using Moshi's streaming reader and writer.
 * The options table fixes each key's index, and fromJson uses that index to pick which local
 * variable gets the value before it builds the object. toJson writes all twenty keys in the same
 * order. One shared nullable String adapter handles every value, so a JSON null and a missing key
 * both leave the property null.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @see com.lorbera.driverapp.models.requests.TripKmBillingCreds
 */
class TripKmBillingCredsJsonAdapter(moshi: Moshi) : JsonAdapter<TripKmBillingCreds>() {
  /**
   * The position of each name here is the number that fromJson's when branches on. Inserting or
   * reordering a name shifts every later index. For example, moving "msg" to the front would send
   * action_no values into msg. Options encodes the names once, so selectName can match keys
   * without allocating strings.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action_no",
      "msg",
      "parking_total",
      "toll_total",
      "state_tax_total",
      "driver_night_allowance_count",
      "latitude",
      "longitude",
      "token",
      "booking_id",
      "mobile_no",
      "play_store_email_id",
      "dest",
      "db_version",
      "av",
      "client_datetime",
      "transmitted_bytes",
      "udid",
      "send",
      "total_distance_travelled")

  /**
   * A single String? adapter from Moshi is reused for all twenty properties. The empty set means
   * no qualifier annotations apply, and the name passed is only the field name Moshi uses when
   * reporting a failed lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionNo")

  /**
   * The capacity of 40 matches the fixed result exactly: "GeneratedJsonAdapter(" is 21 characters,
   * the class name is 18, and the closing parenthesis is 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TripKmBillingCreds").append(')')
      }

  /**
   * Every local starts as null, so any key missing from the input leaves its property null. If a
   * key appears twice, the later value overwrites the earlier one. A value the String adapter
   * cannot read, such as a boolean, raises a JsonDataException and aborts the whole read.
   */
  override fun fromJson(reader: JsonReader): TripKmBillingCreds {
      reader.beginObject()
      var actionNo: String? = null
      var msg: String? = null
      var parking_total: String? = null
      var toll_total: String? = null
      var state_tax_total: String? = null
      var driver_night_allowance_count: String? = null
      var latitude: String? = null
      var longitude: String? = null
      var token: String? = null
      var booking_id: String? = null
      var mobile_no: String? = null
      var play_store_email_id: String? = null
      var dest: String? = null
      var db_version: String? = null
      var av: String? = null
      var client_datetime: String? = null
      var transmitted_bytes: String? = null
      var udid: String? = null
      var send: String? = null
      var total_distance_travelled: String? = null
      // selectName returns the matched key's index into options, or -1 for a key that is not
      // listed.
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
      0 -> actionNo = nullableStringAdapter.fromJson(reader)
      1 -> msg = nullableStringAdapter.fromJson(reader)
      2 -> parking_total = nullableStringAdapter.fromJson(reader)
      3 -> toll_total = nullableStringAdapter.fromJson(reader)
      4 -> state_tax_total = nullableStringAdapter.fromJson(reader)
      5 -> driver_night_allowance_count = nullableStringAdapter.fromJson(reader)
      6 -> latitude = nullableStringAdapter.fromJson(reader)
      7 -> longitude = nullableStringAdapter.fromJson(reader)
      8 -> token = nullableStringAdapter.fromJson(reader)
      9 -> booking_id = nullableStringAdapter.fromJson(reader)
      10 -> mobile_no = nullableStringAdapter.fromJson(reader)
      11 -> play_store_email_id = nullableStringAdapter.fromJson(reader)
      12 -> dest = nullableStringAdapter.fromJson(reader)
      13 -> db_version = nullableStringAdapter.fromJson(reader)
      14 -> av = nullableStringAdapter.fromJson(reader)
      15 -> client_datetime = nullableStringAdapter.fromJson(reader)
      16 -> transmitted_bytes = nullableStringAdapter.fromJson(reader)
      17 -> udid = nullableStringAdapter.fromJson(reader)
      18 -> send = nullableStringAdapter.fromJson(reader)
      19 -> total_distance_travelled = nullableStringAdapter.fromJson(reader)
          -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        // Both the name and its whole value are skipped, including any nested object or array, so
        // extra keys from the server do not stop parsing.
        reader.skipValue()
      }
    }
      }
      // Consumes the closing brace, leaving the reader just past this object for any enclosing
      // parse.
      reader.endObject()
      // All constructor parameters are nullable, so building the object cannot fail because of
      // missing keys.
      return TripKmBillingCreds(
        actionNo = actionNo,
        msg = msg,
        parking_total = parking_total,
        toll_total = toll_total,
        state_tax_total = state_tax_total,
        driver_night_allowance_count = driver_night_allowance_count,
        latitude = latitude,
        longitude = longitude,
        token = token,
        booking_id = booking_id,
        mobile_no = mobile_no,
        play_store_email_id = play_store_email_id,
        dest = dest,
        db_version = db_version,
        av = av,
        client_datetime = client_datetime,
        transmitted_bytes = transmitted_bytes,
        udid = udid,
        send = send,
        total_distance_travelled = total_distance_travelled
      )
      }

  /**
   * A null top-level value is rejected; only the individual properties may be null. For a null
   * property, whether the output holds "key": null or drops the key depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: TripKmBillingCreds?) {
      if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Keys are written in the same order as the options list, so output from this method read
      // back through fromJson lands every value in the same property.
      writer.beginObject()
      writer.name("action_no")
      nullableStringAdapter.toJson(writer, value_.actionNo)
      writer.name("msg")
      nullableStringAdapter.toJson(writer, value_.msg)
      writer.name("parking_total")
      nullableStringAdapter.toJson(writer, value_.parking_total)
      writer.name("toll_total")
      nullableStringAdapter.toJson(writer, value_.toll_total)
      writer.name("state_tax_total")
      nullableStringAdapter.toJson(writer, value_.state_tax_total)
      writer.name("driver_night_allowance_count")
      nullableStringAdapter.toJson(writer, value_.driver_night_allowance_count)
      writer.name("latitude")
      nullableStringAdapter.toJson(writer, value_.latitude)
      writer.name("longitude")
      nullableStringAdapter.toJson(writer, value_.longitude)
      writer.name("token")
      nullableStringAdapter.toJson(writer, value_.token)
      writer.name("booking_id")
      nullableStringAdapter.toJson(writer, value_.booking_id)
      writer.name("mobile_no")
      nullableStringAdapter.toJson(writer, value_.mobile_no)
      writer.name("play_store_email_id")
      nullableStringAdapter.toJson(writer, value_.play_store_email_id)
      writer.name("dest")
      nullableStringAdapter.toJson(writer, value_.dest)
      writer.name("db_version")
      nullableStringAdapter.toJson(writer, value_.db_version)
      writer.name("av")
      nullableStringAdapter.toJson(writer, value_.av)
      writer.name("client_datetime")
      nullableStringAdapter.toJson(writer, value_.client_datetime)
      writer.name("transmitted_bytes")
      nullableStringAdapter.toJson(writer, value_.transmitted_bytes)
      writer.name("udid")
      nullableStringAdapter.toJson(writer, value_.udid)
      writer.name("send")
      nullableStringAdapter.toJson(writer, value_.send)
      writer.name("total_distance_travelled")
      nullableStringAdapter.toJson(writer, value_.total_distance_travelled)
      // Closes the object. The writer must have been ready to accept a value when beginObject ran.
      writer.endObject()
      }
}
