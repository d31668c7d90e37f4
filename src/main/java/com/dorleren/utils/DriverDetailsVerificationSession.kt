/*
 * Keeps one verified flag in its own private SharedPreferences file. CreateSession sets it to
 * true, and isVerified reads it with false as the default. clearSession wipes the whole file, so
 * the flag reads false again.
 */
package com.dorleren.utils

import android.content.Context
import android.content.SharedPreferences

class DriverDetailsVerificationSession(val context: Context) {
    private val PREF_NAME = "DriverDetailsVerificationSession"
    private val pref: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val IS_VERIFIED = "isVerified"
    fun CreateSession() {
        pref.edit().putBoolean(IS_VERIFIED,true).apply()
    }

    fun clearSession() {
        pref.edit().clear().apply()
    }

    fun isVerified(): Boolean {
        return pref.getBoolean(IS_VERIFIED,false)
    }
}
