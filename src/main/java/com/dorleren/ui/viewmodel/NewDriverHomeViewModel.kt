package com.dorleren.ui.viewmodel

import android.content.Context
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lorbera.driverapp.models.entities.HomeItemRow
import com.lorbera.driverapp.models.responses.BookingResponse
import com.lorbera.driverapp.models.responses.DriverVerificationsDetailsResponse
import com.lorbera.driverapp.models.responses.HomeItemResponse
import com.lorbera.model.UserOtpToken
import com.lorbera.utils.AppLogger.LOG
import com.dorleren.data.DriverHomeFragmentRepo
import com.dorleren.ui.listners.GetBookingAPIListener
import com.dorleren.ui.listners.HomeItemApiListener
import com.dorleren.ui.listners.IOnDriverHomeHandler
import com.dorleren.ui.listners.IOnDriverHomeListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * State and API calls of the driver home screen. Taps go to the screen through
 * IOnDriverHomeListener; API results are posted to LiveData. A failure message of null means the
 * request never got an answer (slow or no network), any other message is the server's error.
 */
class NewDriverHomeViewModel : ViewModel(), IOnDriverHomeHandler, HomeItemApiListener,
    GetBookingAPIListener {
    private lateinit var iOnDriverHomeListener: IOnDriverHomeListener
    val assignedTripCount = ObservableField(0)
    val upcomingTripCount = ObservableField(0)
    val newBusinessCount = ObservableField(0)
    val newBusinessLayoutVisibility = ObservableField(View.GONE)
    val partnerRequestLayoutVisibility = ObservableField(View.GONE)
    val upcomingTripLayoutVisibility = ObservableField(View.VISIBLE)
    val unSupportedAndroidDeviceErrorVisibility = ObservableField(View.GONE)
    val driverName = ObservableField("")
    var homeItemList: List<HomeItemRow>? = null
    val getBookingSuccessLiveData = MutableLiveData<BookingResponse>()
    val getBookingFailureLiveData = MutableLiveData<String?>()
    val getHomeItemSuccessLiveData = MutableLiveData<HomeItemResponse>()
    val getHomeItemFailureLiveData = MutableLiveData<String?>()
    val verifyDriverDetailsSuccessLiveData = MutableLiveData<DriverVerificationsDetailsResponse>()
    val verifyDriverDetailsFailureLiveData = MutableLiveData<String?>()

    fun setIOnDriverHomeListener(listener: IOnDriverHomeListener) {
        iOnDriverHomeListener = listener
    }

    fun postFcmToken(context: Context) {
        DriverHomeFragmentRepo.postFcmToken(context).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                LOG.info("NewDriverHomeViewModel postFcmToken " + response.code() + " " + response.body())
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                LOG.info("NewDriverHomeViewModel postFcmToken onFailure " + t.message)
            }
        })
    }

    fun getHomeItem(context: Context) {
        DriverHomeFragmentRepo.getHomeItems(context, this)
    }

    fun getBooking(context: Context, token: UserOtpToken, bookingId: String) {
        DriverHomeFragmentRepo.getBooking(context, token, bookingId, this)
    }

    fun verifyDriverDetails(
        context: Context,
        bookingId: String,
        carResponse: String,
        carNumber: String,
        driverResponse: String,
        driverName: String,
        driverNumber: String
    ) {
        DriverHomeFragmentRepo.postDriverVerificationsDetails(
            context, bookingId, carResponse, carNumber, driverResponse, driverName, driverNumber, this
        )
    }

    /** Context 1 of the home items holds the assigned bookings' ids. */
    override fun onAssignedTripLayoutClick() {
        iOnDriverHomeListener.newTripTask(homeItemList?.firstOrNull { it.context == 1 }?.ids)
    }

    override fun onNewBusinessLayoutClick() {
        iOnDriverHomeListener.openNewBusinessUrlWebview()
    }

    override fun onPartnerRequestLayoutClick() {
        iOnDriverHomeListener.openPartnerUrlWebview()
    }

    override fun onUpcomingTripLayoutClick() {
        iOnDriverHomeListener.onUpcomingTripLayoutClick()
    }

    override fun onReportButtonclick() {
        iOnDriverHomeListener.reportIssue()
    }

    override fun onHomeItemSuccessApiListener(response: HomeItemResponse) {
        getHomeItemSuccessLiveData.postValue(response)
    }

    override fun onHomeItemFailedApiListener(error: Response<HomeItemResponse>?, throwable: Throwable?) {
        getHomeItemFailureLiveData.postValue(if (throwable != null) null else "HTTP " + error?.code())
    }

    override fun onPostDriverVerificationsDetailsSuccessResponse(response: DriverVerificationsDetailsResponse) {
        verifyDriverDetailsSuccessLiveData.postValue(response)
    }

    override fun onPostDriverVerificationsDetailsFailureResponse(
        error: Response<DriverVerificationsDetailsResponse>?,
        t: Throwable?
    ) {
        verifyDriverDetailsFailureLiveData.postValue(if (t != null) null else "HTTP " + error?.code())
    }

    override fun onBookingApiSuccessResponse(response: BookingResponse) {
        getBookingSuccessLiveData.postValue(response)
    }

    override fun onBookingApiFailureResponse(t: Throwable?) {
        getBookingFailureLiveData.postValue(if (t != null) null else "HTTP error")
    }
}
