/*
 * Gson-mapped reply to the driver photo upload, keyed by status, resultset, error_code and
 * error_message. One constructor builds a success form carrying a resultset, and the other builds
 * an error form carrying the two codes.
 */
package com.lorbera.model;

import com.google.gson.annotations.SerializedName;

public class OnTripDriverPhotoResponse {

    @SerializedName("status")
    private boolean status;
    @SerializedName("resultset")
    private OnTripDriverPhotoResultset resultset;
    @SerializedName("error_code")
    private int error_code;
    @SerializedName("error_message")
    private int error_message;

    public OnTripDriverPhotoResponse(boolean status, OnTripDriverPhotoResultset resultset) {
        this.status = status;
        this.resultset = resultset;
    }

    /**
     * Here resultset stays null, so code reading getResultset on an error response must check for
     * null. In the success constructor, the two error fields stay 0 instead.
     */
    public OnTripDriverPhotoResponse(boolean status, int error_code, int error_message) {
        this.status = status;
        this.error_code = error_code;
        this.error_message = error_message;
    }

    public boolean isStatus() {
        return status;
    }

    public OnTripDriverPhotoResultset getResultset() {
        return resultset;
    }

    public int getError_code() {
        return error_code;
    }

    public int getError_message() {
        return error_message;
    }
}
