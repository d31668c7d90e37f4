/*
 * Converts between JSON objects with snake_case keys and BillingRow values using Moshi's streaming
 * reader and writer. Two shared delegate adapters, one for nullable Int and one for nullable
 * String, parse and write every value. fromJson picks the delegate by the key's position in the
 * options table, and toJson writes the keys back in that same fixed order. Every property is
 * optional: an absent, null or unknown key never makes reading fail.
 */
package com.lorbera.driverapp.models.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is used only to look up the delegate adapters at construction. It is not kept
 * as a field.
 */
public class BillingRowJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BillingRow>() {
  /**
   * Positions in this table are the indexes that selectName returns in fromJson, from 0 for
   * action_no to 24 for total_travelled_km. Inserting or reordering a key here means renumbering
   * every when branch to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action_no",
      "advance_amount_paid",
      "bill_total_amt",
      "billed_days",
      "billed_flag",
      "billed_hrs",
      "billed_kms",
      "billing_screen_msg",
      "booking_id",
      "cashtocollect",
      "extra_hr",
      "extra_kms",
      "fb_base_fare",
      "fb_extra_charge",
      "fb_extra_day_count",
      "fb_extra_hr_charge",
      "fb_extra_km_charge",
      "fb_extra_night_allowance_charge",
      "fb_tax_percent",
      "fb_total_service_tax",
      "night_allowances_count",
      "package_hrs",
      "package_kms",
      "status_details",
      "total_travelled_km")

  /**
   * This adapter uses the boxed Int type so the value can be null. One instance serves all five
   * Int? properties. The name passed is only a label for lookup errors.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "actionNo")

  /**
   * One instance is shared by all twenty String? properties, including numeric-looking ones such
   * as fb_base_fare and billed_kms, which are typed as String rather than Int.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "billedDays")

  /**
   * Capacity 32 is the exact length of the result: 21 characters for the prefix, 10 for BillingRow
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BillingRow").append(')') }

  /**
   * Reads one JSON object, and the reader must be at its opening brace. Keys may come in any
   * order. If a key repeats, the later value wins because each branch simply reassigns its local.
   */
  public override fun fromJson(reader: JsonReader): BillingRow {
    // Locals start as null, so any key missing from the input ends up null in the result. For
    // example, {"action_no": 7} yields actionNo = 7 and every other property null.
    var actionNo: Int? = null
    var advanceAmountPaid: Int? = null
    var billTotalAmt: Int? = null
    var billedDays: String? = null
    var billedFlag: String? = null
    var billedHrs: String? = null
    var billedKms: String? = null
    var billingScreenMsg: String? = null
    var bookingId: String? = null
    var cashtocollect: Int? = null
    var extraHr: String? = null
    var extraKms: String? = null
    var fbBaseFare: String? = null
    var fbExtraCharge: String? = null
    var fbExtraDayCount: String? = null
    var fbExtraHrCharge: String? = null
    var fbExtraKmCharge: String? = null
    var fbExtraNightAllowanceCharge: String? = null
    var fbTaxPercent: String? = null
    var fbTotalServiceTax: String? = null
    var nightAllowancesCount: Int? = null
    var packageHrs: String? = null
    var packageKms: String? = null
    var statusDetails: String? = null
    var totalTravelledKm: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or -1 when the key
      // is not in the table.
      when (reader.selectName(options)) {
        0 -> actionNo = nullableIntAdapter.fromJson(reader)
        1 -> advanceAmountPaid = nullableIntAdapter.fromJson(reader)
        2 -> billTotalAmt = nullableIntAdapter.fromJson(reader)
        3 -> billedDays = nullableStringAdapter.fromJson(reader)
        4 -> billedFlag = nullableStringAdapter.fromJson(reader)
        5 -> billedHrs = nullableStringAdapter.fromJson(reader)
        6 -> billedKms = nullableStringAdapter.fromJson(reader)
        7 -> billingScreenMsg = nullableStringAdapter.fromJson(reader)
        8 -> bookingId = nullableStringAdapter.fromJson(reader)
        9 -> cashtocollect = nullableIntAdapter.fromJson(reader)
        10 -> extraHr = nullableStringAdapter.fromJson(reader)
        11 -> extraKms = nullableStringAdapter.fromJson(reader)
        12 -> fbBaseFare = nullableStringAdapter.fromJson(reader)
        13 -> fbExtraCharge = nullableStringAdapter.fromJson(reader)
        14 -> fbExtraDayCount = nullableStringAdapter.fromJson(reader)
        15 -> fbExtraHrCharge = nullableStringAdapter.fromJson(reader)
        16 -> fbExtraKmCharge = nullableStringAdapter.fromJson(reader)
        17 -> fbExtraNightAllowanceCharge = nullableStringAdapter.fromJson(reader)
        18 -> fbTaxPercent = nullableStringAdapter.fromJson(reader)
        19 -> fbTotalServiceTax = nullableStringAdapter.fromJson(reader)
        20 -> nightAllowancesCount = nullableIntAdapter.fromJson(reader)
        21 -> packageHrs = nullableStringAdapter.fromJson(reader)
        22 -> packageKms = nullableStringAdapter.fromJson(reader)
        23 -> statusDetails = nullableStringAdapter.fromJson(reader)
        24 -> totalTravelledKm = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unmatched key and skipValue drops its whole
          // value, including nested objects or arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just past this object for any enclosing read.
    reader.endObject()
    return BillingRow(
        actionNo = actionNo,
        advanceAmountPaid = advanceAmountPaid,
        billTotalAmt = billTotalAmt,
        billedDays = billedDays,
        billedFlag = billedFlag,
        billedHrs = billedHrs,
        billedKms = billedKms,
        billingScreenMsg = billingScreenMsg,
        bookingId = bookingId,
        cashtocollect = cashtocollect,
        extraHr = extraHr,
        extraKms = extraKms,
        fbBaseFare = fbBaseFare,
        fbExtraCharge = fbExtraCharge,
        fbExtraDayCount = fbExtraDayCount,
        fbExtraHrCharge = fbExtraHrCharge,
        fbExtraKmCharge = fbExtraKmCharge,
        fbExtraNightAllowanceCharge = fbExtraNightAllowanceCharge,
        fbTaxPercent = fbTaxPercent,
        fbTotalServiceTax = fbTotalServiceTax,
        nightAllowancesCount = nightAllowancesCount,
        packageHrs = packageHrs,
        packageKms = packageKms,
        statusDetails = statusDetails,
        totalTravelledKm = totalTravelledKm,
    )
  }

  /**
   * Writes every property in options order, each through the delegate that reads it. A null
   * property is written as a JSON null, and whether its key then appears depends on the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: BillingRow?) {
    // This adapter never writes a null BillingRow itself. Callers that may pass null must use the
    // nullSafe() wrapper that the message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action_no")
    nullableIntAdapter.toJson(writer, value_.actionNo)
    writer.name("advance_amount_paid")
    nullableIntAdapter.toJson(writer, value_.advanceAmountPaid)
    writer.name("bill_total_amt")
    nullableIntAdapter.toJson(writer, value_.billTotalAmt)
    writer.name("billed_days")
    nullableStringAdapter.toJson(writer, value_.billedDays)
    writer.name("billed_flag")
    nullableStringAdapter.toJson(writer, value_.billedFlag)
    writer.name("billed_hrs")
    nullableStringAdapter.toJson(writer, value_.billedHrs)
    writer.name("billed_kms")
    nullableStringAdapter.toJson(writer, value_.billedKms)
    writer.name("billing_screen_msg")
    nullableStringAdapter.toJson(writer, value_.billingScreenMsg)
    writer.name("booking_id")
    nullableStringAdapter.toJson(writer, value_.bookingId)
    writer.name("cashtocollect")
    nullableIntAdapter.toJson(writer, value_.cashtocollect)
    writer.name("extra_hr")
    nullableStringAdapter.toJson(writer, value_.extraHr)
    writer.name("extra_kms")
    nullableStringAdapter.toJson(writer, value_.extraKms)
    writer.name("fb_base_fare")
    nullableStringAdapter.toJson(writer, value_.fbBaseFare)
    writer.name("fb_extra_charge")
    nullableStringAdapter.toJson(writer, value_.fbExtraCharge)
    writer.name("fb_extra_day_count")
    nullableStringAdapter.toJson(writer, value_.fbExtraDayCount)
    writer.name("fb_extra_hr_charge")
    nullableStringAdapter.toJson(writer, value_.fbExtraHrCharge)
    writer.name("fb_extra_km_charge")
    nullableStringAdapter.toJson(writer, value_.fbExtraKmCharge)
    writer.name("fb_extra_night_allowance_charge")
    nullableStringAdapter.toJson(writer, value_.fbExtraNightAllowanceCharge)
    writer.name("fb_tax_percent")
    nullableStringAdapter.toJson(writer, value_.fbTaxPercent)
    writer.name("fb_total_service_tax")
    nullableStringAdapter.toJson(writer, value_.fbTotalServiceTax)
    writer.name("night_allowances_count")
    nullableIntAdapter.toJson(writer, value_.nightAllowancesCount)
    writer.name("package_hrs")
    nullableStringAdapter.toJson(writer, value_.packageHrs)
    writer.name("package_kms")
    nullableStringAdapter.toJson(writer, value_.packageKms)
    writer.name("status_details")
    nullableStringAdapter.toJson(writer, value_.statusDetails)
    writer.name("total_travelled_km")
    nullableStringAdapter.toJson(writer, value_.totalTravelledKm)
    writer.endObject()
  }
}
