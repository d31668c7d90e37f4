/*
 * Fetches local operations contact details through AppGuideRepo and exposes them to observers as
 * LiveData. getLocalOpsContactData launches a coroutine in viewModelScope, so the request is
 * cancelled if the ViewModel is cleared. A non-null response body is posted to localOpsData, while
 * an exception thrown in the coroutine goes through coroutineExceptionHanlder into
 * localOpsDataException.
 */
package com.dorleren.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorbera.driverapp.models.responses.LocalOpsContactResponse
import com.lorbera.utils.AppLogger
import com.dorleren.data.AppGuideRepo
import com.dorleren.utils.NewUtils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class AppGuideViewModel: ViewModel() {

    private val _localOpsDetails = MutableLiveData<LocalOpsContactResponse>()
    val localOpsData: LiveData<LocalOpsContactResponse> = _localOpsDetails

    private val _localOpsDetailsException = MutableLiveData<Throwable>()
    val localOpsDataException : MutableLiveData<Throwable> = _localOpsDetailsException


    fun getLocalOpsContactData(mAction_no: String, mMobile_no: String, mToken: String?) {
        // An exception escaping this block, such as a failed network call, reaches the handler
        // instead of crashing the app. A null body, which Retrofit returns for a non-2xx response,
        // posts nothing to either LiveData.
        viewModelScope.launch (coroutineExceptionHanlder){
            val extraUrlSendService = NewUtils.getExtraUrl("/driver_app/driver_api.php", "0", "getLocalOpsContactData")
            val response = AppGuideRepo.getLocalOpsContactDetails(mAction_no,mMobile_no,mToken,extraUrlSendService)
            val opsData = response.body()
            opsData?.let {
                AppLogger.LOG.info("Local Ops Contact result  ${it.statusCode}, ${it.opsContactNumbers}")
                _localOpsDetails.postValue(it)
            }
        }

    }

    /**
     * postValue is used because handleException may not run on the main thread, and setValue would
     * throw there.
     */
    val coroutineExceptionHanlder: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _localOpsDetailsException.postValue(exception)
        }
    }


}
