/*
 * Sends the encoded driver and sanitizer photos with their timestamps in one request through a
 * single LorberaAPI built from LorberaClient().api_live. The suspend call returns the raw Retrofit
 * Response for the caller to inspect.
 */
package com.dorleren.data

import com.lorbera.driverapp.LorberaClient
import com.lorbera.driverapp.models.requests.SelfieUploadCreds
import com.lorbera.driverapp.models.responses.UploadSuccessResponse
import com.lorbera.driverapp.services.LorberaAPI
import com.dorleren.utils.NewUtils

import retrofit2.Response

object DriverCameraUploadRepo {

    val api: LorberaAPI = LorberaClient().api_live

    //---------Call api
    suspend fun uploadDriverPhotos(mActionNo: String,
                                   bookinId:String?,
                                   mToken: String?,
                                   driverPhotoEncoded:String,
                                   sanitizerPhotoEncoded:String,
                                   driverPhTimeStamp:String,
                                   sanitizerPhTimeStamp:String
    ): Response<UploadSuccessResponse> {
        // SelfieUploadCreds takes the token before the booking id, the reverse of this function's
        // parameter order. The extra URL is built from a fixed path, the booking id (or "0" when
        // it is null) and the action name.
        return api.uploadSelfieSanitizerImage(SelfieUploadCreds(mActionNo,
            mToken, bookinId,
            driverPhotoEncoded, sanitizerPhotoEncoded, driverPhTimeStamp, sanitizerPhTimeStamp), NewUtils.getExtraUrl("/driver_app/driver_api.php",bookinId?:"0", "uploadDriverPhotos"))
    }

}
