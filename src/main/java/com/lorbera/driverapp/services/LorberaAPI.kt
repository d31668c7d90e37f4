package com.lorbera.driverapp.services

import com.lorbera.driverapp.models.requests.BookingCreds
import com.lorbera.driverapp.models.requests.BookingHistoryCreds
import com.lorbera.driverapp.models.requests.CustomerApprovalInfoCreds
import com.lorbera.driverapp.models.requests.CustomerApprovalOtpVerificationCreds
import com.lorbera.driverapp.models.requests.DriverLocationPointsUpdateCreds
import com.lorbera.driverapp.models.requests.DriverStateCreds
import com.lorbera.driverapp.models.requests.DriverVerificationsDetailsCreds
import com.lorbera.driverapp.models.requests.FcmTokenCreds
import com.lorbera.driverapp.models.requests.HomeItemCreds
import com.lorbera.driverapp.models.requests.LocalOpsContactCreds
import com.lorbera.driverapp.models.requests.SelfieUploadCreds
import com.lorbera.driverapp.models.requests.TripKmBillingCreds
import com.lorbera.driverapp.models.responses.BookingHistoryResponse
import com.lorbera.driverapp.models.responses.BookingResponse
import com.lorbera.driverapp.models.responses.CustomerApprovalInfoResponse
import com.lorbera.driverapp.models.responses.CustomerApprovalOtpVerificationResponse
import com.lorbera.driverapp.models.responses.DriverLocationPointsUpdateResponse
import com.lorbera.driverapp.models.responses.DriverStateResponse
import com.lorbera.driverapp.models.responses.DriverVerificationsDetailsResponse
import com.lorbera.driverapp.models.responses.HomeItemResponse
import com.lorbera.driverapp.models.responses.LocalOpsContactResponse
import com.lorbera.driverapp.models.responses.TripBillingResponse
import com.lorbera.driverapp.models.responses.TripVisualInstructionResponse
import com.lorbera.driverapp.models.responses.UploadSuccessResponse

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The JSON calls to the driver API. Each request names its action in the body; urlExtra is the
 * "<bid>&ts=<ms>" tail that NewUtils.getExtraUrl builds, sent as the encoded bid query.
 */
interface LorberaAPI {

    @POST("driver_app/driver_api.php")
    fun getHomeItem(@Query(value = "bid", encoded = true) urlExtra: String, @Body creds: HomeItemCreds): Call<HomeItemResponse>

    @POST("driver_app/driver_api.php")
    fun getBooking(@Body creds: BookingCreds, @Query(value = "bid", encoded = true) urlExtra: String): Call<BookingResponse>

    @POST("driver_app/driver_api.php")
    fun postFcmToken(@Body creds: FcmTokenCreds, @Query(value = "bid", encoded = true) urlExtra: String): Call<String>

    @POST("driver_app/driver_api.php")
    fun postDriverVerificationsDetails(@Body creds: DriverVerificationsDetailsCreds, @Query(value = "bid", encoded = true) urlExtra: String): Call<DriverVerificationsDetailsResponse>

    @POST("driver_app/driver_api.php")
    fun postDriverState(@Body creds: DriverStateCreds, @Query(value = "bid", encoded = true) urlExtra: String): Call<DriverStateResponse>

    @POST("driver_app/driver_api.php")
    fun postDriverLocationPointsUpdate(@Body creds: DriverLocationPointsUpdateCreds, @Query(value = "bid", encoded = true) urlExtra: String): Call<DriverLocationPointsUpdateResponse>

    @POST("driver_app/driver_api.php")
    fun postCustomerApprovalInfo(@Body creds: CustomerApprovalInfoCreds, @Query(value = "bid", encoded = true) urlExtra: String): Call<CustomerApprovalInfoResponse>

    @POST("driver_app/driver_api.php")
    fun getCustomerApprovalOtpVerify(@Body creds: CustomerApprovalOtpVerificationCreds, @Query(value = "bid", encoded = true) urlExtra: String): Call<CustomerApprovalOtpVerificationResponse>

    @POST("driver_app/driver_api.php")
    suspend fun getBillOnEnteredKm(@Body creds: TripKmBillingCreds, @Query(value = "bid", encoded = true) urlExtra: String): Response<TripBillingResponse>

    @POST("driver_app/driver_api.php")
    suspend fun getBookingHistory(@Body creds: BookingHistoryCreds, @Query(value = "bid", encoded = true) urlExtra: String?): Response<BookingHistoryResponse>

    @POST("driver_app/driver_api.php")
    suspend fun getLocalOpsContactDetails(@Body creds: LocalOpsContactCreds, @Query(value = "bid", encoded = true) urlExtra: String?): Response<LocalOpsContactResponse>

    @POST("driver_app/driver_api.php")
    suspend fun uploadSelfieSanitizerImage(@Body creds: SelfieUploadCreds, @Query(value = "bid", encoded = true) urlExtra: String): Response<UploadSuccessResponse>

    @GET("driver_app/driver_api.php?action_no=37")
    suspend fun getVisualInstructionData(@Query(value = "bid", encoded = true) urlExtra: String): Response<TripVisualInstructionResponse>
}
