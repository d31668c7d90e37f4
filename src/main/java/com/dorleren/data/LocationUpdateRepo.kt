/*
 * Uploads a list of recorded location rows for one booking to the driver API and reports the
 * result to a listener. Credentials come from the stored driver token. The request is enqueued
 * asynchronously, so the method returns before any answer arrives. The regularLocationUpdateCall
 * flag picks which pair of listener methods is used: the regular server pair or the Firebase
 * backup pair. Each request ends in exactly one listener call, success or failure, whether the
 * server answers or the call fails in transport.
 */
package com.dorleren.data

import android.content.Context
import android.util.Log

import com.lorbera.driverapp.LorberaClient
import com.lorbera.driverapp.models.entities.LocationRow
import com.lorbera.driverapp.models.requests.DriverLocationPointsUpdateCreds
import com.lorbera.driverapp.models.responses.DriverLocationPointsUpdateResponse
import com.lorbera.driverapp.services.LorberaAPI
import com.lorbera.utils.AppConstants
import com.lorbera.utils.AppLogger
import com.dorleren.ui.listners.PostLocationUpdateAPIListener
import com.dorleren.utils.NewUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object LocationUpdateRepo {
    /**
     * Created once, when the object is first used, and shared by every call to postLocationUpdate.
     */
    val api : LorberaAPI = LorberaClient().api_live

    fun postLocationUpdate(
        context: Context,
        locationRowList:List<LocationRow>,
        bookingId:String,
        listener: PostLocationUpdateAPIListener,
        regularLocationUpdateCall:Boolean
    ) {
        // getToken may give null. The token and phone then fall back to empty strings, and the
        // request is still sent.
        val driverTokenData = AppConstants.getToken(context)
        val creds = DriverLocationPointsUpdateCreds(
            token = driverTokenData?.token ?: "",
            bookingId = bookingId,
            mobileNo = driverTokenData?.phone ?: "",
            locationRowList
        )

        AppLogger.LOG.info("DriverPickupRouteLocationService LocationUpdateRepo.postLocationUpdate called regularLocationUpdateCall: $regularLocationUpdateCall")

        // The URL is built from the shared PHP endpoint path, the booking id and the operation
        // name. enqueue does not block the caller.
        api.postDriverLocationPointsUpdate(
            creds,
            NewUtils.getExtraUrl(
                "/driver_app/driver_api.php",
                bookingId,
                "postDriverLocationPointsUpdate"
            )
        ).enqueue(object : Callback<DriverLocationPointsUpdateResponse> {
            override fun onResponse(
                call: Call<DriverLocationPointsUpdateResponse>,
                response: Response<DriverLocationPointsUpdateResponse>
            ) {
                // Success needs both a successful status and a non-null body. A successful
                // response with an empty body takes the failure branch, where errorBody() is null,
                // so the listener gets the text "null".
                if(response.isSuccessful && response.body() != null){
                    AppLogger.LOG.info("DriverPickupRouteLocationService onResponse isSuccessful ${response.body()}")
                    // Regular updates and Firebase backup uploads report to different callbacks
                    if (regularLocationUpdateCall) {
                        listener.onPostLocationUpdateToServerSuccessResponse(response.body()!!)
                    } else {
                        listener.onPostLocationUpdateSuccessResponseFirebaseBackup(response.body()!!)
                    }
                }else {
                    AppLogger.LOG.info("DriverPickupRouteLocationService onResponse isNotSuccessful ${response.errorBody()}")
                    if (regularLocationUpdateCall) {
                        listener.onPostLocationUpdateToServerFailureResponse("${response.errorBody()}")
                    } else {
                        listener.onPostLocationUpdateFailureResponseFirebaseBackup("${response.errorBody()}")
                    }
                }
            }

            override fun onFailure(
                call: Call<DriverLocationPointsUpdateResponse>,
                t: Throwable
            ) {
                // Reached when no HTTP response came back. A Throwable with no message is reported
                // as "NA".
                val errorStack = Log.getStackTraceString(t)
                AppLogger.LOG.info("DriverPickupRouteLocationService  onFailure ${t.message}  $errorStack")
                if (regularLocationUpdateCall) {
                    listener.onPostLocationUpdateToServerFailureResponse(t.message ?: "NA")
                } else {
                    listener.onPostLocationUpdateFailureResponseFirebaseBackup(t.message ?: "NA")
                }
            }
        })
    }
}
