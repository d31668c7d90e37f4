/*
 * Holds configuration that Gson fills from JSON by the key in each @SerializedName. Fields are
 * private, and getters give read-only access. A key missing from the JSON leaves its field at the
 * Java default: 0, false or null.
 */
package com.lorbera.utils;

import com.google.gson.annotations.SerializedName;

public final class AppConfig {

    /**
     * Intervals arrive as plain integers, and this class assigns them no unit.
     */
    @SerializedName("batch_interval")
    private int batchInterval;

    @SerializedName("sync_interval")
    private int syncInterval;

    @SerializedName("minbatterylevel")
    private int min_BatteryLevel;

    @SerializedName("batch_enable")
    private boolean batch_Enable;

    /**
     * JSON key "mail_username", which getConfigUserName returns.
     */
    @SerializedName("mail_username")
    private String mailUsername;

    @SerializedName("config_version")
    private int config_version;

    @SerializedName("ftp_host")
    private String ftpHost;

    @SerializedName("ftp_username")
    private String ftpUsername;

    @SerializedName("ftp_password")
    private String ftpPassword;

    @SerializedName("recipient_id")
    private String recipientId;

    @SerializedName("ftp_folder")
    private String ftpFolder;

    /**
     * Kept as the raw JSON string; this class does not parse it.
     */
    @SerializedName("install_time")
    private String install_Time;

    public final int getMinBatteryLevel() {
        return min_BatteryLevel;
    }

    /**
     * Returns the value of the "mail_username" key despite the getter's name.
     */
    public final String getConfigUserName() {
        return mailUsername;
    }

    public final int getSync_Interval() {
        return syncInterval;
    }

    public final int getConfig_version() {
        return config_version;
    }

    public final int getBatch_Interval() {
        return batchInterval;
    }

    public final String getFtpHost() {
        return ftpHost;
    }

    public final String getFtpUsername() {
        return ftpUsername;
    }

    public final String getFtpPassword() {
        return ftpPassword;
    }

    public final String getRecipientId() {
        return recipientId;
    }

    public final String getFtpFolder() {
        return ftpFolder;
    }

    public final String getInstallTime() {
        return install_Time;
    }

    public final boolean isBatchEnabled() {
        return batch_Enable;
    }

}
