/*
 * Gson-mapped response wrapper. The resultset array becomes a list of CarType entries, and status
 * becomes the boolean returned by carTypeStatus().
 */
package com.lorbera.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarTypeResponse {
    /**
     * Stays null when the JSON has no resultset key, so callers must check getCarTypes for null
     * before iterating.
     */
    @Expose
    @SerializedName("resultset")
    private List<CarType> carTypes = null;

    //status
    @SerializedName("status")
    private boolean carTypeStatus;

    /**
     * Used by Gson; if status is absent, carTypeStatus keeps its default of false.
     */
    public CarTypeResponse(){}

    public CarTypeResponse(List<CarType> carTypes, boolean carTypeStatus) {
        this.carTypes =  carTypes;
        this.carTypeStatus = carTypeStatus;
    }

    public List<CarType> getCarTypes() {
        return carTypes;
    }

    public boolean carTypeStatus() {
        return carTypeStatus;
    }
}
