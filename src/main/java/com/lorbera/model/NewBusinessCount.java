/*
 * Gson target for an object holding a count; a missing count key leaves it at 0.
 */
package com.lorbera.model;

import com.google.gson.annotations.SerializedName;

public class NewBusinessCount {
    @SerializedName("count")
    public int count;
}
