/*
 * Converts driver booking data between JSON text, the BookingRow entity, the persisted
 * NewBookingSession, and the Booking and BookingSession models. BookingRow has three JSON writers
 * and two readers. parseBookingRow reads strictly and fails on any missing key, while
 * newBookingSessionfromJson reads leniently through getString and getInt and fills blanks with ""
 * or 0. getJsonFromBookingSession and newBookingSessionfromJson form a pair: the first saves the
 * map-update settings to preferences and the session to JSON, and the second reads both back, so
 * the preference keys and JSON keys in one must match the other. Conversions to BookingSession and
 * Booking first build JSON and then hand it to the shared Gson instance.
 */
package com.dorleren.models

import android.content.Context

import com.lorbera.driverapp.models.entities.BookingRow
import com.lorbera.model.BookingSession
import com.lorbera.model.business.Booking
import com.lorbera.model.business.DriverState
import com.lorbera.utils.AppConstants
import com.lorbera.utils.PreferencesUtil

import org.json.JSONObject

/**
 * Stateless singleton. Every method takes what it needs as arguments, apart from preferences
 * reached through a Context and the shared AppConstants.gson.
 */
object NewBookingSessionJsonAdapter {

    /**
     * Returns null when value is null, is not valid JSON, or lacks any key the strict overload
     * requires, because every exception from parsing is swallowed here, so callers cannot tell
     * these cases apart. Example: "{}" parses to an empty JSONObject, the first
     * getString("allocation_type") throws, and the result is null.
     */
    fun parseBookingRow(value: String?): BookingRow? {
        return if (value != null) {
            try {
                parseBookingRow(JSONObject(value))
            } catch (e: Exception) {
                // The catch takes any Exception, so a failure inside the BookingRow constructor is
                // also reported as null.
                null
            }
        } else {
            null
        }
    }

