/*
 * Maps a JSON payload of two integer codes and a nested Actions object through Gson.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FCMPayload(
    @SerializedName("intent") val intent: Int,
    @SerializedName("context") val context: Int,
    @SerializedName("actions") val actions: Actions
)
