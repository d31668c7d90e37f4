package com.lorbera.net.api;

/**
 * The backend's addresses. BASE_URL holds the host; every other constant is a path under it and
 * its full path is joined from BASE_URL's current value at call time, so setPath on BASE_URL moves
 * every call.
 */
public enum APIUrl {
    BASE_URL("https://api.ridehub.example/"),
    DRIVER_API("driver_app/driver_api.php"),
    OTP_REQUEST_URL("driver_app/otp_request.php"),
    DRIVER_AUTHENTICATION("driver_app/driver_authentication.php"),
    DEVICE_DATA_COLLECTION("driver_app/device_data_collection.php"),
    MAIL_REPORT("driver_app/mail_report.php");

    private String path;

    APIUrl(String path) {
        this.path = path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFullPath() {
        if (this == BASE_URL) {
            return path;
        }
        String base = BASE_URL.path;
        return base.endsWith("/") ? base + path : base + "/" + path;
    }
}