    /**
     * Strict reader: getString and getInt throw JSONException when a key is missing or getInt
     * cannot read the value as a number, so the caller must handle that, as the String overload
     * does. maximum_reached_allowded_km and the five map-update values are not passed, so
     * BookingRow takes them from its constructor defaults, and text from getJsonFromBookingRow
     * does not bring maximum_reached_allowded_km back.
     */
    fun parseBookingRow(jsonBooking: JSONObject): BookingRow {
        // Flags, visibilities and max_nightallowance go through getInt; every other field, prices
        // and coordinates included, is read as a string.
        return BookingRow(
            allocationType = jsonBooking.getString("allocation_type"),
            arrival = jsonBooking.getString("arrival"),
            baseKmRate = jsonBooking.getString("base_km_rate"),
            billNumber = jsonBooking.getString("bill_number"),
            billingUrl = jsonBooking.getString("billing_url"),
            bookingDate = jsonBooking.getString("booking_date"),
            bookingId = jsonBooking.getString("booking_id"),
            bookingStatus = jsonBooking.getString("booking_status"),
            bookingTime = jsonBooking.getString("booking_time"),
            cabClass = jsonBooking.getString("cab_class"),
            carType = jsonBooking.getString("car_type"),
            cashtocollect = jsonBooking.getString("cashtocollect"),
            corporateFlag = jsonBooking.getInt("corporate_flag"),
            corporateName = jsonBooking.getString("corporate_name"),
            costToUs = jsonBooking.getString("cost_to_us"),
            customerEmail = jsonBooking.getString("customer_email"),
            customerName = jsonBooking.getString("customer_name"),
            customerPhone = jsonBooking.getString("customer_phone"),
            driverName = jsonBooking.getString("driver_name"),
            driverNightAllowance = jsonBooking.getString("driver_night_allowance"),
            driverNumber = jsonBooking.getString("driver_number"),
            dropLocation = jsonBooking.getString("drop_location"),
            extraKilometerRate = jsonBooking.getString("extra_kilometer_rate"),
            flagGuideDriver = jsonBooking.getInt("flag_guide_driver"),
            itinerary = jsonBooking.getString("itinerary"),
            lastUpdatedAt = jsonBooking.getString("last_updated_at"),
            localOfficeComments = jsonBooking.getString("local_office_comments"),
            locality = jsonBooking.getString("locality"),
            numDays = jsonBooking.getString("num_days"),
            numHrs = jsonBooking.getString("num_hrs"),
            opAllocation = jsonBooking.getString("op_allocation"),
            opsNumber = jsonBooking.getString("ops_number"),
            paymentMethod = jsonBooking.getString("payment_method"),
            pickCity = jsonBooking.getString("pick_city"),
            pickLoc = jsonBooking.getString("pick_loc"),
            pickupLat = jsonBooking.getString("pickup_lat"),
            pickupLon = jsonBooking.getString("pickup_lon"),
            pickupStation = jsonBooking.getString("pickup_station"),
            premiumBookingFlag = jsonBooking.getInt("premium_booking_flag"),
            profitAndLoss = jsonBooking.getString("profit_and_loss"),
            profitLossPercent = jsonBooking.getString("profit_loss_percent"),
            rateExtraHour = jsonBooking.getString("rate_extra_hour"),
            region = jsonBooking.getString("region"),
            startReg = jsonBooking.getString("start_reg"),
            startTime = jsonBooking.getString("start_time"),
            taxParkingReceiptUpload = jsonBooking.getInt("tax_parking_receipt_upload"),
            totalAmt = jsonBooking.getString("total_amt"),
            totalTax = jsonBooking.getString("total_tax"),
            transferDirection = jsonBooking.getString("transfer_direction"),
            tripEndDate = jsonBooking.getString("trip_end_date"),
            tripKm = jsonBooking.getString("trip_km"),
            tripRunningStatus = jsonBooking.getString("trip_running_status"),
            tripStartDate = jsonBooking.getString("trip_start_date"),
            tripStartTripFlag = jsonBooking.getInt("trip_start_trip_flag"),
            tripSubTypeId = jsonBooking.getString("trip_sub_type_id"),
            tripType = jsonBooking.getString("trip_type"),
            tripTypeId = jsonBooking.getString("trip_type_id"),
            usertype = jsonBooking.getString("usertype"),
            vendorId = jsonBooking.getString("vendor_id"),
            vendorName = jsonBooking.getString("vendor_name"),
            vendorNumber = jsonBooking.getString("vendor_number"),
            customerOtpConfirm = jsonBooking.getInt("customer_otp_confirm"),
            parkingVisibility = jsonBooking.getInt("parking_visibility"),
            stateTaxVisibility = jsonBooking.getInt("statetax_visibility"),
            tollVisibility = jsonBooking.getInt("toll_visibility"),
            nightAllowanceVisibility = jsonBooking.getInt("nightallowance_visibility"),
            maxNightAllowance = jsonBooking.getInt("max_nightallowance")
        )
    }

