/*
 * Process-wide singleton holding the booking list, the selected booking and the active booking
 * session. The session is mirrored as JSON in the default preferences under "booking_state".
 * Reading bookingSession restores it from preferences while the in-memory copy is null, and
 * assigning it saves or removes that JSON. setNewBookingSession performs the same save, but given
 * null it also clears the bill summary, selfie session, billing state and driver verification
 * session. The init block reads the property once, so a saved session loads at construction.
 */
package com.dorleren.utils

import android.content.Context

import com.lorbera.driverapp.models.entities.BookingRow
import com.lorbera.model.DriverSelfieSession
import com.lorbera.utils.AppLogger
import com.lorbera.utils.PreferencesUtil
import com.dorleren.models.NewBookingSession
import com.dorleren.models.NewBookingSessionJsonAdapter

class NewGlobalData private constructor(context: Context) {
    companion object {
        private var ourInstance: NewGlobalData? = null
        /**
         * The first caller's context builds the instance; later calls return that same instance
         * whatever context they pass.
         */
        fun getInstance(ctx: Context): NewGlobalData {
            if (ourInstance == null) {
                ourInstance = NewGlobalData(ctx)
            }
            return ourInstance!!
        }
    }

    /**
     * Set to the application context in init, so the singleton keeps no reference to a short-lived
     * context such as an Activity.
     */
    private var mContext: Context? = null
    var bookingList: List<BookingRow>?=null
    var booking: BookingRow?=null
    var bookingSession: NewBookingSession? = null
        get() {
            // When the in-memory field is null, each read asks the adapter again with the stored
            // "booking_state" string, which is null if nothing was saved.
            if (field == null) {
                field = NewBookingSessionJsonAdapter.newBookingSessionfromJson(
                    mContext,
                    PreferencesUtil.getDefaultPrefs(mContext).getString("booking_state", null)
                )
            }
            AppLogger.LOG.info("get from share-pref $field  ${field?.driverState}")
            return field
        }
        set(value) {
            field = value
                // A null assignment removes both the session JSON and the "NEXTDAY_PICKUP" entry.
                if (value == null) {
                    PreferencesUtil.remove(mContext, "NEXTDAY_PICKUP")
                    PreferencesUtil.remove(mContext, "booking_state")
                } else {

                    // A NaN distance is reset to 0 before serializing.
                    if (java.lang.Double.isNaN(value.actualKm.toDouble())) {
                        value.actualKm=0
                    }
                    if (java.lang.Double.isNaN(value.totalKm.toDouble())) {
                        value.totalKm=0
                    }

                    val result: String =
                        NewBookingSessionJsonAdapter.getJsonFromBookingSession(mContext, value)
                    AppLogger.LOG.info("save to share-pref $result  ${field?.driverState}")
                    PreferencesUtil.putString(mContext, "booking_state", result)
                }

        }

    init {
        try {
            mContext = context.applicationContext
            // Reading the getter loads any saved session into the field; a failure is only logged,
            // so getInstance still returns an instance.
            bookingSession
        } catch (e: Exception) {
            AppLogger.LOG.error(e.message)
        }
    }
    fun setNewBookingSession(bookingSession: NewBookingSession?) {
            // The property setter already saves or removes "booking_state"; the branches below
            // repeat that write and, for null, clear the other stores as well.
            this.bookingSession = bookingSession
            if (bookingSession == null) {
                PreferencesUtil.remove(mContext, "NEXTDAY_PICKUP")
                PreferencesUtil.remove(mContext, "booking_state")
                PreferencesUtil.remove(mContext, "BILL_SUMMARY")
                DriverSelfieSession(mContext).clearSelfieSesion()
                // The billing and verification stores need a non-null Context, so they are cleared
                // only if init managed to set mContext.
                mContext?.let {
                    BillingState.removeBillingState(it)
                    DriverDetailsVerificationSession(it).clearSession()
                }
            } else {

                if (java.lang.Double.isNaN(bookingSession.actualKm.toDouble())) {
                    bookingSession.actualKm=0
                }
                if (java.lang.Double.isNaN(bookingSession.totalKm.toDouble())) {
                    bookingSession.totalKm=0
                }

                val result: String =
                    NewBookingSessionJsonAdapter.getJsonFromBookingSession(mContext, bookingSession)
                AppLogger.LOG.info("save_to share-pref $result  ${bookingSession.driverState}")
                PreferencesUtil.putString(mContext, "booking_state", result)
            }
    }



}
