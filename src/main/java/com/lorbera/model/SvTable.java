/*
 * ORMLite table row tracking sync state for one booking. It holds a generated integer key, the
 * booking id, a sync attempt count, a SyncStatus and the last sync time. Gson names are declared
 * for bookingId, syncAttempt and lastSyncTime only. A new object starts with status FAILED and
 * zero attempts, and the column default for lastSyncTime is 0.
 */
package com.lorbera.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.lorbera.net.api.SyncStatus;

public class SvTable {
    @SerializedName("bookingId")
   @DatabaseField
    private String bookingId;

    /**
     * ORMLite assigns this key on insert, so a new object reads 0 until it is created in the
     * database.
     */
    @DatabaseField(generatedId = true)

    private int id;

    @SerializedName("syncAttempt")
    @DatabaseField
    private int syncAttempt;

    /**
     * Starts as FAILED, so a row stored without calling setSyncStatus is saved as failed.
     */
    @DatabaseField
    private SyncStatus syncStatus = SyncStatus.FAILED;

    @SerializedName("lastSyncTime")
      @DatabaseField(defaultValue = "0")
    private float lastSyncTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public SyncStatus getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(SyncStatus syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setLastSyncTime(float lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public float getLastSyncTime() {
        return lastSyncTime;
    }

    public int getSyncAttempt() {
        return syncAttempt;
    }

    public void setSyncAttempt(int syncAttempt) {
        this.syncAttempt = syncAttempt;
    }
}