    fun getJsonFromBookingRow(bookingRow: BookingRow): String {
        val b = JSONObject()
        b.put("allocation_type", bookingRow.allocationType)
        b.put("arrival", bookingRow.arrival)
        b.put("base_km_rate", bookingRow.baseKmRate)
        b.put("bill_number", bookingRow.billNumber)
        b.put("billing_url", bookingRow.billingUrl)
        b.put("booking_date", bookingRow.bookingDate)
        b.put("booking_id", bookingRow.bookingId)
        b.put("booking_status", bookingRow.bookingStatus)
        b.put("booking_time", bookingRow.bookingTime)
        b.put("cab_class", bookingRow.cabClass)
        b.put("car_type", bookingRow.carType)
        b.put("cashtocollect", bookingRow.cashtocollect)
        b.put("corporate_flag", bookingRow.corporateFlag)
        b.put("corporate_name", bookingRow.corporateName)
        b.put("cost_to_us", bookingRow.costToUs)
        b.put("customer_email", bookingRow.customerEmail)
        b.put("customer_name", bookingRow.customerName)
        b.put("customer_phone", bookingRow.customerPhone)
        b.put("driver_name", bookingRow.driverName)
        b.put("driver_night_allowance", bookingRow.driverNightAllowance)
        b.put("driver_number", bookingRow.driverNumber)
        b.put("drop_location", bookingRow.dropLocation)
        b.put("extra_kilometer_rate", bookingRow.extraKilometerRate)
        b.put("flag_guide_driver", bookingRow.flagGuideDriver)
        b.put("itinerary", bookingRow.itinerary)
        b.put("last_updated_at", bookingRow.lastUpdatedAt)
        b.put("local_office_comments", bookingRow.localOfficeComments)
        b.put("locality", bookingRow.locality)
        b.put("num_days", bookingRow.numDays)
        b.put("num_hrs", bookingRow.numHrs)
        b.put("op_allocation", bookingRow.opAllocation)
        b.put("ops_number", bookingRow.opsNumber)
        b.put("payment_method", bookingRow.paymentMethod)
        b.put("pick_city", bookingRow.pickCity)
        b.put("pick_loc", bookingRow.pickLoc)
        b.put("pickup_lat", bookingRow.pickupLat)
        b.put("pickup_lon", bookingRow.pickupLon)
        b.put("pickup_station", bookingRow.pickupStation)
        b.put("premium_booking_flag", bookingRow.premiumBookingFlag)
        b.put("profit_and_loss", bookingRow.profitAndLoss)
        b.put("profit_loss_percent", bookingRow.profitLossPercent)
        b.put("rate_extra_hour", bookingRow.rateExtraHour)
        b.put("region", bookingRow.region)
        b.put("start_reg", bookingRow.startReg)
        b.put("start_time", bookingRow.startTime)
        b.put("tax_parking_receipt_upload", bookingRow.taxParkingReceiptUpload)
        b.put("total_amt", bookingRow.totalAmt)
        b.put("total_tax", bookingRow.totalTax)
        b.put("transfer_direction", bookingRow.transferDirection)
        b.put("trip_end_date", bookingRow.tripEndDate)
        b.put("trip_km", bookingRow.tripKm)
        b.put("trip_running_status", bookingRow.tripRunningStatus)
        b.put("trip_start_date", bookingRow.tripStartDate)
        b.put("trip_start_trip_flag", bookingRow.tripStartTripFlag)
        b.put("trip_sub_type_id", bookingRow.tripSubTypeId)
        b.put("trip_type", bookingRow.tripType)
        b.put("trip_type_id", bookingRow.tripTypeId)
        b.put("usertype", bookingRow.usertype)
        b.put("vendor_id", bookingRow.vendorId)
        b.put("vendor_name", bookingRow.vendorName)
        b.put("vendor_number", bookingRow.vendorNumber)
        b.put("customer_otp_confirm", bookingRow.customerOtpConfirm)
        b.put("parking_visibility", bookingRow.parkingVisibility)
        b.put("statetax_visibility", bookingRow.stateTaxVisibility)
        b.put("toll_visibility", bookingRow.tollVisibility)
        b.put("nightallowance_visibility", bookingRow.nightAllowanceVisibility)
        b.put("max_nightallowance", bookingRow.maxNightAllowance)
        b.put("maximum_reached_allowded_km", bookingRow.maximumReachedAllowdedKm)
        return b.toString()
    }

    /**
     * Lenient read used by newBookingSessionfromJson: a null object, a missing key and a JSON null
     * all give "" instead of throwing. Example: {"trip_km": null} gives "" for "trip_km".
     */
    fun getString(json: JSONObject?, key: String): String {
        return if (json != null && json.has(key) && !json.isNull(key)) {
            // org.json's getString coerces non-string values, so a numeric booking_id of 42 reads
            // as "42".
            json.getString(key)
        } else {
            ""
        }
    }

    /**
     * Same handling of null objects, missing keys and JSON null as getString, with 0 as the blank
     * value. A present value that org.json cannot read as a number still makes getInt throw, and
     * newBookingSessionfromJson does not catch that.
     */
    fun getInt(json: JSONObject?, key: String): Int {
        return if (json != null && json.has(key) && !json.isNull(key)) {
            // getInt coerces numeric strings as well, so "1" reads as 1.
            json.getInt(key)
        } else {
            0
        }
    }

