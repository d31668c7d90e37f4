/*
 * Moshi-mapped session record pairing a slide count with its list of slide rows.
 */
package com.lorbera.driverapp.models.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

 @JsonClass(generateAdapter = true)
data class VISessionRow(
   @Json(name = "slide_count") val slideCount: Int,
   @Json(name = "slides") val slides: List<VISlideRow>
)
