/*
 * Stores a manual bill entry as an ORMLite row and a Gson object: a message, latitude and
 * longitude, a client date-time and a distance travelled. All of them are kept as unparsed
 * strings. The entry is tied to a booking through setBookingId, inherited from SvTable.
 */
package com.lorbera.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.lorbera.db.ManualBillDAO;

@DatabaseTable(daoClass = ManualBillDAO.class)
public class ManualBill extends SvTable {

    @DatabaseField
    @SerializedName("latitude")
    private String latitude;

    @DatabaseField
    @SerializedName("longitude")
    private String longitude;

    /**
     * client_datetime is read and written through getDateTime and setDateTime, and
     * total_distance_travelled through getTravelled and setTravelled. The Java accessor names
     * therefore differ from the column and JSON names.
     */
    @DatabaseField
    @SerializedName("client_datetime")
    private String client_datetime;

    @DatabaseField
    @SerializedName("total_distance_travelled")
    private String total_distance_travelled;

    @DatabaseField
    @SerializedName("msg")
    private String msg;

    /**
     * ORMLite needs a no-argument constructor to create objects when it reads rows back.
     */
    public ManualBill() {
    }

    public ManualBill(final String bookingId,
                      final String msg,
                      final String latitude,
                      final String longitude,
                      final String dateTime,
                      final String travlled) {
        // The booking ID goes through the inherited setter because the field lives in SvTable, not
        // in this class.
        setBookingId(bookingId);
        this.msg = msg;
        this.latitude = latitude;
        this.longitude = longitude;
        this.client_datetime = dateTime;
        this.total_distance_travelled = travlled;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDateTime() {
        return client_datetime;
    }

    public void setDateTime(String dateTime) {
        this.client_datetime = dateTime;
    }

    public String getTravelled() {
        return total_distance_travelled;
    }

    public void setTravelled(String travelled) {
        this.total_distance_travelled = travelled;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
