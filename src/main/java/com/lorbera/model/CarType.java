/*
 * Gson-mapped car type entry. The JSON key car_type_id fills car_type_id and car_brand fills
 * car_name, and the no-argument constructor lets Gson create instances.
 */
package com.lorbera.model;

import com.google.gson.annotations.SerializedName;

public class CarType {

    //car_type_id
    @SerializedName("car_type_id")
    private String car_type_id;

    //car_brand
    @SerializedName("car_brand")
    private String car_name;

    public CarType(){}

    public CarType(String car_type_id, String car_name) {
        this.car_type_id = car_type_id;
        this.car_name = car_name;
    }

    public String getCar_type_id() {
        return car_type_id;
    }

    public String getCar_name() {
        return car_name;
    }
}
