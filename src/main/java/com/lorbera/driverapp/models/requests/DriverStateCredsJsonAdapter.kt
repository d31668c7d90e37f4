/*
 * Reads and writes DriverStateCreds as a JSON object by hand, in the same shape Moshi's generated
 * adapters use. fromJson first collects each known key into a nullable local. It builds the object
 * only once the whole object has been read, so a missing key is reported only at the end. toJson
 * writes all eleven keys in a fixed order. The options list, the when branches in fromJson and the
 * key names in toJson must be changed together whenever a field is added or renamed.
 */
package com.lorbera.driverapp.models.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DriverStateCredsJsonAdapter(moshi: Moshi) : JsonAdapter<DriverStateCreds>() {

    /**
     * Keys are matched by position, since selectName returns the index of the matched key: index 8
     * is status_confirmed and 10 is maximum_reached_allowded_km. Reordering this list without
     * reordering the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("action_no", "av", "booking_id", "lat", "long", "mobile_no", "time",
            "token",
            "status_confirmed",
            "client_datetime",
            "maximum_reached_allowded_km",
            )

    /**
     * This one adapter is reused for all ten string fields; the "actionNo" argument only labels
     * the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "actionNo")
    /**
     * Only maximum_reached_allowded_km goes through this adapter, so it is the one field read and
     * written as a JSON number.
     */
    private val intAdapter : JsonAdapter<Int> = moshi.adapter(Int :: class.java, emptySet(), "maximumReachedAllowdedKm")

    /**
     * The reader must be positioned at the start of an object. A known key holding null, or a
     * required key that never appears, raises the exception built by Util.
     */
    override fun fromJson(reader: JsonReader): DriverStateCreds {

        // Every local starts as null, so after the loop null means the key was never seen. A key
        // that appears twice keeps its last value.
        var actionNo: String? = null
        var av: String? = null
        var bookingId: String? = null
        var lat: String? = null
        var long: String? = null
        var mobileNo: String? = null
        var time: String? = null
        var statusConfirmed: String? = null
        var clientDatetime: String? = null
        var maximumReachedAllowdedKm : Int? = null

        var token : String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"av":"2","note":"x"} matches av at index 1 and stores "2", while note
            // gives -1 and is skipped.
            when (reader.selectName(options)) {
                // A JSON null for a required field fails here at once, naming both the property
                // and the JSON key, rather than later as a missing property.
                0 -> actionNo = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("actionNo", "action_no", reader)
                1 -> av = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("av", "av", reader)
                2 -> bookingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingId",
                    "booking_id", reader)
                3 -> lat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                4 -> long = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("long", "long", reader)
                5 -> mobileNo = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("mobileNo", "mobile_no", reader)
                6 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                7 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                8 -> statusConfirmed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusConfirmed", "status_confirmed", reader)
                9 -> clientDatetime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_datetime", "client_datetime", reader)
                10 -> maximumReachedAllowdedKm = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maximumReachedAllowdedKm", "maximum_reached_allowded_km", reader)


                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped, or the next selectName would
                    // read the skipped value as a key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that a caller reading a larger document continues after
        // this object.
        reader.endObject()
        // The checks run in constructor order, so a body lacking both av and token reports av.
        return DriverStateCreds(

            actionNo = actionNo ?: throw Util.missingProperty("actionNo", "action_no", reader),
            av = av ?: throw Util.missingProperty("av", "av", reader),
            bookingId = bookingId ?: throw Util.missingProperty("bookingId",
                "booking_id", reader),
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            long = long ?: throw Util.missingProperty("long", "long", reader),
            mobileNo = mobileNo ?: throw Util.missingProperty("mobileNo", "mobile_no", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
            token = token?: throw Util.missingProperty("token", "token", reader),
            statusConfirmed = statusConfirmed?: throw Util.missingProperty("statusConfirmed","status_confirmed", reader),
            client_datetime = clientDatetime?: throw Util.missingProperty("client_datetime","client_datetime", reader),
            maximumReachedAllowdedKm = maximumReachedAllowdedKm?: throw Util.missingProperty("maximumReachedAllowdedKm","maximum_reached_allowded_km", reader),

        )
    }

    /**
     * A null value is refused instead of being written as JSON null; wrapping the adapter with
     * nullSafe is how to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: DriverStateCreds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same names as in options, so the output reads back into an
        // equal object.
        writer.beginObject()
        writer.name("action_no")
        stringAdapter.toJson(writer, value_.actionNo)
        writer.name("av")
        stringAdapter.toJson(writer, value_.av)
        writer.name("booking_id")
        stringAdapter.toJson(writer, value_.bookingId)
        writer.name("lat")
        stringAdapter.toJson(writer, value_.lat)
        writer.name("long")
        stringAdapter.toJson(writer, value_.long)
        writer.name("mobile_no")
        stringAdapter.toJson(writer, value_.mobileNo)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("status_confirmed")
        stringAdapter.toJson(writer, value_.statusConfirmed)
        writer.name("client_datetime")
        stringAdapter.toJson(writer, value_.client_datetime)
        writer.name("maximum_reached_allowded_km")
        // Written as a JSON number, unlike all the other fields, which are written as strings.
        intAdapter.toJson(writer,value_.maximumReachedAllowdedKm)

        writer.endObject()
    }

    /**
     * Gives a readable label when the adapter itself is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(DriverStateCreds)"
    }
}
