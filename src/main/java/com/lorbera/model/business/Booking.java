package com.lorbera.model.business;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.lorbera.db.BookingDAO;
import com.lorbera.net.SingleHttpResponse;

/**
 * A booking as the server sends it (Gson, snake_case keys) and as the booking table stores it.
 * status is the local BookingType name.
 */
@DatabaseTable(tableName = "booking", daoClass = BookingDAO.class)
public final class Booking {

    @SerializedName("booking_id")
    @DatabaseField(id = true)
    private String booking_id;

    @DatabaseField
    private String status;

    @SerializedName("allocation_type")
    @DatabaseField
    private String allocation_type;

    @SerializedName("arrival")
    @DatabaseField
    private String arrival;

    @SerializedName("base_km_rate")
    @DatabaseField
    private String base_km_rate;

    @SerializedName("bill_number")
    @DatabaseField
    private String bill_number;

    @SerializedName("billing_url")
    @DatabaseField
    private String billing_url;

    @SerializedName("booking_date")
    @DatabaseField
    private String booking_date;

    @SerializedName("booking_status")
    @DatabaseField
    private String booking_status;

    @SerializedName("booking_time")
    @DatabaseField
    private String booking_time;

    @SerializedName("cab_class")
    @DatabaseField
    private String cab_class;

    @SerializedName("car_type")
    @DatabaseField
    private String car_type;

    @SerializedName("cashtocollect")
    @DatabaseField
    private String cashtocollect;

    @SerializedName("corporate_name")
    @DatabaseField
    private String corporate_name;

    @SerializedName("cost_to_us")
    @DatabaseField
    private String cost_to_us;

    @SerializedName("customer_email")
    @DatabaseField
    private String customer_email;

    @SerializedName("customer_name")
    @DatabaseField
    private String customer_name;

    @SerializedName("customer_phone")
    @DatabaseField
    private String customer_phone;

    @SerializedName("driver_name")
    @DatabaseField
    private String driver_name;

    @SerializedName("driver_night_allowance")
    @DatabaseField
    private String driver_night_allowance;

    @SerializedName("driver_number")
    @DatabaseField
    private String driver_number;

    @SerializedName("drop_location")
    @DatabaseField
    private String drop_location;

    @SerializedName("extra_kilometer_rate")
    @DatabaseField
    private String extra_kilometer_rate;

    @SerializedName("itinerary")
    @DatabaseField
    private String itinerary;

    @SerializedName("last_updated_at")
    @DatabaseField
    private String last_updated_at;

    @SerializedName("local_office_comments")
    @DatabaseField
    private String local_office_comments;

    @SerializedName("locality")
    @DatabaseField
    private String locality;

    @SerializedName("num_hrs")
    @DatabaseField
    private String num_hrs;

    @SerializedName("payment_method")
    @DatabaseField
    private String payment_method;

    @SerializedName("ops_number")
    @DatabaseField
    private String ops_number;

    @SerializedName("pick_city")
    @DatabaseField
    private String pick_city;

    @SerializedName("pick_loc")
    @DatabaseField
    private String pick_loc;

    @SerializedName("pickup_lat")
    @DatabaseField
    private String pickup_lat;

    @SerializedName("pickup_lon")
    @DatabaseField
    private String pickup_lon;

    @SerializedName("pickup_station")
    @DatabaseField
    private String pickup_station;

    @SerializedName("profit_and_loss")
    @DatabaseField
    private String profit_and_loss;

    @SerializedName("profit_loss_percent")
    @DatabaseField
    private String profit_loss_percent;

    @SerializedName("rate_extra_hour")
    @DatabaseField
    private String rate_extra_hour;

    @SerializedName("region")
    @DatabaseField
    private String region;

    @SerializedName("start_reg")
    @DatabaseField
    private String start_reg;

    @SerializedName("start_time")
    @DatabaseField
    private String start_time;

    @SerializedName("total_amt")
    @DatabaseField
    private String total_amt;

    @SerializedName("total_tax")
    @DatabaseField
    private String total_tax;

    @SerializedName("transfer_direction")
    @DatabaseField
    private String transfer_direction;

    @SerializedName("trip_end_date")
    @DatabaseField
    private String trip_end_date;

    @SerializedName("trip_km")
    @DatabaseField
    private int trip_km;

    @SerializedName("trip_running_status")
    @DatabaseField
    private String trip_running_status;

    @SerializedName("trip_start_date")
    @DatabaseField
    private String trip_start_date;

    @SerializedName("trip_sub_type_id")
    @DatabaseField
    private String trip_sub_type_id;

    @SerializedName("trip_type")
    @DatabaseField
    private String trip_type;

    @SerializedName("trip_type_id")
    @DatabaseField
    private String trip_type_id;

    @SerializedName("usertype")
    @DatabaseField
    private String usertype;

    @SerializedName("vendor_id")
    @DatabaseField
    private String vendor_id;

    @SerializedName("vendor_name")
    @DatabaseField
    private String vendor_name;

    @SerializedName("vendor_number")
    @DatabaseField
    private String vendor_number;

    @SerializedName("maximum_reached_allowded_km")
    @DatabaseField
    private String maximum_reached_allowded_km;

    @SerializedName("num_days")
    @DatabaseField
    private int num_days;

