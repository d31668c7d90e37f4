/*
 * Reads and writes TripVISessions JSON objects through Moshi, handing all four stage rows to one
 * shared VISessionRow adapter. fromJson takes keys in any order and skips unknown ones. An
 * explicit null fails at the moment it is read, and an absent key fails after the object closes,
 * so a successful read always has all four stages. toJson writes the four keys in one fixed order.
 * The order of names in options must match the numbered when branches.
 */
package com.lorbera.driverapp.models.responses

import com.lorbera.driverapp.models.entities.VISessionRow
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TripVISessionsJsonAdapter(moshi: Moshi) : JsonAdapter<TripVISessions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customer_boarded", "end_trip",
            "reached_pick_up", "trip_start")
    /**
     * A single non-null VISessionRow adapter serves all four properties, although it names only
     * customerBoarded.
     */
    private val vISessionRowAdapter: JsonAdapter<VISessionRow> =
            moshi.adapter(VISessionRow::class.java, emptySet(), "customerBoarded")
    /**
     * 36 is the exact length of the result: 21 characters of prefix, 14 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
                append("GeneratedJsonAdapter(").append("TripVISessions").append(')')
            }
    /**
     * Locals start as null so that absent keys can be told apart at construction; for a duplicate
     * key, the last value read wins.
     */
    override fun fromJson(reader: JsonReader): TripVISessions {
        var customerBoarded: VISessionRow? = null
        var endTrip: VISessionRow? = null
        var reachedPickUp: VISessionRow? = null
        var tripStart: VISessionRow? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails here through unexpectedNull and names both the Kotlin
                // property and the JSON key.
                0 -> customerBoarded = vISessionRowAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("customerBoarded", "customer_boarded", reader)
                1 -> endTrip = vISessionRowAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("endTrip", "end_trip", reader)
                2 -> reachedPickUp = vISessionRowAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reachedPickUp", "reached_pick_up", reader)
                3 -> tripStart = vISessionRowAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("tripStart", "trip_start", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and skipValue together drop an unknown key and its entire value,
                    // nested content included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required property is checked only after endObject, so a key that never appeared is
        // reported through missingProperty.
        return TripVISessions(
                customerBoarded = customerBoarded ?: throw
                        Util.missingProperty("customerBoarded", "customer_boarded", reader),
                endTrip = endTrip ?: throw Util.missingProperty("endTrip", "end_trip", reader),
                reachedPickUp = reachedPickUp ?: throw
                        Util.missingProperty("reachedPickUp", "reached_pick_up", reader),
                tripStart = tripStart ?: throw
                        Util.missingProperty("tripStart", "trip_start", reader)
        )
    }

    /**
     * A null object throws rather than being written as JSON null; use nullSafe() for that case.
     */
    override fun toJson(writer: JsonWriter, value_: TripVISessions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer_boarded")
        vISessionRowAdapter.toJson(writer, value_.customerBoarded)
        writer.name("end_trip")
        vISessionRowAdapter.toJson(writer, value_.endTrip)
        writer.name("reached_pick_up")
        vISessionRowAdapter.toJson(writer, value_.reachedPickUp)
        writer.name("trip_start")
        vISessionRowAdapter.toJson(writer, value_.tripStart)
        writer.endObject()
    }
}
