/*
 * Retrofit callback for a driver selfie upload that logs each outcome and forwards it to an
 * OnDriverSelfieUploadCallback.
 */
package com.lorbera.net.api

import android.util.Log

import com.lorbera.model.OnTripDriverPhotoResponse
import com.lorbera.utils.AppLogger
import com.lorbera.utils.OnDriverSelfieUploadCallback

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelfieUploadCallback internal constructor(private val callback: OnDriverSelfieUploadCallback) : Callback<OnTripDriverPhotoResponse?> {
    /**
     * Retrofit calls this for every HTTP response, error codes included, so the listener may get a
     * null body.
     */
    override fun onResponse(call: Call<OnTripDriverPhotoResponse?>, response: Response<OnTripDriverPhotoResponse?>) {
        Log.d("TAG", "Add car response : " + response.body())
        callback.onSelfieUploadSuccess(call, response)
    }

    /**
     * Runs on network or conversion failure; logs to Logcat and AppLogger before notifying the
     * listener.
     */
    override fun onFailure(call: Call<OnTripDriverPhotoResponse?>, t: Throwable) {
        Log.d("TAG", "Add car response error :" + t.message)
        AppLogger.LOG.error("Add car response error :" + t.message)
        callback.onSelfieUploadFailed(call, t)
    }
}
