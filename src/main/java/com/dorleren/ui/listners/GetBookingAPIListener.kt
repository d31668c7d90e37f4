/*
 * Callback pair reporting a booking API call's parsed result or its failure.
 */
package com.dorleren.ui.listners

import com.lorbera.driverapp.models.responses.BookingResponse

interface GetBookingAPIListener {
    fun onBookingApiSuccessResponse(response : BookingResponse)
    fun onBookingApiFailureResponse(t : Throwable?)
}
