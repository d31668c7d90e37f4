/*
 * Fetches a booking and posts driver state changes for a trip, each as an enqueued Retrofit call
 * whose result goes to a listener supplied by the caller. Both methods need stored token data and
 * put its token and phone in the request. getBooking also sends device hardware ids, the account
 * mail and the received and transmitted byte counts, and it hands the raw Response or Throwable to
 * the listener. postDriverState stamps the request with the current epoch milliseconds and a
 * formatted date-time, and it wraps each outcome into PostDriverStateAPIResponseState as Success,
 * Error or InternetError.
 */
package com.dorleren.data

import android.content.Context

import com.lorbera.driverapp.LorberaClient
import com.lorbera.driverapp.models.requests.BookingCreds
import com.lorbera.driverapp.models.requests.DriverStateCreds
import com.lorbera.driverapp.models.responses.BookingResponse
import com.lorbera.driverapp.models.responses.DriverStateResponse
import com.lorbera.driverapp.services.LorberaAPI
import com.lorbera.utils.AppConstants
import com.lorbera.utils.AppLogger
import com.lorbera.utils.DeviceInfoDesk
import com.lorbera.utils.MemoryInfoProvider
import com.lorbera.utils.Utils
import com.dorleren.responoses.PostDriverStateAPIResponseState
import com.dorleren.ui.listners.OnTripActivityApiListner
import com.dorleren.ui.listners.PostDriverStateApiCallBack
import com.dorleren.utils.NewUtils

import java.net.SocketTimeoutException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object TripRepo {
    /**
     * A single client instance, created on first use of the object and shared by both methods.
     */
    val api:LorberaAPI = LorberaClient().api_live

    fun getBooking(context: Context, bookingId: String, onTripActivityApiListner: OnTripActivityApiListner) {
        val deviceInfo = DeviceInfoDesk.getDeviceHardwareInfo(context)
        // The !! makes stored token data a precondition. If getToken returns null, a
        // NullPointerException is thrown before any request is built.
        val cd = AppConstants.getToken(context)!!
        // The byte counts get " KB" appended as text, so a count of 512 is sent as "512 KB". The
        // fixed strings and ids are passed by position, so their order must match the BookingCreds
        // constructor.
        api.getBooking(
            BookingCreds(cd.token,
                "8",
                deviceInfo.uid,
                deviceInfo.deviceId,
                "133",
                Utils.getAccountMail(context),
                "${MemoryInfoProvider.getReceivedBytes(context)} KB",
                "${MemoryInfoProvider.getTransmittedBytes(context)} KB",
                cd.operatorType, deviceInfo.imeiNumber,
                cd.phone,
                bookingId
            ),
            NewUtils.getExtraUrl("/driver_app/driver_api.php", bookingId, "GetBooking"),
        )
            .enqueue(object : Callback<BookingResponse> {
                override fun onResponse(
                    call: Call<BookingResponse>,
                    response: Response<BookingResponse>
                ) {
                    // Success needs a successful status and a non-null body. The listener then
                    // gets the whole Response, not just the body.
                    if (response.isSuccessful && response.body() != null){
                        AppLogger.LOG.info("TripActivity getBooking onResponse isSuccess ${response.body()}")
                        onTripActivityApiListner.onGetBookingSuccessResponse(response)
                    }else{
                        AppLogger.LOG.info("TripActivity getBooking onResponse isNotSuccess ${response.errorBody()}")
                        // On an HTTP failure the response is set and t is null. onFailure
                        // below sends the reverse, so exactly one of the two is non-null.
                        onTripActivityApiListner.onGetBookingFailureResponse(
                            error = response,
                            t = null)
                    }
                }

                // A transport failure with no HTTP response passes only the Throwable.
                override fun onFailure(call: Call<BookingResponse>, t: Throwable) {
                    AppLogger.LOG.info("TripActivity getBooking onFailure ${t.printStackTrace()}")
                    AppLogger.LOG.info("TripActivity getBooking onFailure ${t.message}")
                    onTripActivityApiListner.onGetBookingFailureResponse(
                        error = null,
                        t = t)
                }
            })
    }

    /**
     * status_confirmed defaults to "0", and maximumReachedAllowdedKm is passed through unchanged.
     * lat and long are sent as the strings given.
     */
    fun postDriverState(context: Context, actionNo: String, bookingId: String, lat: String, long: String, onPostDriverStateApiCallBack: PostDriverStateApiCallBack, maximumReachedAllowdedKm: Int, status_confirmed: String = "0") {

        val driverId = AppConstants.getToken(context)!!

        val mobileNumber = driverId.phone
        // Both timestamps are taken when the request is built, not when the enqueued call is
        // actually sent.
        val epoch = System.currentTimeMillis().toString()
        val currentDateTime = NewUtils.getCurrentDateTime()
        val creds = DriverStateCreds(actionNo,
            "133",
            bookingId,
            lat,
            long,
            mobileNumber,
            epoch,
            driverId.token,
            status_confirmed,
            currentDateTime,
            maximumReachedAllowdedKm
        )
        api.postDriverState(
            creds,
            NewUtils.getExtraUrl("/driver_app/driver_api.php", bookingId, "PostDriverState")
        ).enqueue(object : Callback<DriverStateResponse> {
                override fun onResponse(call: Call<DriverStateResponse>, response: Response<DriverStateResponse>) {
                    // Success wraps the non-null body. An error status or an empty body becomes
                    // Error, carrying the string form of errorBody().
                    if (response.isSuccessful && response.body() != null){
                        AppLogger.LOG.info("postDriverState Repo Success ${response.body()}")
                        onPostDriverStateApiCallBack.onPostDriverStateSuccessResponse(PostDriverStateAPIResponseState.Success(response.body()!!))
                    }else{
                        onPostDriverStateApiCallBack.onPostDriverStateFailureResponse(PostDriverStateAPIResponseState.Error("${response.errorBody()}"))
                        AppLogger.LOG.info("postDriverState Repo not Success ${response.errorBody()}")
                    }
                }

                override fun onFailure(call: Call<DriverStateResponse>, t: Throwable) {
                    // A timeout is reported as a connectivity problem rather than a server error
                    if (t is SocketTimeoutException){
                        onPostDriverStateApiCallBack.onPostDriverStateFailureResponse(PostDriverStateAPIResponseState.InternetError("NA"))
                    }else{
                        // Any other failure becomes Error with the Throwable's message, or "NA" if
                        // it has none. The log line is written after the listener has been told.
                        onPostDriverStateApiCallBack.onPostDriverStateFailureResponse(PostDriverStateAPIResponseState.Error(t.message ?: "NA"))
                    }

                    AppLogger.LOG.info("postDriverState Repo Failure ${t.message}")
                }

            })
    }
}
