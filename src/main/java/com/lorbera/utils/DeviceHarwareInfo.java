/*
 * Serializable record of device details that DeviceInfoDesk fills and caches. Model and operating
 * system are set by no-argument setters from Build.MODEL and the constant "Android". nfsAvailable,
 * telephoneAvailable and btVersion have no setter in this class, so they keep their defaults
 * unless deserialization sets them. The static helper reads battery temperature from the sticky
 * battery broadcast.
 */
package com.lorbera.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import java.io.Serializable;

public final class DeviceHarwareInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization working across changes that stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private int screenWidth;
    private int screenHeight;
    private int dpi;
    private String model;
    private String operatingSystem;
    private double cpuSpeed;
    private String uid;
    private String deviceId;
    private String imeiNumber;
    private boolean nfsAvailable;
    private boolean telephoneAvailable;
    private String btVersion;

    /**
     * EXTRA_TEMPERATURE is in tenths of a degree Celsius, and integer division truncates it: 357
     * becomes "35° c". If the extra is missing, the default 1 gives "0° c". When no battery intent
     * is available, the result is null.
     */
    public static String getBatteryTemperature(Context ctx) {
        Intent batteryIntent = ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent != null) {
            int temp = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 1);
            return (temp / 10) + "\u00B0 c";
        }
        return null;
    }

    public final double getCpuSpeed() {
        return cpuSpeed;
    }

    public final void setCpuSpeed(double cpuSpeed) {
        this.cpuSpeed = cpuSpeed;
    }

    public final int getDpi() {
        return dpi;
    }

    public final void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public final String getModel() {
        return model;
    }

    /**
     * Takes the model string from Build.MODEL rather than from a caller.
     */
    public final void setModel() {
        this.model = Build.MODEL;
    }

    public final String getOperatingSystem() {
        return operatingSystem;
    }

    public final void setOperatingSystem() {
        this.operatingSystem = "Android";
    }

    public final int getScreenHeight() {
        return screenHeight;
    }

    public final void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public final int getScreenWidth() {
        return screenWidth;
    }

    public final void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public final String getUid() {
        return uid;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final String getImeiNumber() {
        return imeiNumber;
    }

    public final void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public final boolean isNfsAvailable() {
        return nfsAvailable;
    }

    public final boolean isTelephoneAvailable() {
        return telephoneAvailable;
    }

    public final String getBtVersion() {
        return btVersion;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
