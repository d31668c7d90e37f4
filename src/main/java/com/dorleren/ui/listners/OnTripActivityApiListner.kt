/*
 * Like IOnHomeActivityApiListner, except success receives the whole Retrofit Response rather than
 * only its body.
 */
package com.dorleren.ui.listners

import com.lorbera.driverapp.models.responses.BookingResponse

import retrofit2.Response

interface OnTripActivityApiListner {
    fun onGetBookingSuccessResponse(response : Response<BookingResponse>)
    fun onGetBookingFailureResponse(error : Response<BookingResponse>?, t : Throwable?)
}
