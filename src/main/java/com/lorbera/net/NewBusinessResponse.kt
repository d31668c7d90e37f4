/*
 * Gson-mapped response with a nullable status flag and a nullable result set.
 */
package com.lorbera.net

import com.google.gson.annotations.SerializedName

data class NewBusinessResponse(

	@SerializedName("resultset")
	val resultset: Resultset? = null,

	@SerializedName("status")
	val status: Boolean? = null
)
