/*
 * Fetches a trip's visual-instruction data and publishes it through LiveData. A caller invokes
 * getTripVisualInstrcData, which launches a coroutine in viewModelScope, builds the request URL,
 * calls VisualInstructionRepo and posts a non-null response body to tripVIData. An exception
 * thrown inside that coroutine reaches coroutineExceptionHanlder, which posts it to
 * tripVIException, so observers watch both streams.
 */
package com.dorleren.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorbera.driverapp.models.responses.TripVisualInstructionResponse
import com.lorbera.utils.AppLogger
import com.dorleren.data.VisualInstructionRepo
import com.dorleren.utils.NewUtils

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class TripVisualInstructionViewModel : ViewModel() {
    private val _visualInstructionData: MutableLiveData<TripVisualInstructionResponse> =
        MutableLiveData()
    val tripVIData: LiveData<TripVisualInstructionResponse> = _visualInstructionData

    private val _tripVIException: MutableLiveData<Throwable> = MutableLiveData()
    val tripVIException: MutableLiveData<Throwable> = _tripVIException

    /**
     * Attached to the launched coroutine so an uncaught failure becomes a value observers can
     * react to; postValue lets it run on any thread.
     */
    val coroutineExceptionHanlder: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                _tripVIException.postValue(exception)
            }
        }

    fun getTripVisualInstrcData() {
        viewModelScope.launch(coroutineExceptionHanlder) {
            val finalUrl =
                NewUtils.getExtraUrl(
                    "/driver_app/driver_api.php?action_no=37",
                    "0",
                    "getVisualInstData"
                )

            val result = VisualInstructionRepo.getVisualInstData(finalUrl)
            val newResult = result.body()
            // A null body posts nothing to either stream, so observers see no update at all.
            if (newResult != null) {
                AppLogger.LOG.info("visual instruction result  $newResult")
                _visualInstructionData.postValue(newResult)
            }

        }

    }


}
