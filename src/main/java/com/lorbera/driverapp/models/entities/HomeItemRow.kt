/*
 * Moshi maps this class by its @Json keys. context, count and ids are required and non-null, while
 * both resume fields may be absent or null.
 */
package com.lorbera.driverapp.models.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeItemRow(
    @Json(name = "context") val context: Int,
    @Json(name = "count") val count: Int,
    @Json(name = "ids") val ids: String,
    @Json(name = "resume_activities") val resumeActivities: List<ResumeActivityItem?>?,
    @Json(name = "resume_activity") val resumeActivity: Int?
)
