/*
 * Describes the one kind of row kept in the UserMode table: an auto-assigned key, a driver-mode
 * switch, a boolean DCO marker and an integer DCO flag. Instances are Serializable.
 */
package com.lorbera.db.room.user_mode_data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "UserMode")
public class UserMode implements Serializable {

    /**
     * Zero means unset: on insert the key is bound through nullif(?, 0), so SQLite assigns the
     * next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int _id;

    /**
     * Only objects built with new start as true; rows read back always get the stored value
     * instead.
     */
    @ColumnInfo(name = "is_driver_mode_active")
    private boolean isDriverModeActive = true;

    @ColumnInfo(name = "is_user_dco")
    private boolean isUserDCO;

    @ColumnInfo(name = "dco_flag")
    private int dcoFlag;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public boolean isDriverModeActive() {
        return isDriverModeActive;
    }

    public void setDriverModeActive(boolean driverModeActive) {
        isDriverModeActive = driverModeActive;
    }

    public boolean isUserDCO() {
        return isUserDCO;
    }

    public void setUserDCO(boolean userDCO) {
        isUserDCO = userDCO;
    }

    public int getDcoFlag() {
        return dcoFlag;
    }

    public void setDcoFlag(int dcoFlag) {
        this.dcoFlag = dcoFlag;
    }
}
