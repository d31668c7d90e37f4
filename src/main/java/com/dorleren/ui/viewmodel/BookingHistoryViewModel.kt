/*
 * Loads the driver's booking history through BookingHistoryRepo and publishes it as LiveData.
 * getBookingHistoryData runs the request in a viewModelScope coroutine, so clearing the ViewModel
 * cancels it. A non-null body is posted to historyData, and an exception from the coroutine is
 * routed by coroutineExceptionHanlder into bookingHistoryException for observers to show.
 */
package com.dorleren.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorbera.driverapp.models.responses.BookingHistoryResponse
import com.lorbera.utils.AppLogger
import com.dorleren.data.BookingHistoryRepo
import com.dorleren.utils.NewUtils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class BookingHistoryViewModel : ViewModel() {

    private val _bookingHistory = MutableLiveData<BookingHistoryResponse>()
    val historyData : LiveData<BookingHistoryResponse> = _bookingHistory

    private val _bookingHistoryException = MutableLiveData<Throwable>()
    val bookingHistoryException : MutableLiveData<Throwable> = _bookingHistoryException

    fun getBookingHistoryData(mAction_no: String, mMobile_no: String, mToken: String?) {
        // Uncaught exceptions from the repository call go to the handler instead of crashing the
        // app. CancellationException is not passed to the handler, so a cancelled request leaves
        // both LiveData unchanged.
        viewModelScope.launch(coroutineExceptionHanlder) {
            AppLogger.LOG.info("Booking history params  ${mMobile_no}, $mAction_no")
            val extraUrlSendService = NewUtils.getExtraUrl("/driver_app/driver_api.php", "0", "getBookingHistoryData")
            val response = BookingHistoryRepo.getBookingHistoryData(mAction_no,mMobile_no,mToken,extraUrlSendService)
            val historyData = response.body()
            // Retrofit's body() is null for a non-2xx response, and then neither LiveData changes,
            // so observers see no update.
            historyData?.let {
                AppLogger.LOG.info("Booking history result  ${it.statusCode}, ${it.rows}")
                _bookingHistory.postValue(it)
            }
        }
    }

    /**
     * Posts with postValue because the handler may run off the main thread, where setValue would
     * throw.
     */
    val coroutineExceptionHanlder: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _bookingHistoryException.postValue(exception)
        }
    }
}