    /**
     * Rebuilds a NewBookingSession from the text getJsonFromBookingSession produces. It returns
     * null only for null text. Malformed JSON or a missing session key such as actualKm or
     * driverState throws JSONException to the caller. The booking part is read leniently, so a
     * partly filled booking still loads, with "" and 0 for absent fields.
     */
    fun newBookingSessionfromJson(context: Context?, value: String?): NewBookingSession? {
        if (value != null) {
            // These fallbacks apply when there is no Context. They equal the preference defaults
            // passed below, so a null context gives the same values as empty preferences.
            var mapUpdateKmStartString: String? = "2"
            var mapUpdateKmBoardedString: String? = "10"
            var mapUpdateTimeStartString: String? = "10"
            var mapUpdateKmIdString: String? = "600"
            var mapUpdateFirebaseString: String? = "0"
            if (context != null) {
                // The preference keys do not follow the variable names. Each key is the one
                // getJsonFromBookingSession writes for the BookingRow field this variable ends up
                // in. For example, "mapUpdateKmIdKey" holds mapUpdateKmBoarded and is read into
                // mapUpdateKmBoardedString. Renaming a key on only one side breaks the pairing.
                mapUpdateKmStartString = PreferencesUtil.getString(context, "mapUpdateKmBoarded", "2")
                mapUpdateKmIdString = PreferencesUtil.getString(context, "mapUpdateTimeIdKey", "600")
                mapUpdateKmBoardedString = PreferencesUtil.getString(context, "mapUpdateKmIdKey", "10")
                mapUpdateTimeStartString = PreferencesUtil.getString(context, "mapUpdateTimeBoarded", "10")
                mapUpdateFirebaseString = PreferencesUtil.getString(context, "mapUpdateFirebaseIdKey", "0")
            }
            // Throws JSONException on malformed text, and nothing in this method catches it.
            val session = JSONObject(value)
            var booking: BookingRow? = null

            // isNull is true both when "booking" is absent and when it holds JSON null, which is
            // what getJsonFromBookingSession writes for a session with no booking. In either case
            // booking stays null.
            if (!session.isNull("booking")) {
                // getJSONObject throws if "booking" holds a non-object value such as a string.
                // Only absence and JSON null are tolerated.
                val b: JSONObject = session.getJSONObject("booking")
                // The five map-update values come from preferences, not from the booking JSON.
                // Each falls back when its string does not parse as an Int: a null or "abc" time
                // value gives 600. An unparsable Firebase value falls back to 2, while a missing
                // preference yields "0" and so 0. mapUpdateTimeBoarded takes mapUpdateKmIdString,
                // which holds the "mapUpdateTimeIdKey" preference.
                booking = BookingRow(
                    allocationType = getString(b, "allocation_type"),
                    arrival = getString(b, "arrival"),
                    baseKmRate = getString(b, "base_km_rate"),
                    billNumber = getString(b, "bill_number"),
                    billingUrl = getString(b, "billing_url"),
                    bookingDate = getString(b, "booking_date"),
                    bookingId = getString(b, "booking_id"),
                    bookingStatus = getString(b, "booking_status"),
                    bookingTime = getString(b, "booking_time"),
                    cabClass = getString(b, "cab_class"),
                    carType = getString(b, "car_type"),
                    cashtocollect = getString(b, "cashtocollect"),
                    corporateFlag = getInt(b, "corporate_flag"),
                    corporateName = getString(b, "corporate_name"),
                    costToUs = getString(b, "cost_to_us"),
                    customerEmail = getString(b, "customer_email"),
                    customerName = getString(b, "customer_name"),
                    customerPhone = getString(b, "customer_phone"),
                    driverName = getString(b, "driver_name"),
                    driverNightAllowance = getString(b, "driver_night_allowance"),
                    driverNumber = getString(b, "driver_number"),
                    dropLocation = getString(b, "drop_location"),
                    extraKilometerRate = getString(b, "extra_kilometer_rate"),
                    flagGuideDriver = getInt(b, "flag_guide_driver"),
                    itinerary = getString(b, "itinerary"),
                    lastUpdatedAt = getString(b, "last_updated_at"),
                    localOfficeComments = getString(b, "local_office_comments"),
                    locality = getString(b, "locality"),
                    numDays = getString(b, "num_days"),
                    numHrs = getString(b, "num_hrs"),
                    opAllocation = getString(b, "op_allocation"),
                    opsNumber = getString(b, "ops_number"),
                    paymentMethod = getString(b, "payment_method"),
                    pickCity = getString(b, "pick_city"),
                    pickLoc = getString(b, "pick_loc"),
                    pickupLat = getString(b, "pickup_lat"),
                    pickupLon = getString(b, "pickup_lon"),
                    pickupStation = getString(b, "pickup_station"),
                    premiumBookingFlag = getInt(b, "premium_booking_flag"),
                    profitAndLoss = getString(b, "profit_and_loss"),
                    profitLossPercent = getString(b, "profit_loss_percent"),
                    rateExtraHour = getString(b, "rate_extra_hour"),
                    region = getString(b, "region"),
                    startReg = getString(b, "start_reg"),
                    startTime = getString(b, "start_time"),
                    taxParkingReceiptUpload = getInt(b, "tax_parking_receipt_upload"),
                    totalAmt = getString(b, "total_amt"),
                    totalTax = getString(b, "total_tax"),
                    transferDirection = getString(b, "transfer_direction"),
                    tripEndDate = getString(b, "trip_end_date"),
                    tripKm = getString(b, "trip_km"),
                    tripRunningStatus = getString(b, "trip_running_status"),
                    tripStartDate = getString(b, "trip_start_date"),
                    tripStartTripFlag = getInt(b, "trip_start_trip_flag"),
                    tripSubTypeId = getString(b, "trip_sub_type_id"),
                    tripType = getString(b, "trip_type"),
                    tripTypeId = getString(b, "trip_type_id"),
                    usertype = getString(b, "usertype"),
                    vendorId = getString(b, "vendor_id"),
                    vendorName = getString(b, "vendor_name"),
                    vendorNumber = getString(b, "vendor_number"),
                    customerOtpConfirm = getInt(b, "customer_otp_confirm"),
                    parkingVisibility = getInt(b, "parking_visibility"),
                    stateTaxVisibility = getInt(b, "statetax_visibility"),
                    tollVisibility = getInt(b, "toll_visibility"),
                    nightAllowanceVisibility = getInt(b, "nightallowance_visibility"),
                    maxNightAllowance = getInt(b, "max_nightallowance"),

                    mapUpdateTimeBoarded = mapUpdateKmIdString?.toIntOrNull() ?: 600,
                    mapUpdateKmStart = mapUpdateKmStartString?.toIntOrNull() ?: 2,
                    mapUpdateFirebase = mapUpdateFirebaseString?.toIntOrNull() ?: 2,
                    mapUpdateTimeStart = mapUpdateTimeStartString?.toIntOrNull() ?: 10,
                    mapUpdateKmBoarded = mapUpdateKmBoardedString?.toIntOrNull() ?: 10
                )
            }

            // Session scalars use strict getters, so each key that getJsonFromBookingSession puts
            // must be present, and getLong accepts the numbers written there.
            val newBookingSession = NewBookingSession()
            with(newBookingSession) {
                actualKm = session.getLong("actualKm")
                actualTime = session.getLong("actualTime")
                totalKm = session.getLong("totalKm")
                timeKey = session.getString("timeKey")
                totalTime = session.getLong("totalTime")
                previousDayDate = session.getString("previousDayDate")
                this.booking = booking
                // Both states go through getDriverState, which never throws, so only a missing key
                // can fail here.
                driverState = getDriverState(session.getString("driverState"))
                previousState = getDriverState(session.getString("previousState"))
            }

            return newBookingSession
        }
        return null
    }

