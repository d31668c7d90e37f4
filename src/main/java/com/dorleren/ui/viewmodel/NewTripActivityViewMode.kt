/*
 * Runs the screen for a trip in progress. Swipes and clicks from the screen become booking fetches
 * or driver-state posts through TripRepo, which reports back through the callback methods here.
 * Those callbacks post results into LiveData, and the observers the activity registers react by
 * calling IOnTripActivityListener. bookingSession and iOnTripActivityListener are lateinit, so
 * both must be assigned before any handler, callback or observer runs, or Kotlin throws
 * UninitializedPropertyAccessException. The shared state is bookingSession (its driverState and
 * booking) and the static NewTripActivity.dialogMessage.
 */
package com.dorleren.ui.viewmodel

import android.content.Context
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorbera.driverapp.models.responses.BookingResponse
import com.lorbera.model.business.DriverState
import com.lorbera.net.api.APIStatusCodes
import com.lorbera.utils.AppLogger.LOG
import com.lorbera.utils.PreferencesUtil
import com.dorleren.data.TripRepo
import com.dorleren.models.NewBookingSession
import com.dorleren.responoses.PostDriverStateAPIResponseState
import com.dorleren.ui.activities.NewTripActivity
import com.dorleren.ui.listners.IOnTripActivityHandler
import com.dorleren.ui.listners.IOnTripActivityListener
import com.dorleren.ui.listners.OnTripActivityApiListner
import com.dorleren.ui.listners.PostDriverStateApiCallBack
import com.dorleren.utils.NewUtils

import retrofit2.Response

