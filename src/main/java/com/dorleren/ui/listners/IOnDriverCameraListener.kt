/*
 * Declares the same four camera click callbacks as IOnDriverCameraHandler, as a separate type.
 */
package com.dorleren.ui.listners

interface IOnDriverCameraListener{
    fun onDriverSelfiePhotoClick()
    fun onDriverSelfieFragmentSubmitButtonClick()
    fun onDriverCarPhotoFragmentNextButtonClick()
    fun onDriverCarPhotoClick()
}
