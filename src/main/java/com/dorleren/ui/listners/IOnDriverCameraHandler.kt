/*
 * Click callbacks for the driver selfie and car photo capture screens.
 */
package com.dorleren.ui.listners

interface IOnDriverCameraHandler {
    fun onDriverSelfiePhotoClick()
    fun onDriverSelfieFragmentSubmitButtonClick()
    fun onDriverCarPhotoFragmentNextButtonClick()
    fun onDriverCarPhotoClick()
}