class NewTripActivityViewMode : ViewModel(), IOnTripActivityHandler, OnTripActivityApiListner,
    PostDriverStateApiCallBack {
    /**
     * Holds the current booking and driver state. The booking-detail observer replaces both from
     * the server response, and the swipe handler branches on driverState.
     */
    lateinit var bookingSession: NewBookingSession
    /**
     * Screen-side receiver for every prompt, dialog, navigation and location request this class
     * makes.
     */
    lateinit var iOnTripActivityListener: IOnTripActivityListener
    val isCardviewTripEndNoteVisibility = ObservableField(false)
    val isModeLayoutVisible = ObservableField(false)
    val isCountDownLayoutVisible = ObservableField(false)
    val countDownText = ObservableField(" 02:59")
    val destinationAddress = ObservableField("")
    /**
     * Starts at START_TRIP. It is re-posted from the swipe handler and from the booking observer,
     * the latter only when the value differs from bookingSession.driverState.
     */
    val swipeButtonDriverState = MutableLiveData(DriverState.START_TRIP)
    val stepViewState = ObservableField(DriverState.START_TRIP)
    /**
     * Repo callbacks post the raw booking response here, and
     * addBookingDetailResponseLiveDataObserver does the actual handling.
     */
    private val bookingDetailResponseLiveData = MutableLiveData<Response<BookingResponse>>()
    /**
     * Carries the status code of a driver-state post. The observer treats -1 as "no usable
     * response".
     */
    private val syncCheckPointsResponseLiveData = MutableLiveData<Int>()
    /**
     * Only the arrival of a value matters here: the observer ignores the posted Int and shows
     * NewTripActivity.dialogMessage.
     */
    val showPenaltyDialogLiveData = MutableLiveData<Int>()
    /**
     * Shows a progress dialog that is dismissed either in onGetBookingFailureResponse or in the
     * booking observer. It throws if bookingSession.booking is null.
     */
    fun getBookingDetail(context: Context) {
        iOnTripActivityListener.showProgressDialog()
        TripRepo.getBooking(context, bookingSession.booking!!.bookingId, this)
    }

    /**
     * Advances the trip according to the current driver state once the swipe button is swiped.
     */
    override fun onSwipeButtonSwipe(view: View?) {
        // If the device status check fails, the swipe does nothing.
        if (!iOnTripActivityListener.verifyDeviceStatus()) return
        // Any stored BILL_SUMMARY entry sends the driver to the bill screen whatever the driver
        // state, so the state machine below is skipped.
        if (PreferencesUtil.contains(view!!.context, "BILL_SUMMARY")) {
            LOG.info("TripActivity.kt goToCustomerBillScreen onClickingTripControlButton()")
            iOnTripActivityListener.navigateToCustomerBillScreen()
            return
        }
        LOG.info("*******Swipe Button Swipe with current state " + bookingSession.driverState)
        // Each state sends its own action number to the server: START_TRIP sends "1",
        // CUSTOMER_BOARDED sends "3", triggerReachedPickup sends "2" and triggerEndTrip sends "6".
        // All of them post with the current location.
        when (bookingSession.driverState) {
            DriverState.START_TRIP -> iOnTripActivityListener.getCurrentLocationForDriverStateAPI { lat, lon, context ->
                postDriverState(context, "1", lat.toString(), lon.toString())
            }
            DriverState.REACHED_PICKUP -> iOnTripActivityListener.onReachedPickUpSwipe("0")
            DriverState.CUSTOMER_BOARDED -> iOnTripActivityListener.getCurrentLocationForDriverStateAPI { lat, lon, context ->
                postDriverState(context, "3", lat.toString(), lon.toString())
            }
            DriverState.END_DAY_TRIP, DriverState.END_TRIP -> iOnTripActivityListener.newEndTripTimingCheck()
            // This posts TRIP_OVER even when the value is already TRIP_OVER, which still notifies
            // observers of swipeButtonDriverState.
            DriverState.TRIP_OVER -> swipeButtonDriverState.postValue(DriverState.TRIP_OVER)
            DriverState.START_DAY_TRIP -> swipeButtonDriverState.postValue(DriverState.TRIP_OVER)
            else -> {}
        }
    }

    fun triggerEndTrip() {
        iOnTripActivityListener.getCurrentLocationForDriverStateAPI { lat, lon, context ->
            postDriverState(context, "6", lat.toString(), lon.toString())
        }
    }

    /**
     * status_confirmed is passed unchanged to the server. The distance check sets a 1/0 flag, and
     * that flag goes into postDriverState's maximumReachedAllowdedKm slot.
     */
    fun triggerReachedPickup(status_confirmed: String = "0") {
        //sync check point
        iOnTripActivityListener.getCurrentLocationForDriverStateAPI { lat, lon, context ->
            val locationsDifference = NewUtils.getLocationsDifference(
                bookingSession.booking!!.pickupLat,
                bookingSession.booking!!.pickupLon,
                lat.toString(), lon.toString()
            )
            LOG.info("NewTripActivity triggerReachedPickup " + locationsDifference)
            // The flag is 1 only when a distance was computed and it is within the booking's
            // allowed maximum. With a maximum of 2, a distance of 1.5 gives 1 and 3 gives 0. A
            // null distance also gives 0.
            val isReachedPickUplocationwithin2Km = if (locationsDifference != null &&
                locationsDifference <= bookingSession.booking!!.maximumReachedAllowdedKm
            ) {
                1
            } else {
                0
            }
            postDriverState(
                context,
                "2",
                lat.toString(),
                lon.toString(),
                isReachedPickUplocationwithin2Km,
                status_confirmed
            )
        }
    }

    override fun onDestinationAddressClick() {
        iOnTripActivityListener.launchAutoComplete()
    }

    override fun onNavigationButtonClick() {
        iOnTripActivityListener.onNavigationButtonClick()
    }

    override fun onCloseTripEndNoteImageviewClick() {
        isCardviewTripEndNoteVisibility.set(false)
    }

    override fun setInfoScreenVisibility(showInfoScreen: Boolean) {
        iOnTripActivityListener.setInfoScreenVisibility(showInfoScreen)
    }

    override fun onTripOver(context: Context) {
        LOG.info("goToCustomerBillScreen " + swipeButtonDriverState.value)
        iOnTripActivityListener.navigateToCustomerBillScreen()
    }

    override fun showAbandonTrip(showBillingDetails: Boolean, errorMsg: String) {
        iOnTripActivityListener.showAbandonTrip(showBillingDetails, errorMsg)
    }

    /**
     * Turns the code from a driver-state post into a UI reaction. 101 confirms the checkpoint for
     * the current driverState, while 202 and 203 ask about the pickup location. 801 means the
     * token is invalid, and the listed codes show a booking error. Any other code only dismisses
     * the progress dialog.
     */
    fun addSyncCheckPointsResponseLiveDataObserver(owner: LifecycleOwner) {
        syncCheckPointsResponseLiveData.observe(owner) { responseStatusCode ->
            LOG.info("syncCheckPoints response " + responseStatusCode + "  " + bookingSession.previousState)
            // This runs before the branches, so the progress dialog is cleared for every code,
            // even ones that match no branch.
            iOnTripActivityListener.dismissProgressDialog()
            when {
                responseStatusCode == -1 -> {
                    // Both outcomes roll back to the previous booking state and then show a prompt
                    // for a slow network or for an unreachable server.
                    NewUtils.checkDriverHasSlowInternet(viewModelScope) {
                        if (it) {
                            iOnTripActivityListener.setPrevBookingState()
                            iOnTripActivityListener.showSlowNetworkPromt()
                        } else {
                            iOnTripActivityListener.setPrevBookingState()
                            iOnTripActivityListener.showUnableToReachServerPromt()
                        }
                    }
                }

                responseStatusCode in arrayOf(807, 309, 502, 805, 803, 802, 809, 804, 304) -> iOnTripActivityListener.displayBookingError(
                    bookingSession.booking!!.bookingId, responseStatusCode
                )

                responseStatusCode == 801 ->
                    iOnTripActivityListener.invalidTokenId()

                responseStatusCode == 202 ->
                    iOnTripActivityListener.showIncorrectReachedPickupLocationDialog()

                responseStatusCode == 203 -> iOnTripActivityListener.showConfirmationDialogForReachedPickupInOutOf2KmRange()
                responseStatusCode == 101 -> iOnTripActivityListener.onSyncCheckPointResponse(
                    bookingSession.driverState
                )
            }

        }
    }

    override fun onGetBookingSuccessResponse(response: Response<BookingResponse>) {
        // Only posts the response. The progress dialog is dismissed by the observer when it runs.
        bookingDetailResponseLiveData.postValue(response)
    }

    override fun onGetBookingFailureResponse(
        response: Response<BookingResponse>?,
        exception: Throwable?
    ) {
        // A failed fetch only clears the progress dialog, with no message and no state change.
        iOnTripActivityListener.dismissProgressDialog()
    }

    fun addBookingDetailResponseLiveDataObserver(owner: LifecycleOwner) {
        // body() is force-unwrapped, so a response with a null body throws here. If the status is
        // success but there are no rows, only the dialog is dismissed.
        bookingDetailResponseLiveData.observe(owner) { response ->
            iOnTripActivityListener.dismissProgressDialog()
            if (response.body()!!.statusCode == APIStatusCodes.SUCCESS.code) {
                if (response.body()!!.rows.isNotEmpty()) {
                    // A booking that is not "Active" shows error 803, but the rest of the response
                    // is still applied.
                    if (!response.body()!!.rows[0].bookingStatus.equals(
                            "Active",
                            ignoreCase = true
                        )
                    ) iOnTripActivityListener.displayBookingError(
                        bookingSession.booking!!.bookingId, 803
                    )
                    // The last resume activity decides the driver state. A CONTINUE mapping leaves
                    // the local state as it is.
                    if (response.body()!!.rows[0].resumeActivities.isNotEmpty()) {
                        val driverState =
                            DriverState.getDriverState(response.body()!!.rows[0].resumeActivities.last().actionType)
                        LOG.info("last DriverState from API " + driverState + "   driverState in local " + bookingSession.driverState)
                        if (driverState != DriverState.CONTINUE) {
                            bookingSession.driverState = driverState
                        }
                    }
                    // The booking is replaced only after driverState is settled, so the details
                    // fragment gets the updated session.
                    bookingSession.booking = response.body()!!.rows[0]
                    iOnTripActivityListener.refreshBookingDetailsFragment(
                        bookingSession,
                        response.body()!!.rows[0]
                    )
                    if (bookingSession.driverState != swipeButtonDriverState.value) {
                        swipeButtonDriverState.postValue(bookingSession.driverState)
                    }
                    iOnTripActivityListener.initializeAfterGetBookingResponse()
                }
            } else if (response.body()!!.statusCode == 801) iOnTripActivityListener.invalidTokenId() else iOnTripActivityListener.displayBookingError(
                bookingSession.booking!!.bookingId, response.body()!!.statusCode
            )
        }
    }

    /**
     * The defaults of 0 and "0" apply to every action except reached-pickup. A null booking sends
     * an empty booking id instead of throwing.
     */
    private fun postDriverState(
        context: Context,
        actionNo: String,
        lat: String,
        lon: String,
        maximumReachedAllowdedKm: Int = 0,
        status_confirmed: String = "0",
    ) {
        TripRepo.postDriverState(
            context,
            actionNo, bookingSession.booking?.bookingId ?: "", lat, lon, this,
            maximumReachedAllowdedKm, status_confirmed
        )
    }

    override fun onPostDriverStateSuccessResponse(response: PostDriverStateAPIResponseState.Success) {
        // Only the status code goes through LiveData. The status details are stored in the static
        // NewTripActivity.dialogMessage, which the penalty-dialog observer reads.
        syncCheckPointsResponseLiveData.postValue(response.driverStateResponse.statusCode)
        NewTripActivity.dialogMessage = response.driverStateResponse.statusDetails
    }

    override fun onPostDriverStateFailureResponse(response: PostDriverStateAPIResponseState) {
        // An Error shows the unreachable-server prompt without restoring the previous booking
        // state. An InternetError first checks for slow internet and restores the previous state
        // in both outcomes. Any other response state is ignored.
        when (response) {
            is PostDriverStateAPIResponseState.Error -> {
                iOnTripActivityListener.dismissProgressDialog()
                iOnTripActivityListener.showUnableToReachServerPromt()
                LOG.info("onPostDriverStateFailureResponse Error " + response.message)
            }
            is PostDriverStateAPIResponseState.InternetError -> {
                LOG.info("onPostDriverStateFailureResponse InternetError " + response.message)
                NewUtils.checkDriverHasSlowInternet(viewModelScope) {
                    if (it) {
                        LOG.info("onPostDriverStateFailureResponse InternetError showSlowNetworkPromt")
                        iOnTripActivityListener.setPrevBookingState()
                        iOnTripActivityListener.showSlowNetworkPromt()
                    } else {
                        LOG.info("onPostDriverStateFailureResponse InternetError showUnableToReachServerPromt")
                        iOnTripActivityListener.setPrevBookingState()
                        iOnTripActivityListener.showUnableToReachServerPromt()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Each value posted to showPenaltyDialogLiveData shows a dialog with the most recent status
     * details from a driver-state post.
     */
    fun showPenaltyDialogLiveDataObserver(lifecycleOwner: LifecycleOwner) {
        showPenaltyDialogLiveData.observe(lifecycleOwner) {
            iOnTripActivityListener.showDialogWithAPIInput(
                NewTripActivity.dialogMessage
            )
        }
    }
}
