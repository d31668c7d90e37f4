/*
 * Top-level Gson shape of a registration reply: a status flag wrapping a RedgeResponseResultset
 * that holds the detailed fields. The constructor also lets code build one directly.
 */
package com.lorbera.model;

import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {
    @SerializedName("status")
    private boolean status;
    @SerializedName("resultset")
    private RedgeResponseResultset resultset;

    public RegistrationResponse(boolean status, RedgeResponseResultset resultset) {
        this.status = status;
        this.resultset = resultset;
    }

    public boolean isStatus() {
        return status;
    }

    public RedgeResponseResultset getResultset() {
        return resultset;
    }
}
