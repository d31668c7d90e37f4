/*
 * Callbacks for two API calls, fetching home items and posting driver verification details, each
 * with a success method taking the parsed body.
 */
package com.dorleren.ui.listners

import com.lorbera.driverapp.models.responses.DriverVerificationsDetailsResponse
import com.lorbera.driverapp.models.responses.HomeItemResponse

import retrofit2.Response

interface HomeItemApiListener {

    fun onHomeItemSuccessApiListener(response : HomeItemResponse)
    /**
     * Either argument may be null, so implementations should check both the error response and the
     * throwable.
     */
    fun onHomeItemFailedApiListener(error: Response<HomeItemResponse>?, throwable: Throwable?)
    fun onPostDriverVerificationsDetailsSuccessResponse(response: DriverVerificationsDetailsResponse)
    fun onPostDriverVerificationsDetailsFailureResponse(error: Response<DriverVerificationsDetailsResponse>?,
                                                        t: Throwable?)
}
