/*
 * Converts session data between the legacy holders (GlobalData, HomeDCOFlagItems) and the new ones
 * (NewGlobalData, NewHomeDCOFlagItems), all at once inside the constructor. Copying is not
 * one-way: the DCO and partner-request flags go from legacy to new, while the booking session,
 * booking list and current booking go from new to legacy. Each booking object is turned into JSON
 * by NewBookingSessionJsonAdapter and then parsed by Gson into the legacy class.
 */
package com.dorleren.utils

import android.content.Context
import android.util.Log

import com.lorbera.model.BookingSession
import com.lorbera.model.HomeDCOFlagItems
import com.lorbera.model.business.Booking
import com.lorbera.utils.AppConstants
import com.lorbera.utils.GlobalData
import com.dorleren.models.NewBookingSessionJsonAdapter
import com.dorleren.models.NewHomeDCOFlagItems

/**
 * Mirrors state held by the dorleren models into the legacy GlobalData and HomeDCOFlagItems, so
 * screens reading the legacy holders see the same values.
 */
class TempStaticDataConversion(val context: Context) {

    init {
        NewHomeDCOFlagItems.dcoUrl = HomeDCOFlagItems.getDco_url()
        NewHomeDCOFlagItems.dcoFlag = HomeDCOFlagItems.getDco_flag()
        // The legacy count is held as a string, so "12" becomes 12 and a non-numeric or null value
        // becomes null.
        NewHomeDCOFlagItems.dcoBussinessCount = HomeDCOFlagItems.getDco_business_count()?.toIntOrNull()
        NewHomeDCOFlagItems.partnerRequestUrl = HomeDCOFlagItems.getPartner_request_url()
        NewHomeDCOFlagItems.partnerRequestFlag = HomeDCOFlagItems.getPartner_request_flag()

        // NewGlobalData must already exist, or the !! throws. When its bookingSession is null,
        // Gson receives a null string and returns null, which clears the legacy session.
        GlobalData.getInstance(context).bookingSession =
            AppConstants.gson.fromJson(
                NewGlobalData.getInstance(context)!!.bookingSession?.let {
                    NewBookingSessionJsonAdapter.getJsonFromBookingSession(context,
                        it
                    )
                },
                BookingSession::class.java
            )


        // Array size comes from the new list, and is 0 when the instance or list is null. Every
        // element must be non-null, or the inner !! throws.
        GlobalData.getInstance(context).bookingList =
            Array(NewGlobalData.getInstance(context)?.bookingList?.size ?: 0) {
                AppConstants.gson.fromJson(
                    NewBookingSessionJsonAdapter.getJsonFromBookingRow(
                        NewGlobalData.getInstance(context)!!.bookingList?.get(
                            it
                        )!!
                    ), Booking::class.java
                )
            }.toMutableList()
        // With no new booking, the legacy booking keeps its earlier value rather than being
        // cleared.
        if (NewGlobalData.getInstance(context)?.booking != null) {
            GlobalData.getInstance(context).booking =
                AppConstants.gson.fromJson(
                    NewBookingSessionJsonAdapter.getJsonFromBookingRow(
                        NewGlobalData.getInstance(
                            context
                        )?.booking!!
                    ), Booking::class.java
                )
        }

        Log.d("TAG11", "TempConvert Data call: ")
    }
}
