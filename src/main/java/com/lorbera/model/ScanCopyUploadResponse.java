/*
 * Gson-mapped reply to a scan copy upload. JSON status_description and status_details are read
 * into description and detail, next to the numeric status_code. The constructor takes description
 * first and status_code second, which differs from the field order.
 */
package com.lorbera.model;

import com.google.gson.annotations.SerializedName;

public class ScanCopyUploadResponse {

    @SerializedName("status_code")
    private int status_code;
    @SerializedName("status_description")
    private String description;
    @SerializedName("status_details")
    private String detail;

    public ScanCopyUploadResponse(String description, int status_code, String detail) {
        this.description = description;
        this.status_code = status_code;
        this.detail = detail;
    }

    public String getDescription() {
        return description;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getDetail() {
        return detail;
    }
}
