/*
 * Builds the billing requests for a booking against the same driver endpoint: the bill for entered
 * kilometres, the customer approval details and the check of the customer's approval OTP. None of
 * the methods takes a listener or logs. getKmBilled suspends and returns the Response, while the
 * other two return an unstarted Call that the caller must execute or enqueue. getKmBilled takes
 * every field, token included, from the caller's map, whereas the approval methods read token and
 * phone from stored token data.
 */
package com.dorleren.data

import android.content.Context

import com.lorbera.driverapp.LorberaClient
import com.lorbera.driverapp.models.requests.CustomerApprovalInfoCreds
import com.lorbera.driverapp.models.requests.CustomerApprovalOtpVerificationCreds
import com.lorbera.driverapp.models.requests.TripKmBillingCreds
import com.lorbera.driverapp.models.responses.CustomerApprovalInfoResponse
import com.lorbera.driverapp.models.responses.CustomerApprovalOtpVerificationResponse
import com.lorbera.driverapp.models.responses.TripBillingResponse
import com.lorbera.driverapp.services.LorberaAPI
import com.lorbera.utils.AppConstants
import com.dorleren.utils.NewUtils

import java.util.HashMap

import retrofit2.Call
import retrofit2.Response

object TripBillingRepo {
    /**
     * A single client instance, created on first use of the object and shared by all three
     * methods.
     */
    val api:LorberaAPI = LorberaClient().api_live

    /**
     * Each field is read by key from the map, and a missing key gives null for that field. A map
     * without "booking_id" puts null in the credentials but builds the URL with "0" instead. The
     * Response is returned without checking isSuccessful, so the caller must handle error
     * statuses.
     */
    suspend fun getKmBilled(kmEntryMap: HashMap<String, String>): Response<TripBillingResponse> {

        val bookingId = kmEntryMap["booking_id"]
        val creds = TripKmBillingCreds(
            kmEntryMap["action_no"],
            kmEntryMap["msg"],
            kmEntryMap["parking_total"],
            kmEntryMap["toll_total"],
            kmEntryMap["state_tax_total"],
            kmEntryMap["driver_night_allowance_count"],
            kmEntryMap["latitude"],
            kmEntryMap["longitude"],
            kmEntryMap["token"],
            bookingId,
            kmEntryMap["mobile_no"],
            kmEntryMap["play_store_email_id"],
            kmEntryMap["dest"],
            kmEntryMap["db_version"],
            kmEntryMap["av"],
            kmEntryMap["client_datetime"],
            kmEntryMap["transmitted_bytes"],
            kmEntryMap["udid"],
            kmEntryMap["send"],
            kmEntryMap["total_distance_travelled"]
        )
        return api.getBillOnEnteredKm(
            creds,
            NewUtils.getExtraUrl(
                "/driver_app/driver_api.php",
                bookingId ?: "0",
                "getBillOnEnteredKm"
            )
        )
    }

    /**
     * Returns the Call without sending it. The amounts are passed through as the strings given,
     * unchecked, together with a fixed action number.
     */
    fun postCustomerApprovalInfo(
        context: Context,
        totalKm:String,
        nightAllowance:String,
        parkingCharges:String,
        tollTax:String,
        stateTax:String,
        bookingId:String
    ): Call<CustomerApprovalInfoResponse> {
        // Null token data gives an empty token and phone rather than an error.
        val driverTokenData = AppConstants.getToken(context)
        return api.postCustomerApprovalInfo(
            CustomerApprovalInfoCreds(
                actionNo = "38",
                token = driverTokenData?.token ?: "",
                mobileNo = driverTokenData?.phone ?: "",
                totalKm = totalKm,
                nightAllowance = nightAllowance,
                parkingCharge = parkingCharges,
                tollTax = tollTax,
                stateTax = stateTax,
                bookingId = bookingId
            ),
            NewUtils.getExtraUrl(
                "/driver_app/driver_api.php",
               bookingId,
                "postCustomerApprovalInfo"
            )
        )
    }

    /**
     * Works like postCustomerApprovalInfo but carries the OTP entered for billing approval.
     * Nothing is sent until the returned Call runs.
     */
    fun getCustomerApprovalOtpVerify(context:Context,bookingId :String,billingOTP:String): Call<CustomerApprovalOtpVerificationResponse> {
        val driverTokenData = AppConstants.getToken(context)
        return api.getCustomerApprovalOtpVerify(
            CustomerApprovalOtpVerificationCreds(
                actionNo = "39",
                token = driverTokenData?.token ?: "",
                mobileNo = driverTokenData?.phone ?: "",
                billingOTP = billingOTP,
                bookingId = bookingId
            ),
            NewUtils.getExtraUrl(
                "/driver_app/driver_api.php",
                bookingId,
                "getCustomerApprovalOtpVerify"
            )
        )
    }


}
