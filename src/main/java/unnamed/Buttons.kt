/*
 * Maps a JSON object with message, doSubmit and value keys through Gson annotations.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Buttons(
    @SerializedName("message") val message: String,
    @SerializedName("doSubmit") val doSubmit: Boolean,
    @SerializedName("value") val value: Int
)
