/*
 * Holds shared preference keys, trip session codes, trip action codes and help-video IDs, and
 * picks a permission help video from the device language and Android version. Both getters read
 * the language of the first locale in the current configuration. A language containing "hi"
 * selects a Hindi ID, and any other language selects an English one. The accept-all getter also
 * splits at Android 9 (API 28): versions above P get one video, and P and below get the other.
 */
package com.dorleren.utils

import android.content.Context
import android.os.Build

import androidx.core.os.ConfigurationCompat

object NewConstants {

    const val MODE_FLAG_EDITOR = "user_mode_flag_editor"
    const val MODE_FLAG = "dco_flag_type"
    const val MODE_FLAG_URL = "dc0_flag_url"
    const val CUSTOMER_BOARDING_TIME = "customer_boarding_time"

    /**
     * Consecutive codes for the trip stages, in order from start to end; these are separate from
     * the action codes below.
     */
    const val SESSION_TRIP_START = 11
    const val SESSION_REACHED_PICKUP = 12
    const val SESSION_CUSTOMER_BOARDED = 13
    const val SESSION_END_TRIP = 14

    // Trip in progress process action code
    const val START_TRIP_ACTION_NO = "1"
    const val REACHED_PICKUP_ACTION_NO = "2"
    const val CUSTOMER_BOARDED_ACTION_NO = "3"
    const val END_TRIP_ACTION_NO = "6"


    const val REGISTRATION_URL = "https://vendor.carhire.example/vendor/register_vendor.html"

    const val ACCEPT_ALL_PERMISSION_VIDEO_ID_HINDI = "xtoEzJbs15A" // VERSION.SDK_INT > Build.VERSION_CODES.P
    const val ACCEPT_ALL_PERMISSION_VIDEO_ID_HINDI_BELOW_ANDROID_VERSION_9 = "3fW_8fVpQFc" // VERSION.SDK_INT <= Build.VERSION_CODES.P

    const val ACCEPT_ALL_PERMISSION_VIDEO_ID_ENGLISH = "JwFu1uDw7zo" // VERSION.SDK_INT > Build.VERSION_CODES.P
    const val ACCEPT_ALL_PERMISSION_VIDEO_ID_ENGLISH_BELOW_ANDROID_VERSION_9 = "4Lhp_-s1_Kk" //VERSION.SDK_INT <= Build.VERSION_CODES.P

    const val BACKGROUND_LOCATION_PERMISSION_VIDEO_ID_HINDI = "PiNxB2lKcrE"
    const val BACKGROUND_LOCATION_PERMISSION_VIDEO_ID_ENGLISH = "_Euo1MPAY9s"


    /**
     * For example, a hi_IN device on API 29 gets ACCEPT_ALL_PERMISSION_VIDEO_ID_HINDI, the same
     * device on API 28 gets the below-9 Hindi ID, and an en_US device on API 28 gets the below-9
     * English ID.
     */
    fun getACCEPT_ALL_PERMISSION_VIDEO_ID(context: Context): String {

        // language of the first locale in the device configuration
        val currentLocal =
            ConfigurationCompat.getLocales(context.resources.configuration)[0]
        val language = currentLocal.language

        // The test is contains, not equals, on the language code.
        return if (language.contains("hi")) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) ACCEPT_ALL_PERMISSION_VIDEO_ID_HINDI else ACCEPT_ALL_PERMISSION_VIDEO_ID_HINDI_BELOW_ANDROID_VERSION_9
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) ACCEPT_ALL_PERMISSION_VIDEO_ID_ENGLISH else ACCEPT_ALL_PERMISSION_VIDEO_ID_ENGLISH_BELOW_ANDROID_VERSION_9
        }

    }

    /**
     * Uses the same language test as above, with no Android version split.
     */
    fun getBACKGROUND_LOCATION_PERMISSION_VIDEO_ID(context: Context): String {


        val currentLocal =
            ConfigurationCompat.getLocales(context.resources.configuration)[0]
        val language = currentLocal.language

        return if (language.contains("hi")) {
            BACKGROUND_LOCATION_PERMISSION_VIDEO_ID_HINDI
        } else {
            BACKGROUND_LOCATION_PERMISSION_VIDEO_ID_ENGLISH

        }

    }

}
