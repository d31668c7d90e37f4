package com.lorbera.db.room.fcm_unsend_location;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A location the server did not receive, kept until it can be sent again.
 */
@Entity
public class UnsendLocation {

    @PrimaryKey(autoGenerate = true)
    private int id;

    private String booking_id;

    private String mobile_no;

    private String client_datetime;

    private String lat;

    private String longitude;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBooking_id() {
        return booking_id;
    }

    public void setBooking_id(String booking_id) {
        this.booking_id = booking_id;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getClient_datetime() {
        return client_datetime;
    }

    public void setClient_datetime(String client_datetime) {
        this.client_datetime = client_datetime;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

}
