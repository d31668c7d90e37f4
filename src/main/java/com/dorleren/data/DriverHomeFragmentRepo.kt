/*
 * Sends the driver app's home-screen requests (home items, booking lookup, FCM token and driver
 * verification details) through one shared LorberaAPI. Each request builds a credentials object
 * from a UserOtpToken, either read with AppConstants.getToken or passed in, plus device and
 * traffic data for the home-item and booking calls. Each request targets the same driver_api.php
 * path through NewUtils.getExtraUrl, with a different action name. The enqueued calls finish
 * asynchronously and report to a listener: the success callback fires only for a successful status
 * with a non-null body, and a failure callback fires otherwise. postFcmToken alone hands back the
 * unexecuted Call.
 */
package com.dorleren.data

import android.util.Log
import com.lorbera.app.activities.WrapperApplication
import com.lorbera.driverapp.LorberaClient
import com.lorbera.driverapp.models.requests.BookingCreds
import com.lorbera.driverapp.models.requests.DriverVerificationsDetailsCreds
import com.lorbera.driverapp.models.requests.FcmTokenCreds
import com.lorbera.driverapp.models.requests.HomeItemCreds
import com.lorbera.driverapp.models.responses.BookingResponse
import com.lorbera.driverapp.models.responses.DriverVerificationsDetailsResponse
import com.lorbera.driverapp.models.responses.HomeItemResponse
import com.lorbera.driverapp.services.LorberaAPI
import com.lorbera.model.UserOtpToken
import com.lorbera.utils.AppConstants
import com.lorbera.utils.AppLogger
import com.lorbera.utils.DeviceInfoDesk
import com.lorbera.utils.MemoryInfoProvider
import com.lorbera.utils.PreferencesUtil
import com.lorbera.utils.Utils
import com.dorleren.ui.listners.GetBookingAPIListener
import com.dorleren.ui.listners.HomeItemApiListener
import com.dorleren.ui.listners.IOnHomeActivityApiListner
import com.dorleren.utils.NewUtils
import android.content.Context
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Singleton: the LorberaAPI instance is built once, on first access to this object, and every
 * request below shares it.
 */
object DriverHomeFragmentRepo {
    private val api = LorberaClient().api_live

    /**
     * Returns the same instance the methods below use, so outside callers share that client rather
     * than building another.
     */
    fun getApi(): LorberaAPI {
        return api
    }

    /**
     * Enqueues the home-items request and returns at once; the result reaches the listener later
     * on Retrofit's callback thread.
     */
    fun getHomeItems(context: Context, listener: HomeItemApiListener) {
        // May be null when no token is stored, so every field taken from it below falls back to an
        // empty string instead of throwing.
        val mtoken: UserOtpToken? = AppConstants.getToken(context)
        val deviceHardwareInfo = DeviceInfoDesk.getDeviceHardwareInfo(context)
        val mtokenToken = mtoken?.token ?: ""
        // Passes "0" in the slot where the booking calls pass the booking id. Traffic counters are
        // sent as text with a " KB" suffix, so a reading of 512 goes out as "512 KB".
        api.getHomeItem(
            NewUtils.getExtraUrl("/driver_app/driver_api.php", "0", "getHomeItems"),
            HomeItemCreds(
                mtokenToken,
                "2.0.33",
                "7",
                deviceHardwareInfo.uid,
                WrapperApplication.getUniqueID() ?: "",
                NewUtils.getAccountMail(context),
                "${MemoryInfoProvider.getReceivedBytes(context)} KB",
                "${MemoryInfoProvider.getTransmittedBytes(context)} KB",
                mtoken?.operatorType ?: "",
                mtoken?.phone ?: ""
            )
        ).enqueue(object : Callback<HomeItemResponse> {
            override fun onResponse(
                call: Call<HomeItemResponse>,
                response: Response<HomeItemResponse>
            ) {
                // A successful status without a body, such as a 204, still takes the failure
                // branch, so the success callback can rely on a non-null body.
                if (response.isSuccessful && response.body() != null) {
                    AppLogger.LOG.info("HomeItemApi action No 7 success " + response.body())
                    listener.onHomeItemSuccessApiListener(response.body()!!)
                } else {
                    // string() consumes the error body's stream, which OkHttp allows only once, so
                    // the listener handed this response cannot read errorBody again.
                    AppLogger.LOG.info("HomeItemApi action No 7 failed response as null " + response.errorBody()?.string())
                    listener.onHomeItemFailedApiListener(response, null)
                }
            }

            // Reached when no HTTP response arrives at all, for example on a network error, so the
            // listener gets the Throwable and a null response.
            override fun onFailure(call: Call<HomeItemResponse>, t: Throwable) {
                t.printStackTrace()
                AppLogger.LOG.info("HomeItemApi action No 7 onFailure " + Unit)
                AppLogger.LOG.info("HomeItemApi action No 7 onFailure " + t.message)
                listener.onHomeItemFailedApiListener(null, t)
            }
        })
    }

