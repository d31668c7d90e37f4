/*
 * Gson target that captures only the "messsage" key of the photo upload resultset, and it exposes
 * no accessor.
 */
package com.lorbera.model;

import com.google.gson.annotations.SerializedName;

public class OnTripDriverPhotoResultset {

    @SerializedName("messsage")
    private String messsage;

}
