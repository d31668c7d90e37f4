/*
 * Holds a reply to accepting a booking, with a result set, message and status flag, each left null
 * when absent.
 */
package com.lorbera.net

data class BookingAcceptedResponse(
    val resultset: Resultset? = null,
    val message: String? = null,
    val status: Boolean? = null
)
