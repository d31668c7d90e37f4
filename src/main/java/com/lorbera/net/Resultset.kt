/*
 * Gson-mapped result set with nullable new and total counts and a nullable list of broadcast
 * detail items.
 */
package com.lorbera.net

import com.google.gson.annotations.SerializedName

data class Resultset(

	@SerializedName("new_count")
	val newCount: Int? = null,

	@SerializedName("totalCount")
	val totalCount: Int? = null,

	@SerializedName("broadcast_details")
	val broadcastDetails: List<BroadcastDetailsItem?>? = null
)
