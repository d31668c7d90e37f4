/*
 * Provides one fare function per trip type: local, airport transfer, corporate, comfort outstation
 * and premium comfort outstation. All five share the same eight inputs: quoted price,
 * extra-kilometre rate and distance, night-driving rate and night count, GST rate, advance paid
 * and coupon discount.
 */
package com.lorbera.utils

/**
 * Fare computations are not implemented; every method returns 0.
 */
object FareCalculator {

    /**
     * The return type is inferred from the literal 0, so it is Int, not Double. Callers get an Int
     * even though every input except numOfNights is a Double.
     */
    fun local(
        quotedPrice: Double,
        extraKmRate: Double,
        extraKm: Double,
        nightDrivingRate: Double,
        numOfNights: Int,
        gstRate: Double,
        advPaid: Double,
        couponDiscount: Double
    ) = 0


    fun airportTransfer(
        quotedPrice: Double,
        extraKmRate: Double,
        extraKm: Double,
        nightDrivingRate: Double,
        numOfNights: Int,
        gstRate: Double,
        advPaid: Double,
        couponDiscount: Double
    ) = 0

    fun corporate(
        quotedPrice: Double,
        extraKmRate: Double,
        extraKm: Double,
        nightDrivingRate: Double,
        numOfNights: Int,
        gstRate: Double,
        advPaid: Double,
        couponDiscount: Double
    ) = 0

    fun comfortOutstation(
        quotedPrice: Double,
        extraKmRate: Double,
        extraKm: Double,
        nightDrivingRate: Double,
        numOfNights: Int,
        gstRate: Double,
        advPaid: Double,
        couponDiscount: Double
    ) = 0

    /**
     * Has the same parameter list as comfortOutstation, so the two can be swapped without changing
     * call sites.
     */
    fun premiumComfortOutstation(
        quotedPrice: Double,
        extraKmRate: Double,
        extraKm: Double,
        nightDrivingRate: Double,
        numOfNights: Int,
        gstRate: Double,
        advPaid: Double,
        couponDiscount: Double
    ) = 0
}
