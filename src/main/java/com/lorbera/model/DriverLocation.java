package com.lorbera.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.lorbera.db.DriverLocationDAO;

/**
 * One tracked point or checkpoint of a booking, stored in the driverlocation table. It is also
 * the event posted to the screens that follow the trip.
 */
@DatabaseTable(tableName = "driverlocation", daoClass = DriverLocationDAO.class)
public class DriverLocation extends SvTable {

    @DatabaseField
    private double latitude;

    @DatabaseField
    private double longitude;

    @DatabaseField
    private double accuracy;

    @DatabaseField
    private String checkpoint;

    @DatabaseField
    private long capturedTime;

    @DatabaseField
    private long clientTime;

    @DatabaseField
    private double travelled;

    @DatabaseField
    private double spanTravelled;

    @DatabaseField
    private int day;

    @DatabaseField
    private int valid;

    @DatabaseField
    private float speed;

    @DatabaseField
    private String gpsSource;

    @DatabaseField
    private String batch_id;

    @DatabaseField
    private double travelledTime;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public String getCheckpoint() {
        return checkpoint;
    }

    public void setCheckpoint(String checkpoint) {
        this.checkpoint = checkpoint;
    }

    public long getCapturedTime() {
        return capturedTime;
    }

    public void setCapturedTime(long capturedTime) {
        this.capturedTime = capturedTime;
    }

    public long getClientTime() {
        return clientTime;
    }

    public void setClientTime(long clientTime) {
        this.clientTime = clientTime;
    }

    public double getTravelled() {
        return travelled;
    }

    public void setTravelled(double travelled) {
        this.travelled = travelled;
    }

    public double getSpanTravelled() {
        return spanTravelled;
    }

    public void setSpanTravelled(double spanTravelled) {
        this.spanTravelled = spanTravelled;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public String getGpsSource() {
        return gpsSource;
    }

    public void setGpsSource(String gpsSource) {
        this.gpsSource = gpsSource;
    }

    public void setBatchId(String batch_id) {
        this.batch_id = batch_id;
    }

    public double getTravelledTime() {
        return travelledTime;
    }

    public void setTravelledTime(double travelledTime) {
        this.travelledTime = travelledTime;
    }

}
