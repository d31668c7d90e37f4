/*
 * Moshi maps this row from contact_number, metro_city_id and metro_city_name, and all three are
 * required and non-null.
 */
package com.lorbera.driverapp.models.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalOpsContactRow(
    @Json(name = "contact_number") val contactNumber: String,
    @Json(name = "metro_city_id") val metroCityId: Int,
    @Json(name = "metro_city_name") val metroCityName: String
)
