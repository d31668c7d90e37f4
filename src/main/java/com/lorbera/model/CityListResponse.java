/*
 * Wraps the resultset JSON array as a list of CityListItems, exposed through a single getter.
 */
package com.lorbera.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityListResponse {

    @Expose
    @SerializedName("resultset")
    private List<CityListItems> cityListItems = null;

    public CityListResponse(List<CityListItems> cityListItems) {
        this.cityListItems = cityListItems;
    }

    /**
     * Returns the stored reference itself, so callers share the list and may see null.
     */
    public List<CityListItems> getCityListItems() {
        return cityListItems;
    }
}
