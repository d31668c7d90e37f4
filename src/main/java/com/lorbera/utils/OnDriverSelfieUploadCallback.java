/*
 * Callback contract that reports a driver photo upload's outcome, along with the Retrofit call
 * that produced it.
 */
package com.lorbera.utils;

import com.lorbera.model.OnTripDriverPhotoResponse;

import retrofit2.Call;
import retrofit2.Response;

public interface OnDriverSelfieUploadCallback {

    void onSelfieUploadSuccess(Call<OnTripDriverPhotoResponse> call,
                              Response<OnTripDriverPhotoResponse> response);

    /**
     * The failure path receives the Throwable in place of a response object.
     */
    void onSelfieUploadFailed(Call<OnTripDriverPhotoResponse> call, Throwable t);
}