    /**
     * Serialises with getJsonFromBookingSession and lets Gson map the resulting keys onto
     * BookingSession, so the keys written there must match the names BookingSession exposes to
     * Gson. Because context is non-null here, each call also rewrites the five map-update
     * preferences.
     */
    fun getBookingSessionFromNewBookingSession(context: Context, newBookingSession: NewBookingSession): BookingSession {
        val json = getJsonFromBookingSession(context, newBookingSession)
        return AppConstants.gson.fromJson(json, BookingSession::class.java)
    }

    /**
     * Compares the input with each constant's toString(), the same form getJsonFromBookingSession
     * writes, so it matches only strings produced that way. Any string matching none of the listed
     * constants falls to the else branch and gives IDLE, and so does getDriverState(""). The
     * method never throws.
     */
    fun getDriverState(str: String): DriverState {
        return when (str) {
            DriverState.START_TRIP.toString() -> DriverState.START_TRIP
            DriverState.REACHED_PICKUP.toString() -> DriverState.REACHED_PICKUP
            DriverState.CUSTOMER_BOARDED.toString() -> DriverState.CUSTOMER_BOARDED
            // START_DAY_TRIP and END_DAY_TRIP both come back as START_TRIP, so a session saved in
            // either day-trip state reloads as START_TRIP.
            DriverState.START_DAY_TRIP.toString() -> DriverState.START_TRIP
            DriverState.END_DAY_TRIP.toString() -> DriverState.START_TRIP
            DriverState.END_TRIP.toString() -> DriverState.END_TRIP
            DriverState.ONGOING.toString() -> DriverState.ONGOING
            DriverState.RESUME_TRIP.toString() -> DriverState.RESUME_TRIP
            DriverState.PAUSE_TRIP.toString() -> DriverState.PAUSE_TRIP
            DriverState.CONTINUE.toString() -> DriverState.CONTINUE
            DriverState.ABANDON_TRIP.toString() -> DriverState.ABANDON_TRIP
            DriverState.AT_ONGOING.toString() -> DriverState.AT_ONGOING
            DriverState.TRIP_OVER.toString() -> DriverState.TRIP_OVER
            else -> DriverState.IDLE
        }
    }

