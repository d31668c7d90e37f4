/*
 * Backs a two-step driver photo capture screen. It holds the captured bitmaps, exposes them
 * through LiveData and data-binding fields, and forwards UI click events to an externally supplied
 * listener. Uploads run in a coroutine that posts the response to uploadImageData or any thrown
 * error to uploadImageException. iOnDriverCameraListener must be assigned before any click method
 * is called.
 */
package com.dorleren.ui.viewmodel

import android.graphics.Bitmap
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbera.driverapp.models.responses.UploadSuccessResponse
import com.dorleren.data.DriverCameraUploadRepo
import com.dorleren.ui.listners.IOnDriverCameraHandler
import com.dorleren.ui.listners.IOnDriverCameraListener
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class DriverCameraViewModel : ViewModel() ,IOnDriverCameraHandler {

    /**
     * Every click handler below dereferences this, so calling one before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var iOnDriverCameraListener: IOnDriverCameraListener
    private val _uploadImage = MutableLiveData<List<UploadSuccessResponse>>()
    /**
     * Returns the same mutable instance as the private field, so observers can also set values on
     * it.
     */
    val uploadImageData : MutableLiveData<List<UploadSuccessResponse>> get() = _uploadImage

    private val _uploadImageException = MutableLiveData<Throwable>()
    val uploadImageException : MutableLiveData<Throwable> get() = _uploadImageException

    var carFrontBitmap: Bitmap? = null
    var driverSelfieBitmap : Bitmap? = null

    val photoObjects = HashMap<String, String>()

    val driverCarPhotoLiveData = MutableLiveData<Bitmap>()
    val driverSelfieLiveData = MutableLiveData<Bitmap>()
    val progressBarVisibility = ObservableField(false)
    val errorMessageText = ObservableField<String>("")

    // Failures inside the upload coroutine are reported through uploadImageException
    val coroutineExceptionHanlder: CoroutineExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        // postValue is used because this can run off the main thread; observers get the value on
        // the main thread.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _uploadImageException.postValue(exception)
        }
    }

    fun uploadDriverImages(
        mActionNo:String,bookinId:String?,mToken:String?,
        driverPhotoEncoded:String,sanitizerPhotoEncoded:String,
        driverPhTimeStamp:String,sanitizerPhTimeStamp:String
    ){
        // Tied to viewModelScope, so the upload is cancelled when the ViewModel is cleared; errors
        // from the repo call reach the handler above.
        viewModelScope.launch(coroutineExceptionHanlder) {
            val uploadSuccessResponse = DriverCameraUploadRepo.uploadDriverPhotos(
                mActionNo,
                bookinId,
                mToken,
                driverPhotoEncoded,
                sanitizerPhotoEncoded,
                driverPhTimeStamp,
                sanitizerPhTimeStamp).body()

            // A null body posts nothing, so neither the success nor the exception observer fires.
            uploadSuccessResponse?.let {
                // The single response is wrapped in a one-element list to fit the LiveData type.
                _uploadImage.postValue(listOf(it))
            }
        }
    }

    /**
     * Each handler only delegates to the listener with the same method name.
     */
    override fun onDriverCarPhotoClick() {
        iOnDriverCameraListener.onDriverCarPhotoClick()
    }

    override fun onDriverCarPhotoFragmentNextButtonClick() {
        iOnDriverCameraListener.onDriverCarPhotoFragmentNextButtonClick()
    }

    override fun onDriverSelfiePhotoClick() {
        iOnDriverCameraListener.onDriverSelfiePhotoClick()
    }

    override fun onDriverSelfieFragmentSubmitButtonClick() {
        iOnDriverCameraListener.onDriverSelfieFragmentSubmitButtonClick()
    }
}
