/*
 * Describes one booking record as Moshi decodes it from JSON, mapping each snake_case key named in
 * @Json to a camelCase Kotlin property. The class holds no logic: parsing happens in the adapter
 * that Moshi code generation builds from it, and callers read the resulting read-only values. Most
 * money, distance, coordinate and count fields arrive as Strings, such as totalAmt, tripKm and
 * pickupLat, so any arithmetic on them needs the caller to parse them first. The flag and
 * visibility fields are typed as Int instead. Nested entries under resume_activities decode into a
 * list of ResumeActivityItem values.
 */
package com.lorbera.driverapp.models.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because generateAdapter is true, Moshi generates an adapter for this class, and how a missing
 * key is handled depends on the property's declaration. A non-null property with no default, such
 * as bookingId or driverName, makes decoding throw JsonDataException when its key is absent.
 * Nullable properties like pickLoc, customerOtpConfirm or the visibility flags become null
 * instead. Properties with defaults keep them when the key is absent. For example, a response
 * without map_update_km_boarded yields mapUpdateKmBoarded = 10, and one without resume_activities
 * yields an empty list.
 */
@JsonClass(generateAdapter = true)
data class BookingRow(
    @Json(name = "allocation_type") val allocationType: String,
    @Json(name = "arrival") val arrival: String,
    @Json(name = "base_km_rate") val baseKmRate: String,
    @Json(name = "bill_number") val billNumber: String,
    @Json(name = "billing_url") val billingUrl: String,
    @Json(name = "booking_date") val bookingDate: String,
    @Json(name = "booking_id") val bookingId: String,
    @Json(name = "booking_status") val bookingStatus: String,
    @Json(name = "booking_time") val bookingTime: String,
    @Json(name = "cab_class") val cabClass: String,
    @Json(name = "car_type") val carType: String,
    @Json(name = "cashtocollect") val cashtocollect: String,
    @Json(name = "corporate_flag") val corporateFlag: Int,
    @Json(name = "corporate_name") val corporateName: String,

    @Json(name = "cost_to_us") val costToUs: String,
    @Json(name = "customer_email") val customerEmail: String,
    @Json(name = "customer_name") val customerName: String,
    @Json(name = "customer_phone") val customerPhone: String,

    // driver
    @Json(name = "driver_name") val driverName: String,
    @Json(name = "driver_night_allowance") val driverNightAllowance: String,
    @Json(name = "driver_number") val driverNumber: String,

    @Json(name = "drop_location") val dropLocation: String,
    @Json(name = "extra_kilometer_rate") val extraKilometerRate: String,
    @Json(name = "flag_guide_driver") val flagGuideDriver: Int,

    @Json(name = "itinerary") val itinerary: String,

    @Json(name = "last_updated_at") val lastUpdatedAt: String,
    @Json(name = "local_office_comments") val localOfficeComments: String,
    @Json(name = "locality") val locality: String,

    @Json(name = "num_days") val numDays: String,
    @Json(name = "num_hrs") val numHrs: String,
    @Json(name = "op_allocation") val opAllocation: String,
    @Json(name = "ops_number") val opsNumber: String,

    @Json(name = "payment_method") val paymentMethod: String,

    @Json(name = "pick_city") val pickCity: String,
    @Json(name = "pick_loc") val pickLoc: String?,
    @Json(name = "pickup_lat") val pickupLat: String,
    @Json(name = "pickup_lon") val pickupLon: String,
    @Json(name = "pickup_station") val pickupStation: String,

    @Json(name = "premium_booking_flag") val premiumBookingFlag: Int,
    @Json(name = "profit_and_loss") val profitAndLoss: String,
    @Json(name = "profit_loss_percent") val profitLossPercent: String,

    @Json(name = "rate_extra_hour") val rateExtraHour: String,
    @Json(name = "region") val region: String,

    @Json(name = "start_reg") val startReg: String,
    @Json(name = "start_time") val startTime: String,
    @Json(name = "tax_parking_receipt_upload") val taxParkingReceiptUpload: Int,
    @Json(name = "total_amt") val totalAmt: String,
    @Json(name = "total_tax") val totalTax: String,
    @Json(name = "transfer_direction") val transferDirection: String,

    @Json(name = "trip_end_date") val tripEndDate: String,
    @Json(name = "trip_km") val tripKm: String,
    @Json(name = "trip_running_status") val tripRunningStatus: String,
    @Json(name = "trip_start_date") val tripStartDate: String,
    @Json(name = "trip_start_trip_flag") val tripStartTripFlag: Int,

    @Json(name = "trip_sub_type_id") val tripSubTypeId: String,
    @Json(name = "trip_type") val tripType: String,
    @Json(name = "trip_type_id") val tripTypeId: String,

    @Json(name = "usertype") val usertype: String,
    @Json(name = "vendor_id") val vendorId: String,
    @Json(name = "vendor_name") val vendorName: String,
    @Json(name = "vendor_number") val vendorNumber: String,
    @Json(name = "customer_otp_confirm") val customerOtpConfirm: Int?,
    // visibility flags
    @Json(name = "parking_visibility") val parkingVisibility: Int?,
    @Json(name = "statetax_visibility") val stateTaxVisibility: Int?,
    @Json(name = "toll_visibility") val tollVisibility: Int?,
    @Json(name = "nightallowance_visibility") val nightAllowanceVisibility: Int?,
    @Json(name = "max_nightallowance") val maxNightAllowance: Int?,
    // map/resume helpers
    @Json(name = "map_update_time_start") val mapUpdateTimeStart: Int = 10,
    @Json(name = "map_update_km_start") val mapUpdateKmStart: Int = 2,

    @Json(name = "resume_activities") val resumeActivities: List<ResumeActivityItem> = emptyList(),
    @Json(name = "resume_activity") val resumeActivity: Int = 0,

    @Json(name = "car_number") val carNumber: String = "",
    @Json(name = "map_update_firebase") val mapUpdateFirebase: Int = 0,

    @Json(name = "map_update_time_boarded") val mapUpdateTimeBoarded: Int = 600,
    @Json(name = "map_update_km_boarded") val mapUpdateKmBoarded: Int = 10,
    @Json(name = "maximum_reached_allowded_km") val maximumReachedAllowdedKm: Int = 3
)
