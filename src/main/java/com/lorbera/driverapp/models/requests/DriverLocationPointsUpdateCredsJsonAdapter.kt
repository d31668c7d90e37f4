/*
 * Reads and writes DriverLocationPointsUpdateCreds as JSON, with the nested locations array going
 * through its own parameterized adapter. The first four keys are required. action_no is optional
 * because the class supplies a default, and fromJson records whether it appeared in a bit mask. If
 * it appeared, the constructor is called directly. Otherwise the class's defaults constructor is
 * looked up once by reflection, cached, and called with the mask so that the declared default
 * fills actionNo.
 */
package com.lorbera.driverapp.models.requests

import com.lorbera.driverapp.models.entities.LocationRow
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DriverLocationPointsUpdateCredsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DriverLocationPointsUpdateCreds>() {
    /**
     * action_no sits at index 4 here, and it is also the fifth constructor parameter, whose
     * default flag is bit 4 of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "booking_id",
            "mobile_no", "locations", "action_no")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "token")

    /**
     * Built from a parameterized List type so that Moshi resolves an adapter for the LocationRow
     * elements.
     */
    private val listOfLocationRowAdapter: JsonAdapter<List<LocationRow>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LocationRow::class.java),
            emptySet(), "locations")

    @Volatile
    private var constructorRef: Constructor<DriverLocationPointsUpdateCreds>? = null

    /**
     * The capacity 53 is the exact result length: 21 + 31 + 1 characters.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("DriverLocationPointsUpdateCreds").append(')')
    }

    override fun fromJson(reader: JsonReader): DriverLocationPointsUpdateCreds {
        var token: String? = null
        var bookingId: String? = null
        var mobileNo: String? = null
        var locations: List<LocationRow>? = null
        var actionNo: String? = null
        // All bits start set, and a set bit tells the defaults constructor to use that parameter's
        // default. Only bit 4, for actionNo, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "token", reader)
                1 -> bookingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingId",
                        "booking_id", reader)
                2 -> mobileNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNo",
                        "mobile_no", reader)
                3 -> locations = listOfLocationRowAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("locations", "locations", reader)
                4 -> {
                    actionNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionNo",
                            "action_no", reader)
                    // Clearing bit 4 marks action_no as supplied: -1 and 0x10.inv() gives
                    // 0xffffffef.
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equality holds only when action_no was read, so actionNo is non-null and the cast
        // cannot fail. A body without action_no leaves mask0 at -1 and takes the reflective
        // branch.
        return if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            DriverLocationPointsUpdateCreds(
                    token = token ?: throw Util.missingProperty("token", "token", reader),
                    bookingId = bookingId ?: throw Util.missingProperty("bookingId", "booking_id",
                    reader),
                    mobileNo = mobileNo ?: throw Util.missingProperty("mobileNo", "mobile_no",
                    reader),
                    locations = locations ?: throw Util.missingProperty("locations", "locations",
                    reader),
                    actionNo = actionNo as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DriverLocationPointsUpdateCreds> = this.constructorRef
                    ?: DriverLocationPointsUpdateCreds::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required fields are still checked before the call. The null actionNo is ignored
            // because bit 4 is set, the mask fills the Int parameter, and null fills the marker
            // parameter.
            localConstructor.newInstance(
                    token ?: throw Util.missingProperty("token", "token", reader),
                    bookingId ?: throw Util.missingProperty("bookingId", "booking_id", reader),
                    mobileNo ?: throw Util.missingProperty("mobileNo", "mobile_no", reader),
                    locations ?: throw Util.missingProperty("locations", "locations", reader),
                    actionNo,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DriverLocationPointsUpdateCreds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // actionNo is written even when it holds the default, so the output always carries all
        // five keys.
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("booking_id")
        stringAdapter.toJson(writer, value_.bookingId)
        writer.name("mobile_no")
        stringAdapter.toJson(writer, value_.mobileNo)
        writer.name("locations")
        listOfLocationRowAdapter.toJson(writer, value_.locations)
        writer.name("action_no")
        stringAdapter.toJson(writer, value_.actionNo)
        writer.endObject()
    }
}
