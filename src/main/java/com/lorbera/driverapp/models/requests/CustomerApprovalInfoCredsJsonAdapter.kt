/*
 * Converts CustomerApprovalInfoCreds to and from a JSON object through Moshi. Reading matches each
 * key against a fixed option list and keeps each value in a nullable local. The object is built
 * only after the whole JSON object has been consumed, so a missing or null value for any of the
 * nine keys fails the read. Writing emits all nine keys in the same fixed order. One String
 * adapter, obtained from the Moshi instance at construction, handles every property.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [CustomerApprovalInfoCreds].
 */
public class CustomerApprovalInfoCredsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomerApprovalInfoCreds>() {
  /**
   * Capacity 47 is the exact length of the resulting text: 21 + 25 + 1 characters.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CustomerApprovalInfoCreds").append(')')
      }

  /**
   * A name's position in this list is the index selectName returns, so the list must stay in step
   * with the 0–8 branches below; reordering it would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action_no", "token",
      "mobile_no", "total_km", "night_allowance", "parking_charge", "toll_tax", "state_tax",
      "booking_id")

  /**
   * Shared by all nine properties, since each one is a String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "actionNo")

  public override fun fromJson(reader: JsonReader): CustomerApprovalInfoCreds {
    var actionNo: String? = null
    var token: String? = null
    var mobileNo: String? = null
    var totalKm: String? = null
    var nightAllowance: String? = null
    var parkingCharge: String? = null
    var tollTax: String? = null
    var stateTax: String? = null
    var bookingId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1. A key seen twice keeps its last value, because each branch just
      // reassigns its local. An explicit JSON null throws at once rather than at the end.
      when (reader.selectName(options)) {
        0 -> actionNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionNo",
            "action_no", reader)
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        2 -> mobileNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNo",
            "mobile_no", reader)
        3 -> totalKm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalKm",
            "total_km", reader)
        4 -> nightAllowance = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nightAllowance", "night_allowance", reader)
        5 -> parkingCharge = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("parkingCharge", "parking_charge", reader)
        6 -> tollTax = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tollTax",
            "toll_tax", reader)
        7 -> stateTax = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateTax",
            "state_tax", reader)
        8 -> bookingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingId",
            "booking_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed so the next loop pass starts at the following
          // key; for example, an extra "fare": 5 entry is dropped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only here. For example, input without booking_id passes the loop, and
    // then missingProperty is thrown naming bookingId and booking_id.
    return CustomerApprovalInfoCreds(
        actionNo = actionNo ?: throw Util.missingProperty("actionNo", "action_no", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        mobileNo = mobileNo ?: throw Util.missingProperty("mobileNo", "mobile_no", reader),
        totalKm = totalKm ?: throw Util.missingProperty("totalKm", "total_km", reader),
        nightAllowance = nightAllowance ?: throw Util.missingProperty("nightAllowance",
            "night_allowance", reader),
        parkingCharge = parkingCharge ?: throw Util.missingProperty("parkingCharge",
            "parking_charge", reader),
        tollTax = tollTax ?: throw Util.missingProperty("tollTax", "toll_tax", reader),
        stateTax = stateTax ?: throw Util.missingProperty("stateTax", "state_tax", reader),
        bookingId = bookingId ?: throw Util.missingProperty("bookingId", "booking_id", reader)
    )
  }

  /**
   * Writes every field and never omits one, because none of the properties can be null.
   */
  public override fun toJson(writer: JsonWriter, value_: CustomerApprovalInfoCreds?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action_no")
    stringAdapter.toJson(writer, value_.actionNo)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("mobile_no")
    stringAdapter.toJson(writer, value_.mobileNo)
    writer.name("total_km")
    stringAdapter.toJson(writer, value_.totalKm)
    writer.name("night_allowance")
    stringAdapter.toJson(writer, value_.nightAllowance)
    writer.name("parking_charge")
    stringAdapter.toJson(writer, value_.parkingCharge)
    writer.name("toll_tax")
    stringAdapter.toJson(writer, value_.tollTax)
    writer.name("state_tax")
    stringAdapter.toJson(writer, value_.stateTax)
    writer.name("booking_id")
    stringAdapter.toJson(writer, value_.bookingId)
    writer.endObject()
  }
}
