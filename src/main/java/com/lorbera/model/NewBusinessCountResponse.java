/*
 * Gson target for a response with a status flag, a status code and a resultset object holding the
 * count. nbCountResult stays null when resultset is absent.
 */
package com.lorbera.model;

import com.google.gson.annotations.SerializedName;

public class NewBusinessCountResponse {
    @SerializedName("status")
    public boolean nbStatus;

    @SerializedName("status_code")
    public int nbStatus_code;

    @SerializedName("resultset")
    public NewBusinessCount nbCountResult;
}
