package com.lorbera.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityListItems {

    @Expose
    @SerializedName("city_name")
    private String city_name;

    @Expose
    @SerializedName("city_id")
    private String city_id;

    public String getCity_name() {
        return city_name;
    }

    public String getCity_id() {
        return city_id;
    }
}
