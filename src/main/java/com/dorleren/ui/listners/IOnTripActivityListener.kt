/*
 * Contract the trip screen implements so its logic can drive booking state changes, pickup
 * location checks, dialogs, progress and network prompts, moves to other screens, and handling of
 * server responses.
 */
package com.dorleren.ui.listners

import android.content.Context

import com.lorbera.driverapp.models.entities.BookingRow
import com.lorbera.model.business.DriverState
import com.dorleren.models.NewBookingSession

interface IOnTripActivityListener {
    fun newEndTripTimingCheck()
    fun setInfoScreenVisibility(showInfoScreen:Boolean)
    fun onReachedPickUpSwipe(status_confirmed:String)
    fun navigateToCustomerBillScreen()
    fun setNextBookingState()
    fun setPrevBookingState()
    fun showIncorrectReachedPickupLocationDialog()
    fun showAbandonTrip(showBillingDetails:Boolean,errorMsg:String)
    fun navigateToHomeActivity()
    fun showConfirmationDialogForReachedPickupInOutOf2KmRange()
    fun launchAutoComplete()
    /**
     * The booking row is nullable, so implementations must handle a session with no row.
     */
    fun refreshBookingDetailsFragment(bookingSession:NewBookingSession,booking: BookingRow?)
    fun verifyDeviceStatus(): Boolean
    fun showUnableToReachServerPromt()
    fun dismissProgressDialog()
    fun showSlowNetworkPromt()
    fun showProgressDialog()
    fun showDialogWithAPIInput(statusDetailString:String?)
    fun onNavigationButtonClick()
    fun initializeAfterGetBookingResponse()
    fun whenDriverStateIsStartDayTrip(rowIndex: BookingRow)
    fun invalidTokenId()
    fun displayBookingError(s:String,status:Int)
    /**
     * Asynchronous: the implementation delivers the location through the callback, where either
     * coordinate may be null, together with a Context.
     */
    fun getCurrentLocationForDriverStateAPI(callback:(lat:Double?,lng:Double?,context:Context)->Unit)
    fun onSyncCheckPointResponse(userState:DriverState)

}
