/*
 * Tracks which billing step a trip is in, and keeps it in one private SharedPreferences file
 * together with extra-charge strings and a timer. The companion caches that SharedPreferences
 * object in pref, and every read and write goes through getSharedpref. The state is stored under
 * the enum class's simple name and read back through get, which maps a missing or unknown name to
 * BILLING_INPUT. removeBillingState deletes the state and every value that saveExtraChargesData
 * and saveTimer write.
 */
package com.dorleren.utils

import android.content.Context
import android.content.SharedPreferences

import org.apache.commons.lang.StringUtils

enum class BillingState {
    BILLING_INPUT, OTP, SHOW_BILL, SHOW_ERROR;

    companion object {
        const val SHAREPREFERENCE_NAME = "BIILING_STATE"
        const val EX_KM = "extra_km"
        const val NIGHT_ALLOW = "night_allow"
        const val STATE_TAX = "state_tax"
        const val TOLL_TAX = "toll_tax"
        const val PARKING = "parking"
        const val TIMER = "TIMER_IN_MILLI"

        /**
         * Filled on first use by getSharedpref from whichever Context arrives first, then reused
         * for every later call.
         */
        var pref: SharedPreferences? = null
        private fun getSharedpref(context: Context): SharedPreferences {
            if (pref == null) {
                pref = context.getSharedPreferences(SHAREPREFERENCE_NAME, Context.MODE_PRIVATE)
            }
            return pref!!
        }


        /**
         * Matches case-insensitively, so "show_bill" gives SHOW_BILL; null or an unmatched string
         * such as "DONE" gives BILLING_INPUT, so the result is never null.
         */
        operator fun get(checkPoint: String?): BillingState {
            if (checkPoint == null) return BILLING_INPUT
             for (billingState in values()) {
                if (StringUtils.equalsIgnoreCase(billingState.name, checkPoint)) {
                    return billingState
                }
            }
            return BILLING_INPUT
        }

        fun storeBillingStateToSharedpref(context: Context, billingState: BillingState) {
            // The key is the simple class name "BillingState", the same key the read and remove
            // methods use; apply writes asynchronously.
            getSharedpref(context).edit()
                .putString(BillingState::class.java.simpleName, billingState.name).apply()
        }

        fun getBillingStateFromSharedpref(context: Context): BillingState {
            val pref = getSharedpref(context)
            return get(pref.getString(BillingState::class.java.simpleName, null))
        }

        fun removeBillingState(context: Context) {
            val editor = getSharedpref(context).edit()
            editor.remove(BillingState::class.java.simpleName)
            // Removes exactly the keys written by saveExtraChargesData and saveTimer, so every
            // getter below falls back to its default afterwards.
            editor.remove(EX_KM)
            editor.remove(NIGHT_ALLOW)
            editor.remove(STATE_TAX)
            editor.remove(TOLL_TAX)
            editor.remove(PARKING)
            editor.remove(TIMER)
            editor.apply()
        }

        fun saveExtraChargesData(
            context: Context,
            exKm: String,
            nightAllow: String,
            stateTax: String,
            tollTax: String,
            parking: String
        ) {
            val editor = getSharedpref(context).edit()
            editor.putString(EX_KM, exKm)
            editor.putString(NIGHT_ALLOW, nightAllow)
            editor.putString(STATE_TAX, stateTax)
            editor.putString(TOLL_TAX, tollTax)
            editor.putString(PARKING, parking)
            editor.apply()
        }

        fun getExKm(context: Context): String {
            val pref = getSharedpref(context)
            // A charge that was never saved reads as an empty string rather than null.
            return pref.getString(EX_KM, null) ?: ""
        }

        fun getNightAllow(context: Context): String {
            val pref = getSharedpref(context)
            return pref.getString(NIGHT_ALLOW, null) ?: ""
        }

        fun getStateTax(context: Context): String {
            val pref = getSharedpref(context)
            return pref.getString(STATE_TAX, null) ?: ""
        }

        fun getTollTax(context: Context): String {
            val pref = getSharedpref(context)
            return pref.getString(TOLL_TAX, null) ?: ""
        }

        fun getParking(context: Context): String {
            val pref = getSharedpref(context)
            return pref.getString(PARKING, null) ?: ""
        }

        fun getTimer(context: Context): String {
            val pref = getSharedpref(context)
            // Unlike the charge getters, a missing timer defaults to "0", so a caller parsing it
            // as a number gets zero instead of failing on an empty string.
            return pref.getString(TIMER, null) ?: "0"
        }

        /**
         * Stored as a String; after removeBillingState, getTimer reads "0" again.
         */
        fun saveTimer(context: Context, timer: String) {
            getSharedpref(context).edit().putString(TIMER, timer).apply()
        }

    }
}
