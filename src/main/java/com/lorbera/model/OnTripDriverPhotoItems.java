/*
 * Immutable holder for one on-trip driver photo submission. It carries an action, a booking id, a
 * driver image string, a sanitizer image string and a timestamp string for each image. Values are
 * set once through the constructor and are only read back through the getters. Nothing here
 * validates, encodes or converts them.
 */
package com.lorbera.model;

public class OnTripDriverPhotoItems {

    private String action;
    private String booking_id;
    private String img_driver;
    private String img_sanitizer;
    private String driver_image_timestamp;
    private String sanitizer_image_timestamp;

    /**
     * Arguments are stored as given, so null or empty strings pass through unchanged. Each
     * timestamp argument pairs by position with the image argument of the same kind.
     */
    public OnTripDriverPhotoItems(String action, String booking_id, String img_driver,
                                  String img_sanitizer, String driver_image_timestamp, String sanitizer_image_timestamp) {
        this.action = action;
        this.booking_id = booking_id;
        this.img_driver = img_driver;
        this.img_sanitizer = img_sanitizer;
        this.driver_image_timestamp = driver_image_timestamp;
        this.sanitizer_image_timestamp = sanitizer_image_timestamp;
    }

    public String getAction() {
        return action;
    }

    public String getBooking_id() {
        return booking_id;
    }

    public String getImg_driver() {
        return img_driver;
    }

    public String getImg_sanitizer() {
        return img_sanitizer;
    }

    public String getDriver_image_timestamp() {
        return driver_image_timestamp;
    }

    public String getSanitizer_image_timestamp() {
        return sanitizer_image_timestamp;
    }
}
