package com.lorbera.driverapp.models.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.Int
import kotlin.String

public class BookingRowJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingRow>() {
  private val options: JsonReader.Options = JsonReader.Options.of("allocation_type", "arrival",
      "base_km_rate", "bill_number", "billing_url", "booking_date", "booking_id", "booking_status",
      "booking_time", "cab_class", "car_type", "cashtocollect", "corporate_flag", "corporate_name",
      "cost_to_us", "customer_email", "customer_name", "customer_phone", "driver_name",
      "driver_night_allowance", "driver_number", "drop_location", "extra_kilometer_rate",
      "flag_guide_driver", "itinerary", "last_updated_at", "local_office_comments", "locality",
      "num_days", "num_hrs", "op_allocation", "ops_number", "payment_method", "pick_city",
      "pick_loc", "pickup_lat", "pickup_lon", "pickup_station", "premium_booking_flag",
      "profit_and_loss", "profit_loss_percent", "rate_extra_hour", "region", "start_reg",
      "start_time", "tax_parking_receipt_upload", "total_amt", "total_tax", "transfer_direction",
      "trip_end_date", "trip_km", "trip_running_status", "trip_start_date", "trip_start_trip_flag",
      "trip_sub_type_id", "trip_type", "trip_type_id", "usertype", "vendor_id", "vendor_name",
      "vendor_number", "customer_otp_confirm", "parking_visibility", "statetax_visibility",
      "toll_visibility", "nightallowance_visibility", "max_nightallowance",
      "map_update_time_start", "map_update_km_start", "resume_activities", "resume_activity",
      "car_number", "map_update_firebase", "map_update_time_boarded", "map_update_km_boarded",
      "maximum_reached_allowded_km")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "allocationType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "corporateFlag")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pickLoc")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "customerOtpConfirm")

  private val listOfResumeActivityItemAdapter: JsonAdapter<List<ResumeActivityItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, ResumeActivityItem::class.java),
      emptySet(), "resumeActivities")

  @Volatile
  private var constructorRef: Constructor<BookingRow>? = null

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BookingRow").append(')') }

  public override fun fromJson(reader: JsonReader): BookingRow {
    var allocationType: String? = null
    var arrival: String? = null
    var baseKmRate: String? = null
    var billNumber: String? = null
    var billingUrl: String? = null
    var bookingDate: String? = null
    var bookingId: String? = null
    var bookingStatus: String? = null
    var bookingTime: String? = null
    var cabClass: String? = null
    var carType: String? = null
    var cashtocollect: String? = null
    var corporateFlag: Int? = null
    var corporateName: String? = null
    var costToUs: String? = null
    var customerEmail: String? = null
    var customerName: String? = null
    var customerPhone: String? = null
    var driverName: String? = null
    var driverNightAllowance: String? = null
    var driverNumber: String? = null
    var dropLocation: String? = null
    var extraKilometerRate: String? = null
    var flagGuideDriver: Int? = null
    var itinerary: String? = null
    var lastUpdatedAt: String? = null
    var localOfficeComments: String? = null
    var locality: String? = null
    var numDays: String? = null
    var numHrs: String? = null
    var opAllocation: String? = null
    var opsNumber: String? = null
    var paymentMethod: String? = null
    var pickCity: String? = null
    var pickLoc: String? = null
    var pickupLat: String? = null
    var pickupLon: String? = null
    var pickupStation: String? = null
    var premiumBookingFlag: Int? = null
    var profitAndLoss: String? = null
    var profitLossPercent: String? = null
    var rateExtraHour: String? = null
    var region: String? = null
    var startReg: String? = null
    var startTime: String? = null
    var taxParkingReceiptUpload: Int? = null
    var totalAmt: String? = null
    var totalTax: String? = null
    var transferDirection: String? = null
    var tripEndDate: String? = null
    var tripKm: String? = null
    var tripRunningStatus: String? = null
    var tripStartDate: String? = null
    var tripStartTripFlag: Int? = null
    var tripSubTypeId: String? = null
    var tripType: String? = null
    var tripTypeId: String? = null
    var usertype: String? = null
    var vendorId: String? = null
    var vendorName: String? = null
    var vendorNumber: String? = null
    var customerOtpConfirm: Int? = null
    var parkingVisibility: Int? = null
    var stateTaxVisibility: Int? = null
    var tollVisibility: Int? = null
    var nightAllowanceVisibility: Int? = null
    var maxNightAllowance: Int? = null
    var mapUpdateTimeStart: Int? = 0
    var mapUpdateKmStart: Int? = 0
    var resumeActivities: List<ResumeActivityItem>? = null
    var resumeActivity: Int? = 0
    var carNumber: String? = null
    var mapUpdateFirebase: Int? = 0
    var mapUpdateTimeBoarded: Int? = 0
    var mapUpdateKmBoarded: Int? = 0
    var maximumReachedAllowdedKm: Int? = 0
    var mask0 = -1
    var mask1 = -1
    var mask2 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> allocationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allocationType",
            "allocation_type", reader)
        1 -> arrival = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrival",
            "arrival", reader)
        2 -> baseKmRate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseKmRate",
            "base_km_rate", reader)
        3 -> billNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billNumber",
            "bill_number", reader)
        4 -> billingUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billingUrl",
            "billing_url", reader)
        5 -> bookingDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingDate",
            "booking_date", reader)
        6 -> bookingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingId",
            "booking_id", reader)
        7 -> bookingStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingStatus",
            "booking_status", reader)
        8 -> bookingTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingTime",
            "booking_time", reader)
        9 -> cabClass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cabClass",
            "cab_class", reader)
        10 -> carType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carType",
            "car_type", reader)
        11 -> cashtocollect = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cashtocollect",
            "cashtocollect", reader)
        12 -> corporateFlag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("corporateFlag",
            "corporate_flag", reader)
        13 -> corporateName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("corporateName",
            "corporate_name", reader)
        14 -> costToUs = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costToUs",
            "cost_to_us", reader)
        15 -> customerEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerEmail",
            "customer_email", reader)
        16 -> customerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerName",
            "customer_name", reader)
        17 -> customerPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerPhone",
            "customer_phone", reader)
        18 -> driverName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverName",
            "driver_name", reader)
        19 -> driverNightAllowance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverNightAllowance",
            "driver_night_allowance", reader)
        20 -> driverNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverNumber",
            "driver_number", reader)
        21 -> dropLocation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dropLocation",
            "drop_location", reader)
        22 -> extraKilometerRate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraKilometerRate",
            "extra_kilometer_rate", reader)
        23 -> flagGuideDriver = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flagGuideDriver",
            "flag_guide_driver", reader)
        24 -> itinerary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itinerary",
            "itinerary", reader)
        25 -> lastUpdatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdatedAt",
            "last_updated_at", reader)
        26 -> localOfficeComments = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localOfficeComments",
            "local_office_comments", reader)
        27 -> locality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locality",
            "locality", reader)
        28 -> numDays = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numDays",
            "num_days", reader)
        29 -> numHrs = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numHrs",
            "num_hrs", reader)
        30 -> opAllocation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opAllocation",
            "op_allocation", reader)
        31 -> opsNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opsNumber",
            "ops_number", reader)
        32 -> paymentMethod = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethod",
            "payment_method", reader)
        33 -> pickCity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickCity",
            "pick_city", reader)
        34 -> pickLoc = nullableStringAdapter.fromJson(reader)
        35 -> pickupLat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupLat",
            "pickup_lat", reader)
        36 -> pickupLon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupLon",
            "pickup_lon", reader)
        37 -> pickupStation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupStation",
            "pickup_station", reader)
        38 -> premiumBookingFlag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiumBookingFlag",
            "premium_booking_flag", reader)
        39 -> profitAndLoss = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profitAndLoss",
            "profit_and_loss", reader)
        40 -> profitLossPercent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profitLossPercent",
            "profit_loss_percent", reader)
        41 -> rateExtraHour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rateExtraHour",
            "rate_extra_hour", reader)
        42 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
            "region", reader)
        43 -> startReg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startReg",
            "start_reg", reader)
        44 -> startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
            "start_time", reader)
        45 -> taxParkingReceiptUpload = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxParkingReceiptUpload",
            "tax_parking_receipt_upload", reader)
        46 -> totalAmt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmt",
            "total_amt", reader)
        47 -> totalTax = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalTax",
            "total_tax", reader)
        48 -> transferDirection = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transferDirection",
            "transfer_direction", reader)
        49 -> tripEndDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripEndDate",
            "trip_end_date", reader)
        50 -> tripKm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripKm",
            "trip_km", reader)
        51 -> tripRunningStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripRunningStatus",
            "trip_running_status", reader)
        52 -> tripStartDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripStartDate",
            "trip_start_date", reader)
        53 -> tripStartTripFlag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripStartTripFlag",
            "trip_start_trip_flag", reader)
        54 -> tripSubTypeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripSubTypeId",
            "trip_sub_type_id", reader)
        55 -> tripType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripType",
            "trip_type", reader)
        56 -> tripTypeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripTypeId",
            "trip_type_id", reader)
        57 -> usertype = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usertype",
            "usertype", reader)
        58 -> vendorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendorId",
            "vendor_id", reader)
        59 -> vendorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendorName",
            "vendor_name", reader)
        60 -> vendorNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendorNumber",
            "vendor_number", reader)
        61 -> customerOtpConfirm = nullableIntAdapter.fromJson(reader)
        62 -> parkingVisibility = nullableIntAdapter.fromJson(reader)
        63 -> stateTaxVisibility = nullableIntAdapter.fromJson(reader)
        64 -> tollVisibility = nullableIntAdapter.fromJson(reader)
        65 -> nightAllowanceVisibility = nullableIntAdapter.fromJson(reader)
        66 -> maxNightAllowance = nullableIntAdapter.fromJson(reader)
        67 -> {
          mapUpdateTimeStart = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mapUpdateTimeStart",
              "map_update_time_start", reader)
          mask2 = mask2 and 0x8.inv()
        }
        68 -> {
          mapUpdateKmStart = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mapUpdateKmStart",
              "map_update_km_start", reader)
          mask2 = mask2 and 0x10.inv()
        }
        69 -> {
          resumeActivities = listOfResumeActivityItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resumeActivities",
              "resume_activities", reader)
          mask2 = mask2 and 0x20.inv()
        }
        70 -> {
          resumeActivity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resumeActivity",
              "resume_activity", reader)
          mask2 = mask2 and 0x40.inv()
        }
        71 -> {
          carNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carNumber",
              "car_number", reader)
          mask2 = mask2 and 0x80.inv()
        }
        72 -> {
          mapUpdateFirebase = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mapUpdateFirebase",
              "map_update_firebase", reader)
          mask2 = mask2 and 0x100.inv()
        }
        73 -> {
          mapUpdateTimeBoarded = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mapUpdateTimeBoarded",
              "map_update_time_boarded", reader)
          mask2 = mask2 and 0x200.inv()
        }
        74 -> {
          mapUpdateKmBoarded = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mapUpdateKmBoarded",
              "map_update_km_boarded", reader)
          mask2 = mask2 and 0x400.inv()
        }
        75 -> {
          maximumReachedAllowdedKm = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maximumReachedAllowdedKm",
              "maximum_reached_allowded_km", reader)
          mask2 = mask2 and 0x800.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -1 && mask1 == -1 && mask2 == 0xfffff007.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return  BookingRow(
          allocationType = allocationType ?: throw Util.missingProperty("allocationType", "allocation_type", reader),
          arrival = arrival ?: throw Util.missingProperty("arrival", "arrival", reader),
          baseKmRate = baseKmRate ?: throw Util.missingProperty("baseKmRate", "base_km_rate", reader),
          billNumber = billNumber ?: throw Util.missingProperty("billNumber", "bill_number", reader),
          billingUrl = billingUrl ?: throw Util.missingProperty("billingUrl", "billing_url", reader),
          bookingDate = bookingDate ?: throw Util.missingProperty("bookingDate", "booking_date", reader),
          bookingId = bookingId ?: throw Util.missingProperty("bookingId", "booking_id", reader),
          bookingStatus = bookingStatus ?: throw Util.missingProperty("bookingStatus", "booking_status", reader),
          bookingTime = bookingTime ?: throw Util.missingProperty("bookingTime", "booking_time", reader),
          cabClass = cabClass ?: throw Util.missingProperty("cabClass", "cab_class", reader),
          carType = carType ?: throw Util.missingProperty("carType", "car_type", reader),
          cashtocollect = cashtocollect ?: throw Util.missingProperty("cashtocollect", "cashtocollect", reader),
          corporateFlag = corporateFlag ?: throw Util.missingProperty("corporateFlag", "corporate_flag", reader),
          corporateName = corporateName ?: throw Util.missingProperty("corporateName", "corporate_name", reader),
          costToUs = costToUs ?: throw Util.missingProperty("costToUs", "cost_to_us", reader),
          customerEmail = customerEmail ?: throw Util.missingProperty("customerEmail", "customer_email", reader),
          customerName = customerName ?: throw Util.missingProperty("customerName", "customer_name", reader),
          customerPhone = customerPhone ?: throw Util.missingProperty("customerPhone", "customer_phone", reader),
          driverName = driverName ?: throw Util.missingProperty("driverName", "driver_name", reader),
          driverNightAllowance = driverNightAllowance ?: throw Util.missingProperty("driverNightAllowance", "driver_night_allowance", reader),
          driverNumber = driverNumber ?: throw Util.missingProperty("driverNumber", "driver_number", reader),
          dropLocation = dropLocation ?: throw Util.missingProperty("dropLocation", "drop_location", reader),
          extraKilometerRate = extraKilometerRate ?: throw Util.missingProperty("extraKilometerRate", "extra_kilometer_rate", reader),
          flagGuideDriver = flagGuideDriver ?: throw Util.missingProperty("flagGuideDriver", "flag_guide_driver", reader),
          itinerary = itinerary ?: throw Util.missingProperty("itinerary", "itinerary", reader),
          lastUpdatedAt = lastUpdatedAt ?: throw Util.missingProperty("lastUpdatedAt", "last_updated_at", reader),
          localOfficeComments = localOfficeComments ?: throw Util.missingProperty("localOfficeComments", "local_office_comments", reader),
          locality = locality ?: throw Util.missingProperty("locality", "locality", reader),
          numDays = numDays ?: throw Util.missingProperty("numDays", "num_days", reader),
          numHrs = numHrs ?: throw Util.missingProperty("numHrs", "num_hrs", reader),
          opAllocation = opAllocation ?: throw Util.missingProperty("opAllocation", "op_allocation", reader),
          opsNumber = opsNumber ?: throw Util.missingProperty("opsNumber", "ops_number", reader),
          paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod", "payment_method", reader),
          pickCity = pickCity ?: throw Util.missingProperty("pickCity", "pick_city", reader),
          pickLoc = pickLoc,
          pickupLat = pickupLat ?: throw Util.missingProperty("pickupLat", "pickup_lat", reader),
          pickupLon = pickupLon ?: throw Util.missingProperty("pickupLon", "pickup_lon", reader),
          pickupStation = pickupStation ?: throw Util.missingProperty("pickupStation", "pickup_station", reader),
          premiumBookingFlag = premiumBookingFlag ?: throw Util.missingProperty("premiumBookingFlag", "premium_booking_flag", reader),
          profitAndLoss = profitAndLoss ?: throw Util.missingProperty("profitAndLoss", "profit_and_loss", reader),
          profitLossPercent = profitLossPercent ?: throw Util.missingProperty("profitLossPercent", "profit_loss_percent", reader),
          rateExtraHour = rateExtraHour ?: throw Util.missingProperty("rateExtraHour", "rate_extra_hour", reader),
          region = region ?: throw Util.missingProperty("region", "region", reader),
          startReg = startReg ?: throw Util.missingProperty("startReg", "start_reg", reader),
          startTime = startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
          taxParkingReceiptUpload = taxParkingReceiptUpload ?: throw Util.missingProperty("taxParkingReceiptUpload", "tax_parking_receipt_upload", reader),
          totalAmt = totalAmt ?: throw Util.missingProperty("totalAmt", "total_amt", reader),
          totalTax = totalTax ?: throw Util.missingProperty("totalTax", "total_tax", reader),
          transferDirection = transferDirection ?: throw Util.missingProperty("transferDirection", "transfer_direction", reader),
          tripEndDate = tripEndDate ?: throw Util.missingProperty("tripEndDate", "trip_end_date", reader),
          tripKm = tripKm ?: throw Util.missingProperty("tripKm", "trip_km", reader),
          tripRunningStatus = tripRunningStatus ?: throw Util.missingProperty("tripRunningStatus", "trip_running_status", reader),
          tripStartDate = tripStartDate ?: throw Util.missingProperty("tripStartDate", "trip_start_date", reader),
          tripStartTripFlag = tripStartTripFlag ?: throw Util.missingProperty("tripStartTripFlag", "trip_start_trip_flag", reader),
          tripSubTypeId = tripSubTypeId ?: throw Util.missingProperty("tripSubTypeId", "trip_sub_type_id", reader),
          tripType = tripType ?: throw Util.missingProperty("tripType", "trip_type", reader),
          tripTypeId = tripTypeId ?: throw Util.missingProperty("tripTypeId", "trip_type_id", reader),
          usertype = usertype ?: throw Util.missingProperty("usertype", "usertype", reader),
          vendorId = vendorId ?: throw Util.missingProperty("vendorId", "vendor_id", reader),
          vendorName = vendorName ?: throw Util.missingProperty("vendorName", "vendor_name", reader),
          vendorNumber = vendorNumber ?: throw Util.missingProperty("vendorNumber", "vendor_number", reader),
          customerOtpConfirm = customerOtpConfirm,
          parkingVisibility = parkingVisibility,
          stateTaxVisibility = stateTaxVisibility,
          tollVisibility = tollVisibility,
          nightAllowanceVisibility = nightAllowanceVisibility,
          maxNightAllowance = maxNightAllowance,
          mapUpdateTimeStart = mapUpdateTimeStart as Int,
          mapUpdateKmStart = mapUpdateKmStart as Int,
          resumeActivities = resumeActivities as List<ResumeActivityItem>,
          resumeActivity = resumeActivity as Int,
          carNumber = carNumber as String,
          mapUpdateFirebase = mapUpdateFirebase as Int,
          mapUpdateTimeBoarded = mapUpdateTimeBoarded as Int,
          mapUpdateKmBoarded = mapUpdateKmBoarded as Int,
          maximumReachedAllowdedKm = maximumReachedAllowdedKm as Int,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BookingRow> = this.constructorRef ?:
          BookingRow::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          allocationType ?: throw Util.missingProperty("allocationType", "allocation_type", reader),
          arrival ?: throw Util.missingProperty("arrival", "arrival", reader),
          baseKmRate ?: throw Util.missingProperty("baseKmRate", "base_km_rate", reader),
          billNumber ?: throw Util.missingProperty("billNumber", "bill_number", reader),
          billingUrl ?: throw Util.missingProperty("billingUrl", "billing_url", reader),
          bookingDate ?: throw Util.missingProperty("bookingDate", "booking_date", reader),
          bookingId ?: throw Util.missingProperty("bookingId", "booking_id", reader),
          bookingStatus ?: throw Util.missingProperty("bookingStatus", "booking_status", reader),
          bookingTime ?: throw Util.missingProperty("bookingTime", "booking_time", reader),
          cabClass ?: throw Util.missingProperty("cabClass", "cab_class", reader),
          carType ?: throw Util.missingProperty("carType", "car_type", reader),
          cashtocollect ?: throw Util.missingProperty("cashtocollect", "cashtocollect", reader),
          corporateFlag ?: throw Util.missingProperty("corporateFlag", "corporate_flag", reader),
          corporateName ?: throw Util.missingProperty("corporateName", "corporate_name", reader),
          costToUs ?: throw Util.missingProperty("costToUs", "cost_to_us", reader),
          customerEmail ?: throw Util.missingProperty("customerEmail", "customer_email", reader),
          customerName ?: throw Util.missingProperty("customerName", "customer_name", reader),
          customerPhone ?: throw Util.missingProperty("customerPhone", "customer_phone", reader),
          driverName ?: throw Util.missingProperty("driverName", "driver_name", reader),
          driverNightAllowance ?: throw Util.missingProperty("driverNightAllowance", "driver_night_allowance", reader),
          driverNumber ?: throw Util.missingProperty("driverNumber", "driver_number", reader),
          dropLocation ?: throw Util.missingProperty("dropLocation", "drop_location", reader),
          extraKilometerRate ?: throw Util.missingProperty("extraKilometerRate", "extra_kilometer_rate", reader),
          flagGuideDriver ?: throw Util.missingProperty("flagGuideDriver", "flag_guide_driver", reader),
          itinerary ?: throw Util.missingProperty("itinerary", "itinerary", reader),
          lastUpdatedAt ?: throw Util.missingProperty("lastUpdatedAt", "last_updated_at", reader),
          localOfficeComments ?: throw Util.missingProperty("localOfficeComments", "local_office_comments", reader),
          locality ?: throw Util.missingProperty("locality", "locality", reader),
          numDays ?: throw Util.missingProperty("numDays", "num_days", reader),
          numHrs ?: throw Util.missingProperty("numHrs", "num_hrs", reader),
          opAllocation ?: throw Util.missingProperty("opAllocation", "op_allocation", reader),
          opsNumber ?: throw Util.missingProperty("opsNumber", "ops_number", reader),
          paymentMethod ?: throw Util.missingProperty("paymentMethod", "payment_method", reader),
          pickCity ?: throw Util.missingProperty("pickCity", "pick_city", reader),
          pickLoc,
          pickupLat ?: throw Util.missingProperty("pickupLat", "pickup_lat", reader),
          pickupLon ?: throw Util.missingProperty("pickupLon", "pickup_lon", reader),
          pickupStation ?: throw Util.missingProperty("pickupStation", "pickup_station", reader),
          premiumBookingFlag ?: throw Util.missingProperty("premiumBookingFlag", "premium_booking_flag", reader),
          profitAndLoss ?: throw Util.missingProperty("profitAndLoss", "profit_and_loss", reader),
          profitLossPercent ?: throw Util.missingProperty("profitLossPercent", "profit_loss_percent", reader),
          rateExtraHour ?: throw Util.missingProperty("rateExtraHour", "rate_extra_hour", reader),
          region ?: throw Util.missingProperty("region", "region", reader),
          startReg ?: throw Util.missingProperty("startReg", "start_reg", reader),
          startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
          taxParkingReceiptUpload ?: throw Util.missingProperty("taxParkingReceiptUpload", "tax_parking_receipt_upload", reader),
          totalAmt ?: throw Util.missingProperty("totalAmt", "total_amt", reader),
          totalTax ?: throw Util.missingProperty("totalTax", "total_tax", reader),
          transferDirection ?: throw Util.missingProperty("transferDirection", "transfer_direction", reader),
          tripEndDate ?: throw Util.missingProperty("tripEndDate", "trip_end_date", reader),
          tripKm ?: throw Util.missingProperty("tripKm", "trip_km", reader),
          tripRunningStatus ?: throw Util.missingProperty("tripRunningStatus", "trip_running_status", reader),
          tripStartDate ?: throw Util.missingProperty("tripStartDate", "trip_start_date", reader),
          tripStartTripFlag ?: throw Util.missingProperty("tripStartTripFlag", "trip_start_trip_flag", reader),
          tripSubTypeId ?: throw Util.missingProperty("tripSubTypeId", "trip_sub_type_id", reader),
          tripType ?: throw Util.missingProperty("tripType", "trip_type", reader),
          tripTypeId ?: throw Util.missingProperty("tripTypeId", "trip_type_id", reader),
          usertype ?: throw Util.missingProperty("usertype", "usertype", reader),
          vendorId ?: throw Util.missingProperty("vendorId", "vendor_id", reader),
          vendorName ?: throw Util.missingProperty("vendorName", "vendor_name", reader),
          vendorNumber ?: throw Util.missingProperty("vendorNumber", "vendor_number", reader),
          customerOtpConfirm,
          parkingVisibility,
          stateTaxVisibility,
          tollVisibility,
          nightAllowanceVisibility,
          maxNightAllowance,
          mapUpdateTimeStart,
          mapUpdateKmStart,
          resumeActivities,
          resumeActivity,
          carNumber,
          mapUpdateFirebase,
          mapUpdateTimeBoarded,
          mapUpdateKmBoarded,
          maximumReachedAllowdedKm,
          mask0,
          mask1,
          mask2,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BookingRow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allocation_type")
    stringAdapter.toJson(writer, value_.allocationType)
    writer.name("arrival")
    stringAdapter.toJson(writer, value_.arrival)
    writer.name("base_km_rate")
    stringAdapter.toJson(writer, value_.baseKmRate)
    writer.name("bill_number")
    stringAdapter.toJson(writer, value_.billNumber)
    writer.name("billing_url")
    stringAdapter.toJson(writer, value_.billingUrl)
    writer.name("booking_date")
    stringAdapter.toJson(writer, value_.bookingDate)
    writer.name("booking_id")
    stringAdapter.toJson(writer, value_.bookingId)
    writer.name("booking_status")
    stringAdapter.toJson(writer, value_.bookingStatus)
    writer.name("booking_time")
    stringAdapter.toJson(writer, value_.bookingTime)
    writer.name("cab_class")
    stringAdapter.toJson(writer, value_.cabClass)
    writer.name("car_type")
    stringAdapter.toJson(writer, value_.carType)
    writer.name("cashtocollect")
    stringAdapter.toJson(writer, value_.cashtocollect)
    writer.name("corporate_flag")
    intAdapter.toJson(writer, value_.corporateFlag)
    writer.name("corporate_name")
    stringAdapter.toJson(writer, value_.corporateName)
    writer.name("cost_to_us")
    stringAdapter.toJson(writer, value_.costToUs)
    writer.name("customer_email")
    stringAdapter.toJson(writer, value_.customerEmail)
    writer.name("customer_name")
    stringAdapter.toJson(writer, value_.customerName)
    writer.name("customer_phone")
    stringAdapter.toJson(writer, value_.customerPhone)
    writer.name("driver_name")
    stringAdapter.toJson(writer, value_.driverName)
    writer.name("driver_night_allowance")
    stringAdapter.toJson(writer, value_.driverNightAllowance)
    writer.name("driver_number")
    stringAdapter.toJson(writer, value_.driverNumber)
    writer.name("drop_location")
    stringAdapter.toJson(writer, value_.dropLocation)
    writer.name("extra_kilometer_rate")
    stringAdapter.toJson(writer, value_.extraKilometerRate)
    writer.name("flag_guide_driver")
    intAdapter.toJson(writer, value_.flagGuideDriver)
    writer.name("itinerary")
    stringAdapter.toJson(writer, value_.itinerary)
    writer.name("last_updated_at")
    stringAdapter.toJson(writer, value_.lastUpdatedAt)
    writer.name("local_office_comments")
    stringAdapter.toJson(writer, value_.localOfficeComments)
    writer.name("locality")
    stringAdapter.toJson(writer, value_.locality)
    writer.name("num_days")
    stringAdapter.toJson(writer, value_.numDays)
    writer.name("num_hrs")
    stringAdapter.toJson(writer, value_.numHrs)
    writer.name("op_allocation")
    stringAdapter.toJson(writer, value_.opAllocation)
    writer.name("ops_number")
    stringAdapter.toJson(writer, value_.opsNumber)
    writer.name("payment_method")
    stringAdapter.toJson(writer, value_.paymentMethod)
    writer.name("pick_city")
    stringAdapter.toJson(writer, value_.pickCity)
    writer.name("pick_loc")
    nullableStringAdapter.toJson(writer, value_.pickLoc)
    writer.name("pickup_lat")
    stringAdapter.toJson(writer, value_.pickupLat)
    writer.name("pickup_lon")
    stringAdapter.toJson(writer, value_.pickupLon)
    writer.name("pickup_station")
    stringAdapter.toJson(writer, value_.pickupStation)
    writer.name("premium_booking_flag")
    intAdapter.toJson(writer, value_.premiumBookingFlag)
    writer.name("profit_and_loss")
    stringAdapter.toJson(writer, value_.profitAndLoss)
    writer.name("profit_loss_percent")
    stringAdapter.toJson(writer, value_.profitLossPercent)
    writer.name("rate_extra_hour")
    stringAdapter.toJson(writer, value_.rateExtraHour)
    writer.name("region")
    stringAdapter.toJson(writer, value_.region)
    writer.name("start_reg")
    stringAdapter.toJson(writer, value_.startReg)
    writer.name("start_time")
    stringAdapter.toJson(writer, value_.startTime)
    writer.name("tax_parking_receipt_upload")
    intAdapter.toJson(writer, value_.taxParkingReceiptUpload)
    writer.name("total_amt")
    stringAdapter.toJson(writer, value_.totalAmt)
    writer.name("total_tax")
    stringAdapter.toJson(writer, value_.totalTax)
    writer.name("transfer_direction")
    stringAdapter.toJson(writer, value_.transferDirection)
    writer.name("trip_end_date")
    stringAdapter.toJson(writer, value_.tripEndDate)
    writer.name("trip_km")
    stringAdapter.toJson(writer, value_.tripKm)
    writer.name("trip_running_status")
    stringAdapter.toJson(writer, value_.tripRunningStatus)
    writer.name("trip_start_date")
    stringAdapter.toJson(writer, value_.tripStartDate)
    writer.name("trip_start_trip_flag")
    intAdapter.toJson(writer, value_.tripStartTripFlag)
    writer.name("trip_sub_type_id")
    stringAdapter.toJson(writer, value_.tripSubTypeId)
    writer.name("trip_type")
    stringAdapter.toJson(writer, value_.tripType)
    writer.name("trip_type_id")
    stringAdapter.toJson(writer, value_.tripTypeId)
    writer.name("usertype")
    stringAdapter.toJson(writer, value_.usertype)
    writer.name("vendor_id")
    stringAdapter.toJson(writer, value_.vendorId)
    writer.name("vendor_name")
    stringAdapter.toJson(writer, value_.vendorName)
    writer.name("vendor_number")
    stringAdapter.toJson(writer, value_.vendorNumber)
    writer.name("customer_otp_confirm")
    nullableIntAdapter.toJson(writer, value_.customerOtpConfirm)
    writer.name("parking_visibility")
    nullableIntAdapter.toJson(writer, value_.parkingVisibility)
    writer.name("statetax_visibility")
    nullableIntAdapter.toJson(writer, value_.stateTaxVisibility)
    writer.name("toll_visibility")
    nullableIntAdapter.toJson(writer, value_.tollVisibility)
    writer.name("nightallowance_visibility")
    nullableIntAdapter.toJson(writer, value_.nightAllowanceVisibility)
    writer.name("max_nightallowance")
    nullableIntAdapter.toJson(writer, value_.maxNightAllowance)
    writer.name("map_update_time_start")
    intAdapter.toJson(writer, value_.mapUpdateTimeStart)
    writer.name("map_update_km_start")
    intAdapter.toJson(writer, value_.mapUpdateKmStart)
    writer.name("resume_activities")
    listOfResumeActivityItemAdapter.toJson(writer, value_.resumeActivities)
    writer.name("resume_activity")
    intAdapter.toJson(writer, value_.resumeActivity)
    writer.name("car_number")
    stringAdapter.toJson(writer, value_.carNumber)
    writer.name("map_update_firebase")
    intAdapter.toJson(writer, value_.mapUpdateFirebase)
    writer.name("map_update_time_boarded")
    intAdapter.toJson(writer, value_.mapUpdateTimeBoarded)
    writer.name("map_update_km_boarded")
    intAdapter.toJson(writer, value_.mapUpdateKmBoarded)
    writer.name("maximum_reached_allowded_km")
    intAdapter.toJson(writer, value_.maximumReachedAllowdedKm)
    writer.endObject()
  }
}
