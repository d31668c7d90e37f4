/*
 * Adds the billing figures of a trip to the basic reply: fares, kilometres, extra charges, taxes,
 * cash to collect and a billing URL, plus a rows field of the caller's type T. Getters mostly drop
 * the fb_ prefix of the fields they return. The fields carry no SerializedName annotations, so any
 * Gson parsing matches them by their exact names. ResponseHandler stores instances under
 * BILL_SUMMARY.
 */
package com.lorbera.net;

public final class SingleHttpResponse<T> extends HttpResponse {

    private double bill_total_amt;
    private double advance_amount_paid;
    private int package_kms;
    private double fb_base_fare;
    private int extra_kms;
    private double fb_extra_km_charge;
    private double fb_extra_hr_charge;
    private double fb_total_service_tax;
    private int fb_extra_day_count;
    private double fb_extra_charge;
    private double fb_extra_night_allowance_charge;
    private double fb_tax_percent;
    private int total_travelled_km;
    private int billed_days;

    /**
     * Generic payload whose type is chosen by whoever declares the response; it is the only
     * billing field with a setter.
     */
    private T rows;
    private double cashtocollect;
    private int trip_start_trip_flag;
    private String billing_url;

    public final T getRows() {
        return rows;
    }

    public final double getCashtoCollect(){
        return cashtocollect;
    }

    public final void setRows(T billSum) {
        rows = billSum;
    }

    public final double getBill_total_amt() {
        return bill_total_amt;
    }

    public final double getAdvance_amount_paid() {
        return advance_amount_paid;
    }

    public final double getBase_fare() {
        return fb_base_fare;
    }

    public final double getExtra_charge() {
        return fb_extra_charge;
    }

    public final double getExtra_hour() {
        return fb_extra_hr_charge;
    }

    public final int getExtra_km() {
        return extra_kms;
    }

    public final int getExtra_days() {
        return fb_extra_day_count;
    }

    public final double getExtra_night_allowance() {
        return fb_extra_night_allowance_charge;
    }

    public final double getTaxes() {
        return fb_total_service_tax;
    }
    public final double getTaxPercent() {
        return fb_tax_percent;
    }

    public final int getBase_km() {
        return package_kms;
    }

    public final int getKm_travelled() {
        return total_travelled_km;
    }

    public final double getExtra_km_charge() {
        return fb_extra_km_charge;
    }

    /**
     * Sums package and extra kilometres; for example, a package of 80 km with 15 extra km gives
     * 95.
     */
    public final int getBilled_kms() {
        return package_kms + extra_kms;
    }

    public String getBilling_url() {
        return billing_url;
    }
}
