/*
 * Holds the boolean that Gson reads from the resultset key of a response, reported through
 * isExist.
 */
package com.lorbera.model;

import com.google.gson.annotations.SerializedName;

public class MobileNumExistItem {

    @SerializedName("resultset")
    private boolean isExist;

    public MobileNumExistItem(boolean isExist) {
        this.isExist = isExist;
    }

    public boolean isExist() {
        return isExist;
    }


}
