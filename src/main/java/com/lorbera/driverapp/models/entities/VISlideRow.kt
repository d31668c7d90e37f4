/*
 * Moshi-mapped slide record carrying an ID, paired _en and _hi variants of the link URL, message,
 * voice message and title, and an integer timeSEC; every property is non-nullable, so the JSON
 * must supply each one.
 */
package com.lorbera.driverapp.models.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

 @JsonClass(generateAdapter = true)
data class VISlideRow(
   @Json(name = "messageID") val messageID: String,
   @Json(name = "link_url_en") val linkUrlEn: String,
   @Json(name = "link_url_hi") val linkUrlHi: String,
   @Json(name = "message_en") val messageEn: String,
   @Json(name = "message_hi") val messageHi: String,
   @Json(name = "message_voice_en") val messageVoiceEn: String,
   @Json(name = "message_voice_hi") val messageVoiceHi: String,
   @Json(name = "title_en") val titleEn: String,
   @Json(name = "title_hi") val titleHi: String,
   @Json(name = "timeSEC") val timeSEC: Int
)
