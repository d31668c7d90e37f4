/*
 * Receives a booking fetch result: the parsed body on success, or a nullable error response or
 * throwable on failure.
 */
package com.dorleren.ui.listners

import com.lorbera.driverapp.models.responses.BookingResponse

import retrofit2.Response

interface IOnHomeActivityApiListner {
    fun onGetBookingSuccessResponse(response : BookingResponse)
    fun onGetBookingFailureResponse(error : Response<BookingResponse>?, t : Throwable?)
}
