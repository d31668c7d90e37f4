package com.lorbera.model;

import java.io.Serializable;

/**
 * Every field is static, so each construction overwrites the values seen by all instances and by
 * the static getters, and the last object built wins. Static fields are also left out of Java
 * serialization.
 */
public class HomeDCOFlagItems implements Serializable{
    private static int dco_flag;
    private static String dco_url;
    private static String dco_business_count;
    private static int partner_request_flag;
    private static String partner_request_url;
    private static int more_bookings_flag;

    public HomeDCOFlagItems(int dcoFlag, String dcoUrl, String dcoBusinessCount, int partnerRequestFlag, String partnerRequestUrl, int moreBookingsFlag) {
        dco_flag = dcoFlag;
        dco_url = dcoUrl;
        dco_business_count = dcoBusinessCount;
        partner_request_flag = partnerRequestFlag;
        partner_request_url = partnerRequestUrl;
        more_bookings_flag = moreBookingsFlag;
    }


    public static int getDco_flag() {
        return dco_flag;
    }


    public static String getDco_url() {
        return dco_url;
    }


    public static String getDco_business_count() {
        return dco_business_count;
    }


    public static int getPartner_request_flag() {
        return partner_request_flag;
    }

    public static String getPartner_request_url() {
        return partner_request_url;
    }


    public static int getMore_bookings_flag() {
        return more_bookings_flag;
    }
}
