/*
 * Holds one LorberaAPI, built once from LorberaClient().api_live, and a suspend call that wraps
 * the action number, mobile number and token in BookingHistoryCreds. It passes urlExtra through as
 * given and returns the raw Retrofit Response, leaving the status and body checks to the caller.
 */
package com.dorleren.data

import com.lorbera.driverapp.LorberaClient
import com.lorbera.driverapp.models.requests.BookingHistoryCreds
import com.lorbera.driverapp.models.responses.BookingHistoryResponse
import com.lorbera.driverapp.services.LorberaAPI

import retrofit2.Response

object BookingHistoryRepo {

    val api: LorberaAPI = LorberaClient().api_live

    //---------Call api
    suspend fun getBookingHistoryData(mAction_no: String,mMobile_no:String, mToken:String?, urlExtra: String?): Response<BookingHistoryResponse> {

        return api.getBookingHistory(BookingHistoryCreds(mAction_no,mMobile_no,mToken), urlExtra)

    }
}