    @SerializedName("flag_guide_driver")
    @DatabaseField
    private int flag_guide_driver;

    @SerializedName("trip_start_trip_flag")
    @DatabaseField
    private int trip_start_trip_flag;

    @SerializedName("tax_parking_receipt_upload")
    @DatabaseField
    private int tax_parking_receipt_upload;

    @SerializedName("corporate_flag")
    @DatabaseField
    private Integer corporate_flag;

    @SerializedName("premium_booking_flag")
    @DatabaseField
    private Integer premium_booking_flag;

    @SerializedName("customer_otp_confirm")
    @DatabaseField
    private Integer customer_otp_confirm;

    @SerializedName("parking_visibility")
    @DatabaseField
    private Integer parking_visibility;

    @SerializedName("statetax_visibility")
    @DatabaseField
    private Integer statetax_visibility;

    @SerializedName("toll_visibility")
    @DatabaseField
    private Integer toll_visibility;

    @SerializedName("nightallowance_visibility")
    @DatabaseField
    private Integer nightallowance_visibility;

    @SerializedName("max_nightallowance")
    @DatabaseField
    private Integer max_nightallowance;

    @SerializedName("map_update_firebase")
    @DatabaseField
    private Integer map_update_firebase;

    @SerializedName("exact_pickup_lat")
    @DatabaseField
    private String exact_pickup_lat;

    @SerializedName("exact_pickup_long")
    @DatabaseField
    private String exact_pickup_long;

    @SerializedName("exact_drop_off_lat")
    @DatabaseField
    private String exact_drop_off_lat;

    @SerializedName("exact_drop_off_long")
    @DatabaseField
    private String exact_drop_off_long;

    @SerializedName("driver_allowance")
    @DatabaseField
    private String driver_allowance;

    @SerializedName("package_kms")
    @DatabaseField
    private String package_kms;

    @SerializedName("type_booking")
    @DatabaseField
    private String type_booking;

    @SerializedName("vip_booking")
    @DatabaseField
    private Integer vip_booking;

    @SerializedName("bill_flag")
    @DatabaseField
    private Integer bill_flag;

    @SerializedName("billing_summary")
    private SingleHttpResponse billing_summary;

    public String getBooking_id() {
        return booking_id;
    }

    public String getArrival() {
        return arrival;
    }

    public String getBill_number() {
        return bill_number;
    }

    public String getBilling_url() {
        return billing_url;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getCashtocollect() {
        return cashtocollect;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_night_allowance() {
        return driver_night_allowance;
    }

    public String getDriver_number() {
        return driver_number;
    }

    public String getDrop_location() {
        return drop_location;
    }

    public String getExtra_kilometer_rate() {
        return extra_kilometer_rate;
    }

    public String getItinerary() {
        return itinerary;
    }

    public String getLocality() {
        return locality;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getOps_number() {
        return ops_number;
    }

    public String getPick_city() {
        return pick_city;
    }

    public String getPick_loc() {
        return pick_loc;
    }

    public String getPickup_lat() {
        return pickup_lat;
    }

    public String getPickup_lon() {
        return pickup_lon;
    }

    public String getRate_extra_hour() {
        return rate_extra_hour;
    }

    public String getRegion() {
        return region;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTotal_amt() {
        return total_amt;
    }

    public String getTrip_end_date() {
        return trip_end_date;
    }

    public int getTrip_km() {
        return trip_km;
    }

    public String getTrip_start_date() {
        return trip_start_date;
    }

    public String getTrip_type() {
        return trip_type;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public String getVendor_number() {
        return vendor_number;
    }

    public String getDroplocation() {
        return drop_location;
    }

    public String getbooking_status() {
        return booking_status;
    }

    public String getrunning_status() {
        return trip_running_status;
    }

    public int getNum_days() {
        return num_days;
    }

    public int getFlag_guide_driver() {
        return flag_guide_driver;
    }

    public int getTrip_start_trip_flag() {
        return trip_start_trip_flag;
    }

    public Integer getCustomer_otp_confirm() {
        return customer_otp_confirm;
    }

    public Integer getParking_visibility() {
        return parking_visibility;
    }

    public Integer getStatetax_visibility() {
        return statetax_visibility;
    }

    public Integer getToll_visibility() {
        return toll_visibility;
    }

    public Integer getNightallowance_visibility() {
        return nightallowance_visibility;
    }

    public Integer getMax_nightallowance() {
        return max_nightallowance;
    }

    public String getExactPickup_lat() {
        return exact_pickup_lat;
    }

    public String getExactPickup_long() {
        return exact_pickup_long;
    }

    public boolean isVipBooking() {
        return vip_booking != null && vip_booking == 1;
    }

    /**
     * A booking is billed once it carries a bill number.
     */
    public boolean hasBillingCompleted() {
        return bill_number != null && !bill_number.trim().isEmpty();
    }

    public SingleHttpResponse getBillingSummary() {
        return billing_summary;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "Booking{booking_id=" + booking_id + ", status=" + status + ", booking_status=" + booking_status
                + ", trip_running_status=" + trip_running_status + ", trip_start_date=" + trip_start_date
                + ", start_time=" + start_time + ", num_days=" + num_days + ", bill_number=" + bill_number + "}";
    }
}