    /**
     * When a context is given, first stores the map-update settings in preferences. This is the
     * only place they are persisted, because the booking JSON below does not include them. With no
     * booking, the defaults on the right of ?: are stored: "10", "600", "0", "10" and "2".
     */
    fun getJsonFromBookingSession(context: Context?, newBookingSession: NewBookingSession): String {
        context?.let {
            PreferencesUtil.putString(it, "mapUpdateKmIdKey", newBookingSession.booking?.mapUpdateKmBoarded?.toString() ?: "10")
            PreferencesUtil.putString(it, "mapUpdateTimeIdKey", newBookingSession.booking?.mapUpdateTimeBoarded?.toString() ?: "600")
            PreferencesUtil.putString(it, "mapUpdateFirebaseIdKey", newBookingSession.booking?.mapUpdateFirebase?.toString() ?: "0")
            PreferencesUtil.putString(it, "mapUpdateTimeBoarded", newBookingSession.booking?.mapUpdateTimeStart?.toString() ?: "10")
            PreferencesUtil.putString(it, "mapUpdateKmBoarded", newBookingSession.booking?.mapUpdateKmStart?.toString() ?: "2")
        }
        // Built as a JSONObject, or null when the session has no booking, so it can be spliced
        // into the outer object below. Its keys mirror getJsonFromBookingRow, including
        // maximum_reached_allowded_km, which newBookingSessionfromJson does not read back.
        val booking = newBookingSession.booking?.let {
            JSONObject().apply {
                put("allocation_type", it.allocationType)
                put("arrival", it.arrival)
                put("base_km_rate", it.baseKmRate)
                put("bill_number", it.billNumber)
                put("billing_url", it.billingUrl)
                put("booking_date", it.bookingDate)
                put("booking_id", it.bookingId)
                put("booking_status", it.bookingStatus)
                put("booking_time", it.bookingTime)
                put("cab_class", it.cabClass)
                put("car_type", it.carType)
                put("cashtocollect", it.cashtocollect)
                put("corporate_flag", it.corporateFlag)
                put("corporate_name", it.corporateName)
                put("cost_to_us", it.costToUs)
                put("customer_email", it.customerEmail)
                put("customer_name", it.customerName)
                put("customer_phone", it.customerPhone)
                put("driver_name", it.driverName)
                put("driver_night_allowance", it.driverNightAllowance)
                put("driver_number", it.driverNumber)
                put("drop_location", it.dropLocation)
                put("extra_kilometer_rate", it.extraKilometerRate)
                put("flag_guide_driver", it.flagGuideDriver)
                put("itinerary", it.itinerary)
                put("last_updated_at", it.lastUpdatedAt)
                put("local_office_comments", it.localOfficeComments)
                put("locality", it.locality)
                put("num_days", it.numDays)
                put("num_hrs", it.numHrs)
                put("op_allocation", it.opAllocation)
                put("payment_method", it.paymentMethod)
                put("ops_number", it.opsNumber)
                put("pick_city", it.pickCity)
                put("pick_loc", it.pickLoc)
                put("pickup_lat", it.pickupLat)
                put("pickup_lon", it.pickupLon)
                put("pickup_station", it.pickupStation)
                put("premium_booking_flag", it.premiumBookingFlag)
                put("profit_and_loss", it.profitAndLoss)
                put("profit_loss_percent", it.profitLossPercent)
                put("rate_extra_hour", it.rateExtraHour)
                put("region", it.region)
                put("start_reg", it.startReg)
                put("start_time", it.startTime)
                put("tax_parking_receipt_upload", it.taxParkingReceiptUpload)
                put("total_amt", it.totalAmt)
                put("total_tax", it.totalTax)
                put("transfer_direction", it.transferDirection)
                put("trip_end_date", it.tripEndDate)
                put("trip_km", it.tripKm)
                put("trip_running_status", it.tripRunningStatus)
                put("trip_start_date", it.tripStartDate)
                put("trip_start_trip_flag", it.tripStartTripFlag)
                put("trip_start_trip_flag", it.tripStartTripFlag)
                put("trip_sub_type_id", it.tripSubTypeId)
                put("trip_type", it.tripType)
                put("trip_type_id", it.tripTypeId)
                put("usertype", it.usertype)
                put("vendor_id", it.vendorId)
                put("vendor_name", it.vendorName)
                put("vendor_number", it.vendorNumber)
                put("customer_otp_confirm", it.customerOtpConfirm)
                put("parking_visibility", it.parkingVisibility)
                put("statetax_visibility", it.stateTaxVisibility)
                put("toll_visibility", it.tollVisibility)
                put("nightallowance_visibility", it.nightAllowanceVisibility)
                put("max_nightallowance", it.maxNightAllowance)
                put("maximum_reached_allowded_km", it.maximumReachedAllowdedKm)
            }
        }
        // The template relies on org.json's lenient parser accepting the unquoted key booking.
        // booking's toString() is inserted as JSON text and reparsed. With no booking the text is
        // "{booking: null }", which yields JSON null, and newBookingSessionfromJson reads that
        // back as no booking.
        val json = JSONObject("{booking: ${booking ?: "null"} }")
        // The scalars are added after the booking, so the finished object carries every key
        // newBookingSessionfromJson reads strictly.
        with(json) {
            put("actualKm", newBookingSession.actualKm)
            put("actualTime", newBookingSession.actualTime)
            put("totalKm", newBookingSession.totalKm)
            put("timeKey", newBookingSession.timeKey)
            put("totalTime", newBookingSession.totalTime)
            put("previousDayDate", newBookingSession.previousDayDate)
            // States are stored by toString(), the form getDriverState matches against.
            put("driverState", newBookingSession.driverState.toString())
            put("previousState", newBookingSession.previousState.toString())
        }
        // This text is both what newBookingSessionfromJson expects and what
        // getBookingSessionFromNewBookingSession hands to Gson.
        return json.toString()
    }