    // get booking
    fun getBooking(context: Context, token: UserOtpToken, bookingId: String, listener: GetBookingAPIListener) {
        // Unlike getHomeItems, this overload takes the token from the caller and so never reads
        // stored state. It sends the booking id both inside BookingCreds and in the URL.
        val deviceHardwareInfo = DeviceInfoDesk.getDeviceHardwareInfo(context)
        // Here the request body comes before the URL, the reverse of getHomeItems' argument order.
        api.getBooking(
            BookingCreds(
                token.token,
                "8",
                deviceHardwareInfo.uid,
                deviceHardwareInfo.deviceId,
                "133",
                Utils.getAccountMail(context),
                "${MemoryInfoProvider.getReceivedBytes(context)} KB",
                "${MemoryInfoProvider.getTransmittedBytes(context)} KB",
                token.operatorType,
                deviceHardwareInfo.imeiNumber,
                token.phone,
                bookingId
            ),
            NewUtils.getExtraUrl("/driver_app/driver_api.php", bookingId, "GetBooking")
        ).enqueue(object : Callback<BookingResponse> {
            override fun onResponse(
                call: Call<BookingResponse>,
                response: Response<BookingResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    listener.onBookingApiSuccessResponse(response.body()!!)
                } else {
                    AppLogger.LOG.info("getBooking newDriverFragment response as null " +response.errorBody())
                    // On an unsuccessful or empty response the listener gets null, while onFailure
                    // below passes the Throwable, so a null argument marks the HTTP-level case.
                    listener.onBookingApiFailureResponse(null)
                }
            }
            override fun onFailure(call: Call<BookingResponse>, t: Throwable) {
                val stackTraceString = Log.getStackTraceString(t)
                t.printStackTrace()
                AppLogger.LOG.info("getBooking newDriverFragment onFailure " + Unit + " \n "+ stackTraceString)
                AppLogger.LOG.info("getBooking newDriverFragment onFailure " + t.message)
                listener.onBookingApiFailureResponse(t)
            }
        })
    }

    // get booking
    fun getBooking(context: Context, token: UserOtpToken, bookingId: String, iOnHomeActivityApiListner: IOnHomeActivityApiListner) {
        // Builds the same request as the overload above. Only the listener type differs, and
        // failures hand over the Response or the Throwable with the other one null.
        val deviceHardwareInfo = DeviceInfoDesk.getDeviceHardwareInfo(context)
        api.getBooking(
            BookingCreds(
                token.token,
                "8",
                deviceHardwareInfo.uid,
                deviceHardwareInfo.deviceId,
                "133",
                Utils.getAccountMail(context),
                "${MemoryInfoProvider.getReceivedBytes(context)} KB",
                "${MemoryInfoProvider.getTransmittedBytes(context)} KB",
                token.operatorType,
                deviceHardwareInfo.imeiNumber,
                token.phone,
                bookingId
            ),
            NewUtils.getExtraUrl("/driver_app/driver_api.php", bookingId, "GetBooking")
        ).enqueue(object : Callback<BookingResponse> {
            override fun onResponse(
                call: Call<BookingResponse>,
                response: Response<BookingResponse>
            ) {
                // Both the status and the presence of a body are checked here.
                if (response.isSuccessful && response.body() != null) {
                    iOnHomeActivityApiListner.onGetBookingSuccessResponse(response.body()!!)
                } else {
                    iOnHomeActivityApiListner.onGetBookingFailureResponse(response, null)
                }
            }

            override fun onFailure(call: Call<BookingResponse>, t: Throwable) {
                val stackTraceString = Log.getStackTraceString(t)
                t.printStackTrace()
                AppLogger.LOG.info("getBooking newDriverFragment onFailure " + Unit + " \n "+ stackTraceString)
                iOnHomeActivityApiListner.onGetBookingFailureResponse(null, t)
            }
        })
    }

    // Post fcm token
    fun postFcmToken(context: Context): Call<String> {
        // Falls back to the supplied default when no FCM token has been saved, and the request is
        // still built.
        val fcmToken = PreferencesUtil.getString(context, "FCM_TOKEN", "")
        val mtoken: UserOtpToken? = AppConstants.getToken(context)
        // Builds the Call without running it. The caller must enqueue or execute it, and on
        // Android execute() on the main thread throws NetworkOnMainThreadException.
        return api.postFcmToken(
            FcmTokenCreds(
                fcmToken,
                mtoken?.token ?: "",
                "26",
                WrapperApplication.getUniqueID() ?: "",
                mtoken?.phone ?: ""
            ),
            NewUtils.getExtraUrl("/driver_app/driver_api.php", "0", "postFcmToken")
        )
    }

    // Post Driver Verifications
    fun postDriverVerificationsDetails(
        context: Context,
        bookingId: String,
        carResponse: String,
        carNumber: String,
        driverResponse: String,
        driverName: String,
        driverNumber: String,
        homeItemApiListener: HomeItemApiListener) {
        // Requires a stored token: with none, the non-null assertion throws NullPointerException
        // before any request is built.
        val mtoken = AppConstants.getToken(context)!!
        // The action code comes first here, while the other creds classes take the token first, so
        // the argument order follows each constructor.
        val token = DriverVerificationsDetailsCreds(
            "40",
            mtoken.token,
            mtoken.phone,
            bookingId,
            carResponse,
            carNumber,
            driverResponse,
            driverName,
            driverNumber
        )
        AppLogger.LOG.info("NewHomeFragment postDriverVerificationsDetails " + token)
        // The booking id goes into the URL as well as into the creds, matching the getBooking
        // calls.
        api.postDriverVerificationsDetails(token, NewUtils.getExtraUrl("/driver_app/driver_api.php", bookingId, "postDriverVerificationsDetails"))
            .enqueue(object : Callback<DriverVerificationsDetailsResponse> {
                override fun onResponse(
                    call: Call<DriverVerificationsDetailsResponse>,
                    response: Response<DriverVerificationsDetailsResponse>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        // The listener is notified before the success is logged, so an exception
                        // thrown by the listener skips that log line.
                        homeItemApiListener.onPostDriverVerificationsDetailsSuccessResponse(response.body()!!)
                        AppLogger.LOG.info("NewHomeFragment postDriverVerificationsDetails onResponse Success " + response.body())
                    } else {
                        AppLogger.LOG.info("NewHomeFragment postDriverVerificationsDetails onResponse isNotSuccess " + response.errorBody())
                        homeItemApiListener.onPostDriverVerificationsDetailsFailureResponse(response, null)
                    }
                }

                // Transport failures reach the same failure callback as HTTP errors, told apart by
                // which argument is null.
                override fun onFailure(call: Call<DriverVerificationsDetailsResponse>, t: Throwable) {
                    AppLogger.LOG.info("TripActivity postDriverVerificationsDetails onFailure  " + t.message)
                    homeItemApiListener.onPostDriverVerificationsDetailsFailureResponse(null, t)
                }
            })
    }
}
