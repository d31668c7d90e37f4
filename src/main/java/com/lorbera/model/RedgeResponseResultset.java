/*
 * Gson-mapped resultset of a registration reply. It carries a success flag, a message, a string
 * state_id and numeric vendor, session, car and driver ids. There is no constructor or setter, so
 * values come only from deserialization. Keys missing from the JSON leave false, null or 0.
 */
package com.lorbera.model;

import com.google.gson.annotations.SerializedName;

public class RedgeResponseResultset {

    @SerializedName("status")
    private boolean status;
    @SerializedName("message")
    private String message;
    @SerializedName("vendor_id")
    private int vendor_id;
    @SerializedName("redge_session")
    private int redge_session;
    @SerializedName("state_id")
    private String state_id;
    @SerializedName("car_id")
    private int car_id;
    @SerializedName("driver_id")
    private int driver_id;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getVendor_id() {
        return vendor_id;
    }

    public int getRedge_session() {
        return redge_session;
    }

    public String getState_id() {
        return state_id;
    }

    public int getCar_id() {
        return car_id;
    }

    public int getDriver_id() {
        return driver_id;
    }
}
