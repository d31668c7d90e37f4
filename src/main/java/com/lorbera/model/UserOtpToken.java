/*
 * Gson target for an OTP token reply. enc_otp and operator_type map to camel-case fields, while
 * expiry, phone and token rely on matching JSON names. Only phone can be set in code, and expiry
 * has no getter.
 */
package com.lorbera.model;

import com.google.gson.annotations.SerializedName;

public final class UserOtpToken {

    @SerializedName("enc_otp")
    private String encodedToken;

    private String expiry;

    @SerializedName("operator_type")
    private String operatorType;

    private String phone;

    private String token;

    public final String getToken() {
        return token;
    }

    public final String getEncodedToken() {
        return encodedToken;
    }

    public final String getOperatorType() {
        return operatorType;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setPhone(String phno) {
        this.phone = phno;
    }
}