    /**
     * Builds a Booking by writing the row's fields as JSON and letting the shared Gson map them
     * onto Booking, so the keys here must match the names Booking exposes to Gson. No preferences
     * are read or written here, because no Context is taken.
     */
    fun getBookingFromBookingRow(bookingRow: BookingRow): Booking {
        val booking = JSONObject().apply {
            put("allocation_type", bookingRow.allocationType)
            put("arrival", bookingRow.arrival)
            put("base_km_rate", bookingRow.baseKmRate)
            put("bill_number", bookingRow.billNumber)
            put("billing_url", bookingRow.billingUrl)
            put("booking_date", bookingRow.bookingDate)
            put("booking_id", bookingRow.bookingId)
            put("booking_status", bookingRow.bookingStatus)
            put("booking_time", bookingRow.bookingTime)
            put("cab_class", bookingRow.cabClass)
            put("car_type", bookingRow.carType)
            put("cashtocollect", bookingRow.cashtocollect)
            put("corporate_flag", bookingRow.corporateFlag)
            put("corporate_name", bookingRow.corporateName)
            put("cost_to_us", bookingRow.costToUs)
            put("customer_email", bookingRow.customerEmail)
            put("customer_name", bookingRow.customerName)
            put("customer_phone", bookingRow.customerPhone)
            put("driver_name", bookingRow.driverName)
            put("driver_night_allowance", bookingRow.driverNightAllowance)
            put("driver_number", bookingRow.driverNumber)
            put("drop_location", bookingRow.dropLocation)
            put("extra_kilometer_rate", bookingRow.extraKilometerRate)
            put("flag_guide_driver", bookingRow.flagGuideDriver)
            put("itinerary", bookingRow.itinerary)
            put("last_updated_at", bookingRow.lastUpdatedAt)
            put("local_office_comments", bookingRow.localOfficeComments)
            put("locality", bookingRow.locality)
            put("num_days", bookingRow.numDays)
            put("num_hrs", bookingRow.numHrs)
            put("payment_method", bookingRow.paymentMethod)
            put("ops_number", bookingRow.opsNumber)
            put("pick_city", bookingRow.pickCity)
            put("pick_loc", bookingRow.pickLoc)
            put("pickup_lat", bookingRow.pickupLat)
            put("pickup_lon", bookingRow.pickupLon)
            put("pickup_station", bookingRow.pickupStation)
            put("premium_booking_flag", bookingRow.premiumBookingFlag)
            put("profit_and_loss", bookingRow.profitAndLoss)
            put("profit_loss_percent", bookingRow.profitLossPercent)
            put("rate_extra_hour", bookingRow.rateExtraHour)
            put("region", bookingRow.region)
            put("start_reg", bookingRow.startReg)
            put("start_time", bookingRow.startTime)
            put("tax_parking_receipt_upload", bookingRow.taxParkingReceiptUpload)
            put("total_amt", bookingRow.totalAmt)
            put("total_tax", bookingRow.totalTax)
            put("transfer_direction", bookingRow.transferDirection)
            put("trip_end_date", bookingRow.tripEndDate)
            // An empty trip_km is sent as "0" instead of an empty string. For example, "" becomes
            // "0", while "12.5" passes unchanged.
            put("trip_km", bookingRow.tripKm.ifEmpty { "0" })
            put("trip_running_status", bookingRow.tripRunningStatus)
            put("trip_start_date", bookingRow.tripStartDate)
            put("trip_start_trip_flag", bookingRow.tripStartTripFlag)
            put("trip_start_trip_flag", bookingRow.tripStartTripFlag)
            put("trip_sub_type_id", bookingRow.tripSubTypeId)
            put("trip_type", bookingRow.tripType)
            put("trip_type_id", bookingRow.tripTypeId)
            put("usertype", bookingRow.usertype)
            put("vendor_id", bookingRow.vendorId)
            put("vendor_name", bookingRow.vendorName)
            put("vendor_number", bookingRow.vendorNumber)
            put("customer_otp_confirm", bookingRow.customerOtpConfirm)
            put("parking_visibility", bookingRow.parkingVisibility)
            put("statetax_visibility", bookingRow.stateTaxVisibility)
            put("toll_visibility", bookingRow.tollVisibility)
            put("nightallowance_visibility", bookingRow.nightAllowanceVisibility)
            put("max_nightallowance", bookingRow.maxNightAllowance)
            put("maximum_reached_allowded_km", bookingRow.maximumReachedAllowdedKm)
            // Of the three BookingRow writers, only this one includes map_update_firebase. The
            // other four map-update values do not reach Booking.
            put("map_update_firebase", bookingRow.mapUpdateFirebase)
        }
        // The same AppConstants.gson instance serves getBookingSessionFromNewBookingSession, so
        // its configuration decides how both conversions map keys and types.
        val gson = AppConstants.gson
        return gson.fromJson(booking.toString(), Booking::class.java)
    }
}
