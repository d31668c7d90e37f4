package com.lorbera.model.business;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the update check (action 10).
 */
public final class AppUpdate {

    @SerializedName("status_code")
    private int status_code;

    @SerializedName("sav_driverapp")
    private App savDriverapp;

    public int getStatus_code() {
        return status_code;
    }

    public App getSavDriverapp() {
        return savDriverapp;
    }

    public static final class App {
        @SerializedName("latest_version")
        private VersionInfo latestVersion;

        public VersionInfo getLatestVersion() {
            return latestVersion;
        }
    }

    public static final class VersionInfo {
        @SerializedName("version_number")
        private int versionNumber;

        @SerializedName("upgrade_needed")
        private int upgradeNeeded;

        @SerializedName("download_url")
        private String downloadUrl;

        public int getVersionNumber() {
            return versionNumber;
        }

        public int getUpgradeNeeded() {
            return upgradeNeeded;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
