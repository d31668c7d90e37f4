/*
 * Request body for uploading scanned booking copies: an action number, a booking id, a token and a
 * list of file entries. The fields are package-private, so code in the same package can also read
 * them without the getters. The list is kept by reference, so later changes by the caller show
 * through getBooking_files.
 */
package com.lorbera.model;

import java.util.List;

public class ScanCopyRequestItems {

    String action_no;
    String booking_id;
    String token;
    List<ScanCopyRequestArrayItems> booking_files;

    public ScanCopyRequestItems(String action_no, String booking_id, String token, List<ScanCopyRequestArrayItems> booking_files) {
        this.action_no = action_no;
        this.booking_id = booking_id;
        this.token = token;
        this.booking_files = booking_files;
    }

    public String getAction_no() {
        return action_no;
    }

    public String getBooking_id() {
        return booking_id;
    }

    public String getToken() {
        return token;
    }

    public List<ScanCopyRequestArrayItems> getBooking_files() {
        return booking_files;
    }
}
