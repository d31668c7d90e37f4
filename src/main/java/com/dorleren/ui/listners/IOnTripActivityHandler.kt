/*
 * UI callbacks for the trip screen: info screen visibility, the swipe button, navigation and
 * address clicks, trip end, and abandon-trip display with a billing flag and message.
 */
package com.dorleren.ui.listners

import android.content.Context
import android.view.View

interface IOnTripActivityHandler {
    fun setInfoScreenVisibility(showInfoScreen:Boolean)
    fun onTripOver(context: Context)
    fun showAbandonTrip(showBillingDetails:Boolean,errorMsg:String)
    fun onSwipeButtonSwipe(view: View?)
    fun onNavigationButtonClick()
    fun onDestinationAddressClick()
    fun onCloseTripEndNoteImageviewClick()

}
