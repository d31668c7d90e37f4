/*
 * Gson maps JSON keys onto this data class's properties through @SerializedName. Gson fills
 * objects by reflection, so a key missing from the JSON can leave a non-nullable String property
 * null despite its Kotlin type.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Actions( @SerializedName("title") val title: String, @SerializedName("message") val message: String, @SerializedName("info_message") val message_info: String,
        @SerializedName("messageID") val messageID: String, @SerializedName("reporting_time") val reporting_time: String,
        @SerializedName("start_date") val start_date: String?, @SerializedName("trip_type") val trip_type: String?, @SerializedName("start_date_time") val start_date_time: String?, @SerializedName("message_voice") val message_voice: String?,
        @SerializedName("ops_contact_number") val ops_contact_number: String?, @SerializedName("pick_loc") val pick_loc: String?,
        @SerializedName("languageCode") val languageCode: String, @SerializedName("return_url") val return_url: String,
        @SerializedName("parameter") val parameter: String, @SerializedName("task_key") val taskKey: Int,
        @SerializedName("isDismissable") val isDismissable: Boolean, @SerializedName("booking_id") val bookingId: String,
        @SerializedName("fcm_action") val fcm_action: String, @SerializedName("mobile_no") val mobile_no: String,
        @SerializedName("notification_type") val notification_type: Int, @SerializedName("image_url") val image_url: String, @SerializedName("popup_url") val popup_url: String, @SerializedName("notif_type2_url") val notificationType2Url_url: String,
        @SerializedName("buttons") val buttons: List<Buttons>,
        @SerializedName("popup_btn_text") val btn_text: String?,
        @SerializedName("title_hindi") val title_hindi: String?,
        @SerializedName("message_hindi") val message_hindi: String?,
        @SerializedName("info_message_hindi") val info_message_hindi: String?,
        @SerializedName("message_voice_hindi") val message_voice_hindi: String?)
