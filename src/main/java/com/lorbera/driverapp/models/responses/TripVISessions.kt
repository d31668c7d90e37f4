/*
 * Groups a trip's four visual-instruction session rows, one for each named stage, under their
 * snake_case JSON keys; none of the four may be null.
 */
package com.lorbera.driverapp.models.responses

import com.lorbera.driverapp.models.entities.VISessionRow
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripVISessions(

    @Json(name = "customer_boarded")
    val customerBoarded: VISessionRow,
    @Json(name = "end_trip")
    val endTrip: VISessionRow,
    @Json(name = "reached_pick_up")
    val reachedPickUp: VISessionRow,
    @Json(name = "trip_start")
    val tripStart: VISessionRow
)
