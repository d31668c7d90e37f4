/*
 * Holds the fields of a JSON reply from the server. Each annotated field is matched by Gson to the
 * JSON key named in its SerializedName annotation, and the unannotated jwt field is matched by its
 * own name. Callers read status codes, status text, booking details, driver and vendor identifiers
 * and several flags through getters. Only the status code and the billing screen message can be
 * changed after parsing. Subclasses add the parts of composite or billing replies. ResponseHandler
 * uses getStatusCode to decide how to handle each reply and its nested item replies.
 */
package com.lorbera.net;

import com.google.gson.annotations.SerializedName;
import com.lorbera.model.business.Booking;

public class HttpResponse {

    /**
     * Compared by ResponseHandler with APIStatusCodes values and with literal codes such as 805 or
     * 809. getBillSummary copies the outer reply's code into the nested billing summary through
     * setStatusCode.
     */
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("ll_events_batch_id")
    private String batch_id;
    @SerializedName("status")
    private String status;
    /**
     * When a nested critical-event reply carries this key, ResponseHandler copies it into the
     * shared booking session.
     */
    @SerializedName("time_key")
    private String timeKey;
    @SerializedName("status_description")
    private String statusDescription;
    @SerializedName("status_details")
    private String statusDetails;
    @SerializedName("vendor_id")
    private String vendor_id;
    @SerializedName("driver_id")
    private String homescreen_driver_id;
    @SerializedName("driver_number")
    private String homescreen_driver_number;
    @SerializedName("name_to_display")
    private String homescreen_name_to_display;
    @SerializedName("partner_request_url")
    private String partner_request_url;

    @SerializedName("km")
    private String km;
    /**
     * Nested booking object. When present, ResponseHandler stores it in the booking session and
     * checks its bill number, status and trip start fields.
     */
    @SerializedName("booking_details")
    private Booking booking_details;
    /**
     * Has no annotation, so Gson reads it from a JSON key of the same name.
     */
    private String jwt;
    @SerializedName("driver_name")
    private String driver_name;
    @SerializedName("error")
    private String error;
    @SerializedName("more_book_flag")
    private int more_bookings_flag;
    @SerializedName("action_no")
    private int actionNo;
    @SerializedName("billing_screen_msg")
    private String billing_screen_msg;
    @SerializedName("dco_flag")
    private int dco_flag;
    @SerializedName("dco_url")
    private String dco_url;
    @SerializedName("business_count")
    private String dco_business_count;
    @SerializedName("partner_request_flag")
    private int partner_request_flag;
    public final String getJwt() {
        return jwt;
    }

    public final String getDriverName(){
        return driver_name;
    }
    public String getVendorId() {
        return vendor_id;
    }

    public final int getActionNo() {
        return actionNo;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final String getStatusDescription() {
        return statusDescription;
    }

    public final String getStatusDetails() {
        return statusDetails;
    }

    public final String getStatus() {
        return status;
    }

    public final String getError() {
        return error;
    }
    public final String getTimeKey() {
        return timeKey;
    }
    public Booking getBooking_details() {
        return booking_details;
    }

   public void setBill_Screen_msg (String msg) {
       this.billing_screen_msg = msg;
   }

    public String getBill_Screen_msg () {
        return this.billing_screen_msg;
    }

    public int getDco_flag() {
        return dco_flag;
    }

    public int getMore_bookings_flag() {
        return more_bookings_flag;
    }
    public String getDco_url() {
        return dco_url;
    }

    public String getDco_business_count() {
        return dco_business_count;
    }

    public String getHomescreen_driver_id() {
        return homescreen_driver_id;
    }

    public String getHomescreen_driver_number() {
        return homescreen_driver_number;
    }

    public String getHomescreen_name_to_display() {
        return homescreen_name_to_display;
    }

    public int getPartner_request_flag() {
        return partner_request_flag;
    }

    public String getPartner_request_url() {
        return partner_request_url;
    }
}
