/*
 * Runs the trip screen for one booking as it moves through five states: start trip, reached
 * pickup, customer boarded, end trip and trip over. The activity takes the current session from
 * NewGlobalData and gives it to NewTripActivityViewMode, which makes the server calls and calls
 * back through IOnTripActivityListener. Each callback moves driverState forward or back, saves the
 * session to NewGlobalData and copies the state into DriverRouteLocationService.driverState. A
 * state change can also start, update or stop DriverRouteLocationService and the countdown
 * service, swap R.id.frame between a details fragment and a map fragment, and store the
 * destination under "destinationKey". The countdown and local broadcast receivers are registered
 * in onResume and released in onPause.
 */
package com.dorleren.ui.activities

import android.app.ActivityManager
import android.app.Dialog
import android.app.Fragment
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.util.Log
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorbera.app.activities.DayEndDialog
import com.lorbera.app.activities.DialogActivity
import com.lorbera.app.activities.HomeActivity
import com.lorbera.app.activities.MainActivity
import com.lorbera.app.activities.SetupActivity
import com.lorbera.app.activities.VendorPortalActivity
import com.lorbera.app.activities.WrapperApplication
import com.lorbera.app.fragments.BookingDetailsFragment
import com.lorbera.app.fragments.DriverMapFragment
import com.lorbera.db.BookingDAO
import com.lorbera.db.DcoFlagSaver
import com.lorbera.db.DriverLocationDAO
import com.lorbera.db.TransactionDBManager
import com.lorbera.db.room.booking.NewBooking
import com.lorbera.db.room.booking.NewBookingDatabase
import com.lorbera.db.room.user_mode_data.UserMode
import com.lorbera.driver.app.R
import com.lorbera.driver.app.databinding.ActivityStartTripNewBinding
import com.lorbera.driverapp.models.entities.BookingRow
import com.lorbera.gps.DriverTrackingService
import com.lorbera.gps.GeocodingLocation
import com.lorbera.model.DriverLocation
import com.lorbera.model.DriverSelfieSession
import com.lorbera.model.MapDestination
import com.lorbera.model.SimInfo
import com.lorbera.model.TripGuideCustomDialog
import com.lorbera.model.business.DriverState
import com.lorbera.model.business.DriverState.ABANDON_TRIP
import com.lorbera.model.business.DriverState.CUSTOMER_BOARDED
import com.lorbera.model.business.DriverState.END_DAY_TRIP
import com.lorbera.model.business.DriverState.END_TRIP
import com.lorbera.model.business.DriverState.IDLE
import com.lorbera.model.business.DriverState.REACHED_PICKUP
import com.lorbera.model.business.DriverState.START_DAY_TRIP
import com.lorbera.model.business.DriverState.START_TRIP
import com.lorbera.model.business.DriverState.TRIP_OVER
import com.lorbera.receiver.ActivityDataReceiver
import com.lorbera.sync.ActivityService
import com.lorbera.sync.TripStartCountDownService
import com.lorbera.utils.AppLogger
import com.lorbera.utils.PreferencesUtil
import com.lorbera.utils.Utils
import com.dorleren.listners.OnModeChangeListner
import com.dorleren.models.NewBookingSession
import com.dorleren.models.NewBookingSessionJsonAdapter
import com.dorleren.services.DriverRouteLocationService
import com.dorleren.ui.listners.IOnTripActivityListener
import com.dorleren.ui.viewmodel.NewTripActivityViewMode
import com.dorleren.utils.NewGlobalData
import com.dorleren.utils.NewUtils
import com.shuhart.stepview.StepView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the view model's listener, so most overrides here are called back by
 * NewTripActivityViewMode rather than by the framework. onModeChange comes from
 * OnModeChangeListner.
 */
class NewTripActivity : MainActivity(), IOnTripActivityListener,
    OnModeChangeListner {
    /**
     * Holds whatever currently fills R.id.frame: a BookingDetailsFragment, a DriverMapFragment or
     * nothing. Several methods use `is DriverMapFragment` to decide between creating the map and
     * updating it.
     */
    var fragment: Fragment? = null
    /**
     * Holds the last prompt opened by showAbandonTrip.
     */
    var dialog: Dialog? = null
    /**
     * Assigned in initialize(). Nearly every method dereferences bookingSession with !!, so the
     * session must be set before any callback arrives.
     */
    lateinit var tripViewmodel: NewTripActivityViewMode
    lateinit var driverLocationDAO: DriverLocationDAO
    private lateinit var driverSelfieSession: DriverSelfieSession
    /**
     * Created in onResume and set back to null in onPause, so at most one instance is registered
     * at a time.
     */
    private var broadcastReceiver: ActivityDataReceiver? = null
    lateinit var binding: ActivityStartTripNewBinding
    /**
     * The destination most recently picked by autocomplete or geocoded from the booking's drop
     * location. It is also written to preferences under "destinationKey".
     */
    private var place: MapDestination? = null
    /**
     * Being lazy, the dialog is built and shown by ProgressDialog.show the first time any code
     * touches it, whether that code calls show() or dismiss(). It cannot be cancelled by the user,
     * so every path that shows it needs a matching dismiss.
     */
    private val progessDialog by lazy {
        ProgressDialog.show(
            this@NewTripActivity,
            "",
            getString(R.string.processing)
        ).apply {
            setCancelable(false)
        }
    }
    /**
     * Filled in onPostCreate after Places.initialize.
     */
    private var mPlacesClient: PlacesClient? = null
    /**
     * Result launchers are registered as property initializers because the Activity Result API
     * requires registration before the activity is STARTED. When the guide page returns and the
     * session is at CUSTOMER_BOARDED (pickup reached, customer not yet boarded), the value 1 is
     * posted to the penalty-dialog live data.
     */
    private val registerForNpsImprovementActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (tripViewmodel.bookingSession!!.driverState == CUSTOMER_BOARDED) {
                tripViewmodel.showPenaltyDialogLiveData.postValue(1)
            }
        }
    /**
     * Whatever the camera returns, the flow continues to guide page 12. goToVisualInstaructionPage
     * does nothing unless flagGuideDriver is 1.
     */
    private val registerForSelfieCameraActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            goToVisualInstaructionPage(12)
        }
    /**
     * Handles the result of launchAutoComplete. Any result other than OK or ERROR, such as a
     * cancel, is ignored.
     */
    private val registerForAutoCompleteActivityMode =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                AutocompleteActivity.RESULT_OK -> {
                    // it.data!! relies on the autocomplete activity always returning an intent
                    // with RESULT_OK.
                    val place =
                        Autocomplete.getPlaceFromIntent(it.data!!)
                    this.place = MapDestination.init(
                        place
                    )
                    // The destination is saved so that loadAppropriateFragment can restore the
                    // route after the activity is recreated.
                    PreferencesUtil.put(
                        applicationContext,
                        "destinationKey",
                        this.place
                    )
                    navigateTo(this.place)
                    AppLogger.LOG.info("Driver searched location : " + place.name + ", " + place.id)
                }

                AutocompleteActivity.RESULT_ERROR -> {
                    val status = Autocomplete.getStatusFromIntent(it.data!!)
                    AppLogger.LOG.info("Autocomplete Error " + status.statusMessage)
                }
            }
        }

    /**
     * Process-wide values shared by every instance of this activity.
     */
    companion object {
        /**
         * Passed to RectangularBounds.newInstance in launchAutoComplete as the box that biases
         * autocomplete results.
         */
        val northEast = LatLng(23.63936, 68.14712)
        val southWest = LatLng(28.20453, 97.34466)
        var statusConfirmed = "0"
        /**
         * Text from the server made of parts joined by "~!!~", read by the reached-pickup dialogs.
         * While it is null, those dialogs use their built-in strings.
         */
        var dialogMessage: String? = null
    }

    /**
     * Vendor portal URL read from DcoFlagSaver in checkUserType and passed on in onModeChange.
     */
    private var dcoUrl: String? = null
    /**
     * Returns null instead of throwing when NewGlobalData.getInstance fails. initialize() then
     * fails on the !! that follows.
     */
    private fun currentBooking(): NewBookingSession? {
        var newBookingSession: NewBookingSession? = null
        try {
            newBookingSession = NewGlobalData.getInstance(this).bookingSession
        } catch (e: Exception) {
            AppLogger.LOG.info("currentBooking GlobalData.getInstance Exception : " + e.message)
        }
        return newBookingSession
    }

    /**
     * The order matters: initialize() creates the view model and adds its observers before
     * getBookingDetail starts a request, and checkUserType needs tripViewmodel to exist already.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without being attached and then set as the whole content view.
        binding = ActivityStartTripNewBinding.inflate(
            layoutInflater,
            findViewById<FrameLayout>(com.lorbera.driver.app.R.id.container),
            false
        )
        setContentView(binding.root)
        setUpBottomSheets()
        initialize()
        initializeSelfieSession()
        // Starts the booking-detail request. Its response reaches the observer that initialize()
        // added.
        tripViewmodel.getBookingDetail(this)
        checkUserType()
    }

    /**
     * Creates the view model, binds it to the layout as both handler and view model, and sets the
     * starting texts, observers and step labels.
     */
    private fun initialize() {
        tripViewmodel =
            ViewModelProvider(this).get(
                NewTripActivityViewMode::class.java
            )
        // Throws if no session is stored, so this screen can only be opened while a booking
        // session exists.
        tripViewmodel.bookingSession = currentBooking()!!
        DriverRouteLocationService.driverState = tripViewmodel.bookingSession!!.driverState
        // The view model calls back into this activity through this listener.
        tripViewmodel.iOnTripActivityListener = this
        binding.iOnTripActivityHandler = tripViewmodel
        binding.newTripViewModel = tripViewmodel
        binding.iOnTripActivityListner = this
        // Placeholder countdown text shown until the first broadcast from
        // TripStartCountDownService arrives.
        tripViewmodel.countDownText.set(getString(com.lorbera.driver.app.R.string.resume_in) + " 02:00")
        tripViewmodel.destinationAddress.set(getString(com.lorbera.driver.app.R.string.enter_destination))
        // Observers are added here, before onCreate calls getBookingDetail, so that the first
        // response is not missed.
        tripViewmodel.addBookingDetailResponseLiveDataObserver(this)
        tripViewmodel.addSyncCheckPointsResponseLiveDataObserver(this)
        tripViewmodel.showPenaltyDialogLiveDataObserver(this)
        // The four labels follow the order of the swipe states: start, reached pickup, customer
        // boarded, bill.
        val stepview: StepView = binding.stepView1!!
        val data =
            java.util.ArrayList<String>()
        data.add(0, getString(com.lorbera.driver.app.R.string.guide_start_trip))
        data.add(1, getString(com.lorbera.driver.app.R.string.reached_pickup))
        data.add(2, getString(com.lorbera.driver.app.R.string.customer_boarded))
        data.add(3, getString(com.lorbera.driver.app.R.string.generate_bill))
        stepview.setSteps(data)
        driverLocationDAO = TransactionDBManager.getInstance(applicationContext).driverLocationDAO
        // Hides the first entry of the inherited call popup menu on this screen.
        callPopupMenu.menu.getItem(0).isVisible = false
        try {
            // Seeds the swipe button with the stored state. Any failure is only logged, so the
            // screen still opens.
            tripViewmodel.swipeButtonDriverState.postValue(tripViewmodel.bookingSession!!.driverState)
        }catch (e:Exception){
            AppLogger.LOG.info("NewTripActivity swipeButtonDriverState initialization error "+e.message)
        }
    }

    /**
     * Runs once the booking details arrive. It stores the refreshed session, shows the right
     * fragment and swipe state, and then acts on the state. driverState names the next step to
     * perform: REACHED_PICKUP means the trip has started and the driver is heading to pickup.
     */
    override fun initializeAfterGetBookingResponse() {
        DriverRouteLocationService.driverState = tripViewmodel.bookingSession!!.driverState
        NewGlobalData.getInstance(this@NewTripActivity)
            .setNewBookingSession(tripViewmodel.bookingSession)

        loadAppropriateFragment(tripViewmodel.bookingSession!!.booking!!)
        initDriverState()
        when (tripViewmodel.bookingSession!!.driverState) {
            // Stores the start-trip time that newEndTripTimingCheck compares against.
            START_TRIP -> {
                PreferencesUtil.putLong(
                    this@NewTripActivity,
                    "startTripTimeSharePrefKey",
                    System.currentTimeMillis()
                )
                // A flagGuideDriver of 0 shows the in-app guide dialog. Any other value opens
                // guide page 11, which runs only when the flag is 1.
                if (tripViewmodel.bookingSession!!.booking!!.flagGuideDriver == 0) {
                    showDriverGuidDialog()
                } else {
                    goToVisualInstaructionPage(11)
                }
            }

            // REACHED_PICKUP (heading to pickup) starts the route service. CUSTOMER_BOARDED (at
            // pickup) only sends an update to the service that is already running.
            REACHED_PICKUP, CUSTOMER_BOARDED -> {
                if (tripViewmodel.bookingSession!!.driverState == REACHED_PICKUP) {
                    startDriverPickRouteLocationService()
                } else {
                    sendReachPickUpEventToDriverPickRouteLocationService()
                }

                loadAppropriateFragment(tripViewmodel.bookingSession!!.booking!!)

                // The pickup address is shown when present. Otherwise the trip-type label is
                // shown.
                if (tripViewmodel.bookingSession!!.booking?.pickLoc?.isNotEmpty() == true) {
                    tripViewmodel.destinationAddress.set(tripViewmodel.bookingSession!!.booking?.pickLoc)
                } else {
                    tripViewmodel.destinationAddress.set(getTripType())
                }
            }

            // In this state the customer has boarded, so the map is routed to the drop location.
            END_TRIP -> {
                // The drop address is geocoded for the map.
                if (tripViewmodel?.bookingSession?.booking?.dropLocation != null && tripViewmodel?.bookingSession?.booking?.dropLocation?.isNotEmpty() == true) {
                    place = MapDestination.getDropDestFromBooking(
                        GeocodingLocation.getAddressFromLocation(
                            tripViewmodel.bookingSession!!.booking!!.dropLocation,
                            this
                        ), tripViewmodel.bookingSession!!.booking!!.dropLocation
                    )
                    PreferencesUtil.put(
                        applicationContext, "destinationKey",
                        place
                    )
                    navigateTo(place)
                    tripViewmodel.destinationAddress.set(tripViewmodel.bookingSession!!.booking!!.dropLocation)
                } else {
                    tripViewmodel.destinationAddress.set(getTripType())
                }
                // Passing true tells the route service that the customer is on board.
                sendReachPickUpEventToDriverPickRouteLocationService(true)
            }

            else -> {}
        }
        // The low-volume warning is skipped once the customer has boarded or the trip is over.
        if (tripViewmodel.bookingSession!!.driverState != END_TRIP) {
            if (tripViewmodel.bookingSession!!.driverState != TRIP_OVER) {
                checkDeviceLowVolume()
            }
        }
    }

    /**
     * Shows a dismiss-only alert when NewUtils reports low device volume.
     */
    private fun checkDeviceLowVolume() {
        var status = false
        if (NewUtils.isDeviceVolumeLow(this)) {
            status = true
        }
        AppLogger.LOG.info("checkDeviceLowVolume status " + status + " ")
        if (status){
            NewUtils.showPrompt(
                this,
                getString(com.lorbera.driver.app.R.string.alert_title),
                getString(com.lorbera.driver.app.R.string.volume_low_msg),
                getString(com.lorbera.driver.app.R.string.ok)
            ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        }
    }

    /**
     * Shows the server's message, which is split on "~!!~", before offering to call the customer.
     * For "A~!!~B", a locale whose language contains "hi" shows A and any other locale shows B.
     * The text is spoken aloud and then prompted, and the call dialog follows OK. With fewer than
     * two parts, nothing is shown at all. With an empty input, or when an exception occurs, the
     * call dialog appears directly.
     */
    override fun showDialogWithAPIInput(statusDetailString: String?) {
        if (statusDetailString.isNullOrEmpty()) {
            showCallCustomerDialog()
        } else {
            AppLogger.LOG.info("showDialogWithAPIInput statusDetailString: $statusDetailString")
            try {
                val message = statusDetailString.split("~!!~").toTypedArray()
                if (message.size < 2) {
                    AppLogger.LOG.info("showDialogWithAPIInput ")

                } else {
                    var title = message[1]
                    if (ConfigurationCompat.getLocales(resources.configuration)[0]!!.language.contains(
                            "hi"
                        )
                    ) {
                        title = message[0]
                    }
                    NewUtils.speakLoudMessage(this@NewTripActivity, title)
                    NewUtils.showPrompt(
                        this,
                        getString(com.lorbera.driver.app.R.string.alert_title),
                        title, getString(com.lorbera.driver.app.R.string.ok)
                    ) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        showCallCustomerDialog()
                    }

                }
            } catch (ex: Exception) {
                AppLogger.LOG.info("showDialogWithAPIInput Exception: " + ex.message)
                showCallCustomerDialog()
            }
        }
    }

    /**
     * Offers OK or a second button labelled "Call" plus the customer's phone number. Only the
     * negative button acts: it opens the dialer without placing the call.
     */
    private fun showCallCustomerDialog() {
        NewUtils.showPrompt(
            this,
            getString(com.lorbera.driver.app.R.string.alert_title),
            getString(com.lorbera.driver.app.R.string.call_customer_msg),
            getString(com.lorbera.driver.app.R.string.ok), getString(
                com.lorbera.driver.app.R.string.call
            ) + " " + (tripViewmodel.bookingSession!!.booking?.customerPhone ?: "")
        ) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> {
                    // When the phone number is null, "000" is put in the dialer instead.
                    val uri = Uri.parse(
                        "tel:" + (tripViewmodel.bookingSession!!.booking?.customerPhone ?: "000")
                    )
                    startActivity(Intent(Intent.ACTION_DIAL, uri))
                }
            }
        }
    }

    /**
     * Tracks whether the driver's selfie has been taken. The flag is checked at start trip and on
     * resume, and cleared when the trip ends.
     */
    private fun initializeSelfieSession() {
        driverSelfieSession = DriverSelfieSession(this)
    }

    /**
     * A DCO flag of 1 shows the mode-switch layout. The URL is kept for onModeChange.
     */
    private fun checkUserType() {
        val dcoFlagSaver = DcoFlagSaver(this)
        dcoUrl = dcoFlagSaver.readDcoFlag().flag_url
        tripViewmodel.isModeLayoutVisible.set(dcoFlagSaver.readDcoFlag().flag == 1)
    }

    /**
     * Starts DriverRouteLocationService tracking the route to pickup. Unlike the update method
     * below, it fails with !! if the booking is null.
     */
    private fun startDriverPickRouteLocationService() {
        DriverRouteLocationService.driverState = tripViewmodel.bookingSession!!.driverState
        val locationServiceIntent =
            Intent(this@NewTripActivity, DriverRouteLocationService::class.java)
        // The "IdKey" extras carry the booking's boarded-phase intervals. The two other map extras
        // carry its start-phase intervals.
        locationServiceIntent.putExtra("bookingIdKey", tripViewmodel.bookingSession!!.booking!!.bookingId)
        locationServiceIntent.putExtra(
            "mapUpdateKmIdKey",
            tripViewmodel.bookingSession!!.booking!!.mapUpdateKmBoarded
        )
        locationServiceIntent.putExtra(
            "mapUpdateTimeIdKey",
            tripViewmodel.bookingSession!!.booking!!.mapUpdateTimeBoarded
        )
        locationServiceIntent.putExtra(
            "mapUpdateFirebaseIdKey",
            tripViewmodel.bookingSession!!.booking!!.mapUpdateFirebase
        )
        locationServiceIntent.putExtra(
            "mapUpdateTimeBoarded",
            tripViewmodel.bookingSession!!.booking!!.mapUpdateTimeStart
        )
        locationServiceIntent.putExtra(
            "mapUpdateKmBoarded",
            tripViewmodel.bookingSession!!.booking!!.mapUpdateKmStart
        )
        // The action string selects the start branch inside DriverRouteLocationService.
        locationServiceIntent.action = "start_service_driver_pickup_route_location_service"
        startService(locationServiceIntent)
    }

    /**
     * Sends the stop action to the route service, first updating the shared state it reads.
     */
    private fun stopDriverPickRouteLocationService() {
        DriverRouteLocationService.driverState = tripViewmodel.bookingSession!!.driverState
        val locationServiceIntent =
            Intent(this@NewTripActivity, DriverRouteLocationService::class.java)
        locationServiceIntent.action = "stop_service_driver_pickup_route_location_service"
        startService(locationServiceIntent)
    }

    /**
     * Sends the same extras as the start method, with the update action and the boarded flag. Null
     * booking fields are passed as null extras instead of throwing.
     */
    private fun sendReachPickUpEventToDriverPickRouteLocationService(
        isCustomerBoarded: Boolean = false
    ) {
        DriverRouteLocationService.driverState = tripViewmodel.bookingSession!!.driverState
        val locationServiceIntent =
            Intent(this@NewTripActivity, DriverRouteLocationService::class.java)
        locationServiceIntent.putExtra("bookingIdKey", tripViewmodel.bookingSession!!.booking?.bookingId)
        locationServiceIntent.putExtra(
            "mapUpdateKmIdKey",
            tripViewmodel.bookingSession!!.booking?.mapUpdateKmBoarded
        )
        locationServiceIntent.putExtra(
            "mapUpdateTimeIdKey",
            tripViewmodel.bookingSession!!.booking?.mapUpdateTimeBoarded
        )
        locationServiceIntent.putExtra(
            "mapUpdateFirebaseIdKey", tripViewmodel.bookingSession!!.booking?.mapUpdateFirebase
        )
        locationServiceIntent.putExtra(
            "mapUpdateTimeBoarded",
            tripViewmodel.bookingSession!!.booking?.mapUpdateTimeStart
        )
        locationServiceIntent.putExtra(
            "mapUpdateKmBoarded", tripViewmodel.bookingSession!!.booking?.mapUpdateKmStart
        )
        locationServiceIntent.putExtra("is_customer_boarded", isCustomerBoarded)
        locationServiceIntent.action = "update_location_with_api_update_time"
        startService(locationServiceIntent)
    }

    /**
     * The view model calls this after the server accepts a checkpoint. driverState is the step
     * that was just completed. The session moves to the next state and remembers the completed one
     * as previousState, and the branch then runs that step's side effects. Example: completing
     * START_TRIP stores REACHED_PICKUP as driverState and START_TRIP as previousState.
     */
    override fun onSyncCheckPointResponse(driverState: DriverState) {
        tripViewmodel.bookingSession!!.driverState = getNextBookingState(driverState)
        tripViewmodel.bookingSession!!.previousState = driverState

        NewGlobalData.getInstance(this@NewTripActivity)
            .setNewBookingSession(tripViewmodel.bookingSession)
        when (driverState) {
            START_TRIP -> {
                // The swipe button now offers the next action, "reached pickup".
                tripViewmodel.swipeButtonDriverState.postValue(REACHED_PICKUP)
                // Opens the camera only if no selfie has been taken in this session.
                if (!(driverSelfieSession.isSelfietaken)) {
                    navigateToSelfieActivity()
                }
                // Records the start time, starts the wait countdown that gates the reached-pickup
                // swipe, and starts route tracking to pickup.
                NewUtils.saveTripStartTime(this)
                startCountDownService()
                startDriverPickRouteLocationService()

                loadAppropriateFragment(tripViewmodel.bookingSession!!.booking!!)

                if (tripViewmodel.bookingSession!!.booking?.pickLoc?.isNotEmpty() == true) {
                    tripViewmodel.destinationAddress.set(tripViewmodel.bookingSession!!.booking?.pickLoc)
                } else {
                    tripViewmodel.destinationAddress.set(getTripType())
                }
            }

            // The driver is now at pickup. The route service is updated and guide page 13 is
            // tried. When the guide flow is not on (flagGuideDriver other than 1), the server's
            // message dialog is shown instead.
            REACHED_PICKUP -> {
                sendReachPickUpEventToDriverPickRouteLocationService()

                goToVisualInstaructionPage(13)
                if (tripViewmodel.bookingSession!!.booking?.flagGuideDriver != 1) {
                    showDialogWithAPIInput(dialogMessage)
                }

                tripViewmodel.swipeButtonDriverState.postValue(CUSTOMER_BOARDED)
            }

            // The customer is on board. The route service is told so, and the map switches to the
            // geocoded drop address when one exists.
            CUSTOMER_BOARDED -> {
                sendReachPickUpEventToDriverPickRouteLocationService(true)
                if (tripViewmodel?.bookingSession?.booking?.dropLocation != null && tripViewmodel?.bookingSession?.booking?.dropLocation?.isNotEmpty() == true) {
                    place = MapDestination.getDropDestFromBooking(
                        GeocodingLocation.getAddressFromLocation(
                            tripViewmodel.bookingSession!!.booking!!.dropLocation,
                            this
                        ), tripViewmodel.bookingSession!!.booking!!.dropLocation
                    )
                    PreferencesUtil.put(
                        applicationContext, "destinationKey",
                        place
                    )
                    navigateTo(place)
                    tripViewmodel.destinationAddress.set(tripViewmodel.bookingSession!!.booking!!.dropLocation)
                } else {
                    tripViewmodel.destinationAddress.set(getTripType())
                }
                // A numDays value that is not a number counts as 1. The guide dialog is shown only
                // for trips lasting more than one day.
                if ((tripViewmodel.bookingSession!!.booking!!.numDays.toIntOrNull()
                        ?: 1) > 1
                ) {
                    showDriverGuidDialog()
                }
                tripViewmodel.swipeButtonDriverState.postValue(END_TRIP)
            }

            // Ends tracking and clears the selfie flag, so the next trip asks for a new selfie.
            END_TRIP,
            TRIP_OVER -> {
                stopDriverPickRouteLocationService()
                driverSelfieSession.clearSelfieSesion()
                tripViewmodel.swipeButtonDriverState.postValue(TRIP_OVER)
            }

            else -> {}
        }
        // The shared state and the progress dialog are updated only after all branches, so the
        // service reads the new state.
        DriverRouteLocationService.driverState = tripViewmodel.bookingSession!!.driverState
        progessDialog.dismiss()
    }

    /**
     * Starts the countdown service and shows its layout. Progress arrives through
     * countdownReceiver.
     */
    private fun startCountDownService() {
        val intent = Intent(this, TripStartCountDownService::class.java)
        startService(intent)
        tripViewmodel.isCountDownLayoutVisible.set(true)
    }

    /**
     * Posts to the swipe button only when its value differs from the session, then refreshes the
     * km info on the map if it is shown.
     */
    private fun initDriverState() {
        if (tripViewmodel.swipeButtonDriverState.value != tripViewmodel.bookingSession!!.driverState) {
            tripViewmodel.swipeButtonDriverState
                .postValue(tripViewmodel.bookingSession!!.driverState)
        }
        refreshKmInfo(tripViewmodel.bookingSession!!)
    }


    /**
     * Refreshes the shared state and the booking id label each time the screen returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        AppLogger.LOG.debug("onResume called (TripActivity.kt)")
        DriverRouteLocationService.driverState = tripViewmodel.bookingSession!!.driverState
        binding.tripactivityScreenBookingId.text = getString(R.string.tv_booking_id) + " " + tripViewmodel.bookingSession!!.booking?.bookingId

        // Registered here and unregistered in onPause (and in onReachedPickUpSwipe), so countdown
        // ticks are only received while the screen is in the foreground.
        registerReceiver(countdownReceiver, IntentFilter("com.lorbera.driver.app.tripstart_countdown_sr"))
        broadcastReceiver = ActivityDataReceiver()
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(broadcastReceiver!!, IntentFilter("activityIntent"))
        // A driver at REACHED_PICKUP without a selfie is sent back to the camera each time the
        // screen resumes.
        if (tripViewmodel.bookingSession!!.driverState == REACHED_PICKUP) {
            if (!(driverSelfieSession.isSelfietaken)) {
                navigateToSelfieActivity()
            }
        }
        // While the three-minute wait has not elapsed at REACHED_PICKUP, the countdown stays
        // visible. The service is restarted only if it is not already running, so the countdown
        // does not begin again.
        if (!Utils.isStarts3Mins(applicationContext) && tripViewmodel.bookingSession!!.driverState == REACHED_PICKUP) {
            tripViewmodel.isCountDownLayoutVisible.set(true)
            val serviceName = TripStartCountDownService::class.java.name
            if (!isServiceRunning(serviceName)) {
                startCountDownService()
            }
        } else {
            tripViewmodel.isCountDownLayoutVisible.set(false)
        }
    }

    /**
     * Hides the map info overlay, stops the notification and tracking services, and opens billing
     * with the driver name. This screen then finishes.
     */
    override fun navigateToCustomerBillScreen() {
        AppLogger.LOG.info("goToCustomerBillScreen triggers (TripActivity)")
        setInfoScreenVisibility(false)
        cancelAllNotification()
        val intent = Intent(this@NewTripActivity, NewBillingActivity::class.java)
        intent.putExtra(
            getString(R.string.driver_name),
            tripViewmodel.bookingSession!!.booking!!.driverName
        )
        startActivity(intent)
        finish()
    }

    override fun navigateToHomeActivity() {
        startActivity(Intent(this, HomeActivity.getHomeActivityClass()))
        finish()
    }

    /**
     * Has an effect only while the map fragment is shown.
     */
    override fun setInfoScreenVisibility(showInfoScreen: Boolean) {
        if (fragment != null && fragment is DriverMapFragment) {
            (fragment as DriverMapFragment?)!!.setInfoScreenVisibility(showInfoScreen)
        }
    }

    /**
     * Cancels the app's notifications and stops both ActivityService and DriverTrackingService.
     */
    private fun cancelAllNotification() {
        Log.d("TAG", "cancel notification is called by cancelAllNotification() (TripActivity.kt)")
        NewUtils.cancelNotification(applicationContext)
        killService(ActivityService::class.java)
        killService(DriverTrackingService::class.java)
    }

    private fun killService(service: Class<*>) {
        val intent = Intent(applicationContext, service)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        stopService(intent)
    }

    /**
     * Opens the external navigator once the map fragment exists. Until then, a "loading map" toast
     * is shown.
     */
    override fun onNavigationButtonClick() {
        if (fragment != null) {
            if (fragment is DriverMapFragment) {
                (fragment as DriverMapFragment?)!!.openNavigatorApp()
                return
            }
        }
        Utils.showToast(applicationContext, getString(R.string.loading_map_please_wait))
    }

    /**
     * Refreshes the details fragment and, in every state except START_TRIP, routes the map to the
     * saved destination. The local place is only logged. navigateTo re-reads the preference.
     */
    private fun loadAppropriateFragment(
        booking: BookingRow
    ) {
        val place = PreferencesUtil.get(
            this@NewTripActivity, "destinationKey",
            MapDestination::class.java
        )
        AppLogger.LOG.info("NewTripActivity loadAppropriateFragment booking: " + booking + " PLACE_DESTINATION_KEY " + place)
        Log.d("MAP!!11", "CHECK DESTINATION " + place?.address)
        refreshBookingDetailsFragment(tripViewmodel.bookingSession!!, booking)
        if (tripViewmodel.bookingSession!!.driverState != START_TRIP) {
            Log.d("MAP!!11", tripViewmodel.bookingSession!!.driverState.toString())
            navigateTo(
                PreferencesUtil.get(
                    this@NewTripActivity, "destinationKey",
                    MapDestination::class.java
                )
            )
        }
    }

    /**
     * Converts the new-style session to the older booking session type that the map fragment
     * expects. Nothing happens when there is no map fragment.
     */
    private fun refreshKmInfo(bookingSession: NewBookingSession?) {
        if (bookingSession != null) {
            if (fragment != null && fragment is DriverMapFragment) {
                (fragment as DriverMapFragment?)!!.refreshKmInfo(
                    false,
                    NewBookingSessionJsonAdapter.getBookingSessionFromNewBookingSession(
                        this,
                        bookingSession
                    )
                )
            }
        }
    }

    /**
     * Runs on the UI thread because it may be reached from background callbacks. The first call
     * creates the map fragment; later calls only update its directions. A null place only logs.
     */
    private fun navigateTo(place: MapDestination?) {
        if (place != null) {
            Log.d("MAP!!11", "NewTripActivity navigateTo place: " + place)
            AppLogger.LOG.info("NewTripActivity navigateTo place: $place")
            runOnUiThread {
                val name = place.name
                binding.destinationAddress.text = name
                Log.d("MAP!!11", "place name " + place.name)
                if (fragment !is DriverMapFragment) {
                    showMapFragment(place)
                } else {
                    (fragment as DriverMapFragment?)!!.updateMapDirections(place)
                }
            }
        } else {
            AppLogger.LOG.info("NewTripActivity navigateTo place= Null return")
        }
    }


    /**
     * The result comes back through registerForSelfieCameraActivity.
     */
    private fun navigateToSelfieActivity() {
        val intent = Intent(this@NewTripActivity, DriverCameraActivity::class.java)
        intent.putExtra("BOOKING_ID", tripViewmodel.bookingSession!!.booking!!.bookingId)
        registerForSelfieCameraActivity.launch(intent)
    }

    /**
     * Creates a new map fragment with the destination already set and puts it in R.id.frame,
     * replacing any details fragment.
     */
    private fun showMapFragment(place: MapDestination?) {
        AppLogger.LOG.info("NewTripActivity showMapFragment MAP ${place?.address} ${place?.lat} ${place?.lng}")
        Log.d(
            "MAP!!11",
            "NewTripActivity showMapFragment  MAP ${place?.address} ${place?.lat} ${place?.lng}"
        )
        fragment = DriverMapFragment()
        (fragment as DriverMapFragment?)!!.setDestination(place)
        // commitAllowingStateLoss lets this run even after the activity state has been saved,
        // without throwing. The change can be lost if the activity is then recreated.
        fragmentManager
            .beginTransaction()
            .replace(
                com.lorbera.driver.app.R.id.frame,
                (fragment as DriverMapFragment?)!!
            )
            .commitAllowingStateLoss()
    }

    /**
     * Saves the booking to the Room database on the IO dispatcher, in a MainScope that is not tied
     * to this activity's lifecycle. Outside START_TRIP and REACHED_PICKUP, a notification is
     * scheduled for the booking. In those two states, the details fragment is shown only if the
     * frame is still empty.
     */
    override fun refreshBookingDetailsFragment(
        bookingSession: NewBookingSession,
        booking: BookingRow?
    ) {
        if (booking != null) {
            MainScope().launch(Dispatchers.IO) {
                NewBookingDatabase.addBookingDetails(
                    this@NewTripActivity,
                    NewBooking.getNewBooking(
                        booking
                    )
                )
            }
            if (bookingSession.driverState != START_TRIP && bookingSession.driverState != REACHED_PICKUP) {
                NewUtils.scheduleNotification(
                    this,
                    NewBooking.getNewBookingRow(
                        NewBooking.getNewBooking(
                            booking
                        )
                    ), true
                )
            } else if (fragment == null) {
                // Both the fragment and the default destination are built from the same converted
                // booking. Any failure is logged and leaves the frame unchanged.
                try {
                    fragment = BookingDetailsFragment.newInstance(
                        NewBookingSessionJsonAdapter.getBookingFromBookingRow(booking)
                    )
                    // Existing destinations are kept, so a place picked by the driver is not
                    // overwritten by the booking's own destination.
                    if (!PreferencesUtil.contains(this, "destinationKey")) {
                        PreferencesUtil.put(
                            this, "destinationKey",
                            MapDestination.getDestFromBooking(
                                NewBookingSessionJsonAdapter.getBookingFromBookingRow(booking)
                            )
                        )
                    }
                    fragmentManager.beginTransaction()
                        .replace(com.lorbera.driver.app.R.id.frame, fragment!!)
                        .commitAllowingStateLoss()
                } catch (e: Exception) {
                    AppLogger.LOG.info("NewTripActivity refreshBookingDetailsFragment exception " + e.message + " " + e)
                }
            }
        }
    }

    /**
     * Checks the booked start date and time. More than 25,200,000 ms late reports error 807, which
     * getStickyBookingMsg maps to late_booking. Independently, a tripStartTripFlag other than 1
     * reports 802, the postponed message, so both prompts can open. A date that cannot be parsed
     * skips both checks.
     */
    override fun whenDriverStateIsStartDayTrip(booking: BookingRow) {
        val date = NewUtils.getDateFromString(
            booking.tripStartDate,
            booking.startTime
        )
        if (date != null) {
            val diff = System.currentTimeMillis() - date.time
            // more than 7 hours past the booked start
            if (diff > 25200000L) {
                displayBookingError(
                    tripViewmodel.bookingSession!!.booking!!.bookingId, 807
                )
            }
            val tripStartTripFlag = booking.tripStartTripFlag
            AppLogger.LOG.info("Trip start flag : $tripStartTripFlag")
            if (tripStartTripFlag != 1) {
                displayBookingError(
                    tripViewmodel.bookingSession!!.booking!!.bookingId, 802
                )
            }
        }
    }

    /**
     * The window size and transparent background are applied after show(), when the dialog's
     * window exists.
     */
    private fun showDriverGuidDialog() {
        val cdd = TripGuideCustomDialog(
            this@NewTripActivity,
            tripViewmodel.bookingSession!!.driverState
        )
        cdd.show()
        val window = cdd.window
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT) as Drawable)
    }

    /**
     * Guide pages 11, 12 and 13 are opened only when flagGuideDriver is 1. Otherwise the call does
     * nothing.
     */
    private fun goToVisualInstaructionPage(session: Int) {
        if (tripViewmodel.bookingSession!!.booking!!.flagGuideDriver == 1) {
            val intent = Intent(this, NpsImprovmentActivity::class.java)
            intent.putExtra("SESSION", session)
            registerForNpsImprovementActivity.launch(intent)
        }
    }

    /**
     * Error 808 never offers billing. Any other code offers billing only if a "BILL_SUMMARY" entry
     * is stored. The saved destination is cleared in both cases.
     */
    override fun displayBookingError(bookingId: String, result: Int) {
        AppLogger.LOG.info("TripActivity.kt displayBookingError() BookingID : $bookingId, ERROR result : $result")
        val summaroyPresent = result != 808 && PreferencesUtil.contains(
            this,
            "BILL_SUMMARY"
        )
        PreferencesUtil.remove(this, "destinationKey")
        showAbandonTrip(
            summaroyPresent, getString(
                getStickyBookingMsg(
                    result
                )
            )
        )
    }

    /**
     * OK goes to billing when billing is offered. Otherwise it clears the session and returns
     * home.
     */
    override fun showAbandonTrip(showBillingDetails: Boolean, errorMsg: String) {
        dialog = NewUtils.showPrompt(
            this,
            getString(com.lorbera.driver.app.R.string.info),
            errorMsg,
            "OK"
        ) { dialog, id ->
            dialog.dismiss()
            if (showBillingDetails) {
                AppLogger.LOG.info("goToCustomerBillScreen showAbandonTrip()")
                navigateToCustomerBillScreen()
            } else {
                DialogActivity.clearSession(this@NewTripActivity, true)
                navigateToHomeActivity()
            }
        }
    }

    /**
     * Returns false when the screen should stop and fix device settings. Automatic time or time
     * zone being off blocks first and offers the date settings. Any exception while reading the
     * settings is printed and the method returns true.
     */
    override fun verifyDeviceStatus(): Boolean {
        try {
            // A value of 0 means automatic network time is switched off.
            val autoTime =
                Settings.Global.getInt(
                    contentResolver,
                    Settings.Global.AUTO_TIME
                ) == 0
            val autoTimeZone =
                Settings.Global.getInt(
                    contentResolver,
                    Settings.Global.AUTO_TIME_ZONE
                ) == 0
            if (autoTime || autoTimeZone) {
                NewUtils.showNonCancelablePromt(
                    this@NewTripActivity,
                    getString(com.lorbera.driver.app.R.string.info),
                    getString(
                        if (autoTime) com.lorbera.driver.app.R.string.enable_network_time
                        else com.lorbera.driver.app.R.string.enable_network_timezone
                    ),
                    "OK"
                ) { dialog, id ->
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                }
                return false
            } else {
                // For a day trip that is starting, actual km and time are reset, and anything
                // other than high-accuracy location mode blocks via checkLocationSettings.
                if (tripViewmodel.bookingSession!!.driverState == START_DAY_TRIP) {
                    clearData(false)
                    if (Settings.Secure.LOCATION_MODE_HIGH_ACCURACY != Settings.Secure.getInt(
                            this.contentResolver,
                            Settings.Secure.LOCATION_MODE
                        )
                    ) {
                        checkLocationSettings()
                        return false
                    }
                } else if (tripViewmodel.bookingSession!!.driverState != END_DAY_TRIP && !NewUtils.hasNetwork(
                        this@NewTripActivity
                    )
                ) {
                    // Without network, a true roaming check (against the stored SIM info) blocks.
                    // Otherwise a no-network message is processed and the method still returns
                    // true.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && WrapperApplication.isRoamingEnabled(
                            this, SubscriptionManager.from(this),
                            PreferencesUtil.get(
                                this,
                                "SIM_CHANGE",
                                SimInfo::class.java
                            )
                        )
                    ) {
                        return false
                    }
                    NewUtils.processMessage(this, null, 3)
                    AppLogger.LOG.debug("TripActivity GPS OFF")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Resets only the actual km and time, or with true also resets the totals.
     */
    private fun clearData(clearAllData: Boolean) {
        tripViewmodel.bookingSession!!.actualKm = 0
        tripViewmodel.bookingSession!!.actualTime = 0
        if (clearAllData) {
            tripViewmodel.bookingSession!!.totalKm = 0
            tripViewmodel.bookingSession!!.totalTime = 0
        }
    }

    /**
     * Maps a server result code to a message resource. Unknown codes, including 807, fall back to
     * late_booking.
     */
    private fun getStickyBookingMsg(result: Int): Int {
        AppLogger.LOG.info("getStickyBookingMsg with result : $result")
        when (result) {
            805 -> return com.lorbera.driver.app.R.string.booking_completed
            502, 803 -> return com.lorbera.driver.app.R.string.booking_cancelled
            802 -> return com.lorbera.driver.app.R.string.booking_postponed
            309 -> return com.lorbera.driver.app.R.string.booking_extended
            806 -> return com.lorbera.driver.app.R.string.double_booking
            804 -> return com.lorbera.driver.app.R.string.booking_newdriver
            809 -> return com.lorbera.driver.app.R.string.booking_newvendor
            else -> return com.lorbera.driver.app.R.string.late_booking
        }
    }

    /**
     * Forward order: IDLE to START_TRIP to REACHED_PICKUP to CUSTOMER_BOARDED to END_TRIP to
     * TRIP_OVER. End, abandon and day-end states all lead to TRIP_OVER, and unlisted states
     * restart at START_TRIP.
     */
    private fun getNextBookingState(currentState: DriverState): DriverState {
        AppLogger.LOG.info("App current state : $currentState")
        when (currentState) {
            START_TRIP -> return REACHED_PICKUP
            REACHED_PICKUP -> return CUSTOMER_BOARDED
            CUSTOMER_BOARDED -> return END_TRIP
            END_TRIP, TRIP_OVER, END_DAY_TRIP -> return TRIP_OVER
            IDLE -> return START_TRIP
            ABANDON_TRIP -> return TRIP_OVER
            else -> return START_TRIP
        }
    }

    /**
     * The reverse of getNextBookingState for the main steps. START_TRIP stays START_TRIP and the
     * terminal states stay TRIP_OVER.
     */
    private fun getPrevBookingState(currentState: DriverState): DriverState {
        AppLogger.LOG.info("NewTripActivity getPrevBookingState App current state : $currentState")
        when (currentState) {
            START_TRIP -> return START_TRIP
            REACHED_PICKUP -> return START_TRIP
            CUSTOMER_BOARDED -> return REACHED_PICKUP
            END_TRIP -> return CUSTOMER_BOARDED
            END_DAY_TRIP,
            TRIP_OVER -> return TRIP_OVER
            IDLE -> return START_TRIP
            ABANDON_TRIP -> return TRIP_OVER
            else -> return START_TRIP
        }
    }

    /**
     * Picks the first non-blank value among pickup location, locality and pickup city, or null
     * when all three are blank.
     */
    private fun getBookingAddress(bookingSession: NewBookingSession): String? {
        if ((bookingSession.booking!!.pickLoc != null) && bookingSession.booking!!.pickLoc!!
                .isNotBlank()
        ) {
            return bookingSession.booking!!.pickLoc
        }
        if (bookingSession.booking!!.locality
                .isNotBlank()
        ) return bookingSession.booking!!.locality
        return if (bookingSession.booking!!.pickCity
                .isNotBlank()
        ) {
            bookingSession.booking!!.pickCity
        } else {
            null
        }
    }

    // Uses the built-in city coordinates when the pickup city is one of them
    private fun setLocationFromFile(driverLocation: DriverLocation): Boolean {
        // Returns true when the location still needs geocoding, and false once a built-in pair has
        // been applied.
        var geoLocation = true
        val locationFile = "Bangalore:12.9715937|77.5945782," +
                "Chennai:13.0826765|80.2706794," +
                "Mumbai:19.0759842|72.8776563," +
                "Navi Mumbai:19.033046|73.0296411," +
                "Delhi:28.6139406|77.2090213," +
                "New Delhi:28.6139406|77.2090213," +
                "Moradabad:28.8388302|78.7729474," +
                "Gurgaon:28.4594599|77.026644,"+
                "Calcutta:22.5728457|88.3639837,"+
                "kolkata:22.5728457|88.3639837,"+
                "Hyderabad:17.3849343|78.4866599,"+
                "Secunderabad:17.4399295|78.4982741,"+
                "Noida:28.5355489|77.3910279"+","
        // The pickup city is quoted so that it is matched literally, ignoring case. The match may
        // be only part of a listed name.
        val pattern = Pattern.compile(
            Pattern.quote(tripViewmodel.bookingSession!!.booking!!.pickCity),
            Pattern.CASE_INSENSITIVE
        )
        val matcher = pattern.matcher(locationFile)
        if (matcher.find()) {
            driverLocation.setGpsSource(getString(com.lorbera.driver.app.R.string.app_file))
            geoLocation = false
            // Takes the text between the first ':' and the first ',' after the match, then splits
            // it on '|' into latitude and longitude. For pickCity "noida" the match ends just
            // before "Noida"'s ':', so the slice is that entry's pair.
            val latlng = locationFile
                .subSequence(
                    locationFile.indexOf(":", matcher.end()) + 1,
                    locationFile.indexOf(",", matcher.end())
                )
                .toString()
                .split("|")
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            driverLocation.setLatitude(java.lang.Double.valueOf(latlng[0]))
            driverLocation.setLongitude(java.lang.Double.valueOf(latlng[1]))
        }
        return geoLocation
    }

    /**
     * The back key first closes whichever bottom sheet is expanded. Only when both are closed does
     * it leave for home.
     */
    override fun onBackPressed() {
        if (sheetBehavior_tripDetails.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior_tripDetails.state = BottomSheetBehavior.STATE_HIDDEN
        } else if (sheetBehavior_driverRulesd.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior_driverRulesd.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            AppLogger.LOG.info("onBackPressed() TripActivity.kt")
            navigateToHomeActivity()
        }
    }

    /**
     * Clears the next-day pickup flag and shows a day-end dialog the driver cannot dismiss by
     * tapping outside.
     */
    private fun showDayEndDialogBox() {
        PreferencesUtil.remove(this, "NEXTDAY_PICKUP")
        val end = DayEndDialog()
        end.isCancelable = false
        end.show(fragmentManager, null)
    }

    /**
     * Logs the device out: login and initialization preferences are removed, the setup step is
     * reset to -1, the booking is marked with the not-authenticated message, and the session is
     * cleared. The final prompt cannot be cancelled and sends the driver to SetupActivity.
     */
    override fun invalidTokenId() {
        PreferencesUtil.remove(this, "phoneNumberKey")
        PreferencesUtil.remove(this, "*TM@6S3!Un^ay_Q-7s")
        PreferencesUtil.remove(applicationContext, "appInitializedKey")
        PreferencesUtil.putLong(this, "stepKey", -1)
        PreferencesUtil.remove(this, "destinationKey")
        PreferencesUtil.remove(this, "BILL_SUMMARY")
        val message = resources.getString(com.lorbera.driver.app.R.string.device_not_authenticated)
        BookingDAO.updateStickyBooking(
            this,
            tripViewmodel.bookingSession!!.booking!!.bookingId, message
        )
        DialogActivity.clearSession(this@NewTripActivity, true)
        NewUtils.showNonCancelablePromt(
            this@NewTripActivity,
            resources.getString(com.lorbera.driver.app.R.string.invalid_token),
            resources.getString(com.lorbera.driver.app.R.string.device_not_authenticated),
            resources.getString(com.lorbera.driver.app.R.string.alert_ok)
        ) { dialog, id ->
            dialog.dismiss()
            val intent = Intent(this@NewTripActivity, SetupActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }

    /**
     * Decides whether the driver may end the trip now. If no start time was stored, the trip ends
     * at once. If the date difference is below 1 and the time difference is not positive, ending
     * is refused. If less than one hour has passed since start, the driver is asked to confirm.
     * Otherwise the trip ends.
     */
    override fun newEndTripTimingCheck() {
        AppLogger.LOG.info(
            "newEndTripTimingCheck  " + tripViewmodel.bookingSession!!.driverState
        )
        // Today as a yyyyMMdd number, compared with the trip start date converted by
        // Utils.getDateNumFormate.
        val day =
            SimpleDateFormat(
                "yyyyMMdd", Locale.getDefault()
            ).format(Date())
        val diffDate =
            Integer.parseInt(day) - Utils.getDateNumFormate(
                tripViewmodel.bookingSession!!.booking!!.tripStartDate
            )
        val sdf =
            SimpleDateFormat("HHmmss", Locale.getDefault())
        val datetime = sdf.format(Date())
        val newTime = Integer.parseInt(datetime)
        // The start time with its colons removed, read as a number. The !! throws if what remains
        // is not numeric.
        val oldTime =
            tripViewmodel.bookingSession!!.booking!!.startTime
                .replace(":", "")
                .toIntOrNull()!!
        val currentDiffDate = newTime - oldTime
        var isDriverEarlyEnd = false
        // Written when the booking loads in START_TRIP. A value of 0 means it was never stored.
        val startTripTime =
            PreferencesUtil.getLong(
                this,
                "startTripTimeSharePrefKey",
                0
            )
        val timeinMillisInbw =
            System.currentTimeMillis() - startTripTime
        // Example: a start stored 40 minutes ago gives 2,400,000 ms, which is less than 3,600,000
        // ms, so this counts as an early end.
        if (timeinMillisInbw < TimeUnit.HOURS.toMillis(1)) isDriverEarlyEnd =
            true
        if (startTripTime == 0.toLong()) {
            tripViewmodel.triggerEndTrip()
        } else if (diffDate < 1 && currentDiffDate <= 0) {
            // The refusal message ends with the booking's ops number.
            val msg =
                getString(com.lorbera.driver.app.R.string.trip_cannot_end_before_time) + " " +
                        tripViewmodel.bookingSession!!.booking!!.opsNumber
            NewUtils.showPrompt(
                this@NewTripActivity, getString(com.lorbera.driver.app.R.string.alert_title),
                msg,
                "OK"
            ) { dialog, id -> dialog.dismiss() }
        } else if (isDriverEarlyEnd) {
            // Only "Yes", the positive button, ends the trip. "No" only closes the prompt.
            NewUtils.showPrompt(
                this@NewTripActivity, getString(com.lorbera.driver.app.R.string.alert_title),
                getString(com.lorbera.driver.app.R.string.early_end_trip_message),
                "Yes",
                "No"
            ) { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        AppLogger.LOG.info("Driver wants to end trip (NewTripActivity.kt)")
                        tripViewmodel.triggerEndTrip()
                    }
                }
            }
        } else {
            tripViewmodel.triggerEndTrip()
        }
    }

    /**
     * Until NewUtils reports that the three-minute wait has passed, the swipe only shows a wait
     * message. After that, the countdown service and receiver are stopped and reached-pickup is
     * sent with the given confirmation value.
     */
    override fun onReachedPickUpSwipe(statusConfirmed: String) {
        AppLogger.LOG.info("TripActivity.kt Current REACHED_PICKUP checking if distance more than 10 km")
        if (!NewUtils.isStarts3Mins(this)) {
            showCountDownAlertDialog()
        } else {
            try {
                // The receiver may already be unregistered, for example after onPause, so the
                // exception is caught and logged.
                stopService(
                    Intent(
                        this@NewTripActivity,
                        TripStartCountDownService::class.java
                    )
                )
                unregisterReceiver(
                    countdownReceiver
                )
            } catch (e: java.lang.Exception) {
                AppLogger.LOG.info("onReachedPickUpSwipe unregisterReceiver(countdownReceiver)  " + e.message)
            }
            tripViewmodel.triggerReachedPickup(statusConfirmed)
        }
    }

    /**
     * Shown when the server rejects reached-pickup as too far away. The state is moved forward
     * locally to REACHED_PICKUP, with START_TRIP as previous, and stored globally;
     * setPrevBookingState can undo this.
     */
    override fun showIncorrectReachedPickupLocationDialog() {
        progessDialog.dismiss()
        AppLogger.LOG.info("TripActivity.kt showIncorrectReachedPickUpLocationDialog shown  DISTANCE MORE THAN 10Kms")
        tripViewmodel.bookingSession!!.previousState = START_TRIP
        tripViewmodel.bookingSession!!.driverState = REACHED_PICKUP
        NewGlobalData.getInstance(this).bookingSession = tripViewmodel.bookingSession
        // Default text built from the booking locality, used when there is no server message.
        var dialogMessage =
            getString(R.string.more_than_10_km_dialog1) + " ${tripViewmodel.bookingSession!!.booking!!.locality}. \n\n" +
                    getString(R.string.more_than_10_km_dialog2)
        // A one-slot array so that the dialog lambda can read the phone number taken from the
        // message.
        val dialogNumbers =
            arrayOfNulls<String>(1)
        var dialogButtons: String? = null
        val apiMessage = NewTripActivity.dialogMessage
        if (apiMessage != null) {
            // The raw API text is shown when it cannot be split into its parts
            dialogMessage = apiMessage
            try {
                // Expected parts: 0 Hindi text, 1 other text, 2 phone number, 3 Hindi button
                // label, 4 other button label. If the text is too short, the exception keeps
                // whatever was assigned before the failing index and sends a format report.
                val message = apiMessage.split("~!!~").toTypedArray()
                if (ConfigurationCompat.getLocales(resources.configuration)[0]!!.language.contains(
                        "hi"
                    )
                ) {
                    dialogMessage = message[0]
                    dialogNumbers[0] = message[2]
                    dialogButtons = message[3]
                } else {
                    dialogMessage = message[1]
                    dialogNumbers[0] = message[2]
                    dialogButtons = message[4]
                }
                Log.d("language", "showIncorrectReachedPickupLocationDialog: " + Locale.getDefault().language)
            } catch (e: Exception) {
                AppLogger.LOG.info(e.message + "  Api Message: " + apiMessage)
                NewUtils.generateReport(
                    this,
                    tripViewmodel.bookingSession?.booking?.bookingId,
                    "API_MESSAGE_FORMAT_ERROR"
                )
            }
        }
        // With no label from the server, the call button reads "Call" plus the number, even when
        // the number is null.
        if (dialogButtons == null) {
            dialogButtons = "Call " + dialogNumbers[0]
        }
        // With no number there is only an OK button. Otherwise the call label comes first, so it
        // is the positive button.
        val buttons = if (dialogNumbers[0] == null) {
            arrayOf(getString(R.string.ok))
        } else {
            arrayOf(dialogButtons!!, getString(R.string.ok))
        }
        NewUtils.showPrompt(
            this,
            getString(R.string.alert_title),
            dialogMessage,
            *buttons
        ) { dialog, id ->
            if (dialogNumbers[0] == null) dialog.cancel() else {
                // The positive button opens the dialer with the number. Any other button cancels.
                when (id) {
                    DialogInterface.BUTTON_POSITIVE -> startActivity(
                        Intent(
                            Intent.ACTION_DIAL, Uri.parse(
                                "tel:" + if (dialogNumbers[0] != null) dialogNumbers[0] else "000"
                            )
                        )
                    )
                    else -> dialog.cancel()
                }
            }
        }
    }

    /**
     * Like the 10 km case, but asks the driver to confirm. The state is moved to REACHED_PICKUP
     * locally; Confirm resends reached-pickup with "1", and Cancel only closes the dialog.
     */
    override fun showConfirmationDialogForReachedPickupInOutOf2KmRange() {
        progessDialog.dismiss()
        AppLogger.LOG.info("TripActivity.kt showConfirmationDialogForReachedPickupInOutOf2KmRange shown  DISTANCE MORE THAN 2Kms")
        tripViewmodel.bookingSession!!.previousState = START_TRIP
        tripViewmodel.bookingSession!!.driverState = REACHED_PICKUP
        NewGlobalData.getInstance(this).bookingSession = tripViewmodel.bookingSession
        // "NA" is shown when the server has sent no message.
        var dialogMessage = "NA"
        val apiMessage = NewTripActivity.dialogMessage
        if (apiMessage != null) {
            // The raw API text is shown when it cannot be split into its parts
            dialogMessage = apiMessage
            try {
                val message = apiMessage.split("~!!~").toTypedArray()
                dialogMessage =
                    if (ConfigurationCompat.getLocales(resources.configuration)[0]!!.language.contains(
                            "hi"
                        )
                    ) {
                        message[0]
                    } else {
                        message[1]
                    }
                Log.d("language", "showIncorrectReachedPickupLocationDialog: " + Locale.getDefault().language)
            } catch (e: Exception) {
                AppLogger.LOG.info(e.message + "  Api Message: " + apiMessage)
                NewUtils.generateReport(
                    this,
                    tripViewmodel.bookingSession?.booking?.bookingId,
                    "API_MESSAGE_FORMAT_ERROR"
                )
            }
        }
        NewUtils.showPrompt(
            this,
            getString(R.string.alert_title),
            dialogMessage,
            getString(R.string.confirm),
            getString(com.sollenex.thirdpartylibs.R.string.cancel)
        ) { dialog, id ->
            when (id) {
                DialogInterface.BUTTON_POSITIVE -> tripViewmodel.triggerReachedPickup("1")
                else -> dialog.cancel()
            }
        }
    }

    /**
     * Shown while the three-minute wait before reached-pickup is still running.
     */
    private fun showCountDownAlertDialog() {
        NewUtils.showPrompt(
            this,
            getString(R.string.please_wait),
            getString(R.string.wait3min),
            "Ok"
        ) { dialog, id -> dialog.dismiss() }
    }

    //countdownreceiver
    private val countdownReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Each broadcast from TripStartCountDownService updates the countdown text.
        override fun onReceive(context: Context, intent: Intent) {
            updateGUI(intent)
        }
    }

    /**
     * Turns the remaining milliseconds into mm:ss text. Example: 95,000 ms gives 95 s, so 1 minute
     * and 35 seconds, shown as "01:35 min". On the finish flag, the countdown is hidden and the
     * swipe is reset to REACHED_PICKUP.
     */
    private fun updateGUI(intent: Intent) {
        if (intent.extras != null) {
            val finished = intent.getBooleanExtra("countdown_finish", false)
            val millisUntilFinished =
                intent.getLongExtra("countdown", 0)
            val second =
                millisUntilFinished / 1000
            val minutes = second / 60
            val sec =
                (second % 60).toInt()
            val seconds =
                convertIntIntoDigitString(sec)
            val minute =
                convertIntIntoDigitString(minutes.toInt())
            tripViewmodel.countDownText.set(getString(com.lorbera.driver.app.R.string.resume_in) + " " + minute + ":" + seconds + " min")
            if (finished) {
                tripViewmodel.isCountDownLayoutVisible.set(false)
                tripViewmodel.swipeButtonDriverState.postValue(REACHED_PICKUP)
            }
        }
    }

    /**
     * Pads single digits with a leading zero: 7 becomes "07" and 12 stays "12".
     */
    private fun convertIntIntoDigitString(num: Int): String? {
        return if (num < 10) {
            "0$num"
        } else num.toString()
    }

    /**
     * Opens full-screen place search limited to India and biased to the companion box. It asks for
     * id, name, coordinates and address. The result is handled by
     * registerForAutoCompleteActivityMode, and Play Services errors are only logged.
     */
    override fun launchAutoComplete() {
        try {
            val bounds =
                RectangularBounds.newInstance(northEast, southWest)
            val placeFields =
                listOf(
                    Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS
                )
            val intent = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, placeFields
            )
                .setLocationBias(bounds)
                .setCountry("IN")
                .build(this)
            registerForAutoCompleteActivityMode.launch(intent)
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
            Log.d("TAG", "Log-Place auto complete onLaunchAutocmplt error : ${e.message}")
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
            Log.d("TAG", "Log-Place auto complete onLaunchAutocmplt error : ${e.message}")
        }
    }

    /**
     * Places must be initialized before launchAutoComplete builds its intent. It is done here,
     * after onCreate has finished.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        Places.initialize(this, "YOUR_PLACES_API_KEY")
        mPlacesClient = Places.createClient(this)
    }

    /**
     * Throws on a null list. Opens the vendor portal with the stored DCO URL when the first mode
     * says driver mode is off; an empty list does nothing.
     */
    override fun onModeChange(mode: List<UserMode>?) {
        AppLogger.LOG.info("TripActivity onModeChange() CHECK VENDOR PORTAL URL 1 : $dcoUrl")
        if (mode!!.isNotEmpty() && !mode[0].isDriverModeActive) {
            val openVendorPortalActivity = Intent(this, VendorPortalActivity::class.java)
            openVendorPortalActivity.putExtra("DCO_VENDOR_FLAG", 0)
            openVendorPortalActivity.putExtra("VENDOR_MODE", dcoUrl)
            startActivity(openVendorPortalActivity)
        }
    }

    /**
     * Scans the running services for an exact class-name match and stops at the first match.
     */
    private fun isServiceRunning(serviceName: String): Boolean {
        var isRunning = false
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceName == service.service.className) {
                isRunning = true
                break
            }
        }
        return isRunning
    }

    /**
     * Maps trip type ids 1 to 5 to labels. Any other value, including one that is not numeric,
     * gives a single space.
     */
    private fun getTripType(): String? {
        when (tripViewmodel.bookingSession!!.booking!!.tripTypeId.toIntOrNull()) {
            1 -> {
                return "Transfer Trip"
            }
            2 -> {
                return "Local Trip"
            }
            3 -> {
                return "Outstation Trip"
            }
            4 -> {
                return "Package Trip"
            }
            5 -> {
                return "Exloc/Exout Trip"
            }
        }
        return " "

    }

    /**
     * Closes the progress dialog before reporting that the server could not be reached.
     */
    override fun showUnableToReachServerPromt() {
        progessDialog.dismiss()
        Utils.showPrompt(
            this, getString(R.string.error),
            getString(R.string.unable_to_reach_lorbera_server), { dialog, which -> dialog.dismiss() },
            getString(R.string.ok)
        )
    }

    /**
     * Same as above, for a slow connection.
     */
    override fun showSlowNetworkPromt() {
        progessDialog.dismiss()
        Utils.showPrompt(
            this, getString(R.string.error),
            getString(R.string.slow_internet), { dialog, which -> dialog.dismiss() },
            getString(R.string.ok)
        )
    }

    /**
     * Rolls back one step. Example: driver CUSTOMER_BOARDED with previous REACHED_PICKUP becomes
     * driver REACHED_PICKUP with previous START_TRIP. The result is stored in NewGlobalData.
     */
    override fun setPrevBookingState() {
        tripViewmodel.bookingSession!!.driverState = tripViewmodel.bookingSession!!.previousState
        tripViewmodel.bookingSession!!.previousState =
            getPrevBookingState(tripViewmodel.bookingSession!!.previousState)
        NewGlobalData.getInstance(this)
            .setNewBookingSession(tripViewmodel.bookingSession)
    }

    /**
     * Moves forward one step. Example: driver REACHED_PICKUP becomes previous REACHED_PICKUP with
     * driver CUSTOMER_BOARDED. The result is stored in NewGlobalData.
     */
    override fun setNextBookingState() {
        tripViewmodel.bookingSession!!.previousState = tripViewmodel.bookingSession!!.driverState
        tripViewmodel.bookingSession!!.driverState = getNextBookingState(tripViewmodel.bookingSession!!.previousState)
        NewGlobalData.getInstance(this).setNewBookingSession(tripViewmodel.bookingSession)
    }

    override fun showProgressDialog() {
        progessDialog.show()
    }

    override fun dismissProgressDialog() {
        progessDialog.dismiss()
    }

    /**
     * Unregisters both receivers before calling super. The countdown receiver may already have
     * been removed in onReachedPickUpSwipe, hence the catch.
     */
    override fun onPause() {
        try {
            unregisterReceiver(countdownReceiver)
        } catch (e: java.lang.Exception) {
            AppLogger.LOG.info("onPause unregisterReceiver(countdownReceiver)  " + e.message)
        }
        broadcastReceiver?.let {
            LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(it)
        }
        broadcastReceiver = null
        super.onPause()
    }

    /**
     * Closes the progress dialog so that it does not outlive the activity's window.
     */
    override fun onDestroy() {
        progessDialog.dismiss()
        super.onDestroy()
    }

    /**
     * Shows the progress dialog, then passes the listener a location: the route service's cached
     * coordinates when both are set, otherwise the first fresh high-accuracy fix, or nulls after
     * one minute. Closing the progress dialog is left to the listener's caller.
     */
    override fun getCurrentLocationForDriverStateAPI(listener: (Double?, Double?, Context) -> Unit) {
        showProgressDialog()
        if (DriverRouteLocationService.staticLat != null && DriverRouteLocationService.staticLong != null) {
            listener(DriverRouteLocationService.staticLat, DriverRouteLocationService.staticLong, this)
        } else {
            var locationProviderClient: FusedLocationProviderClient? =
                LocationServices.getFusedLocationProviderClient(this)
            // Intervals of 1 ms ask for a fix as soon as possible, since only the first result is
            // used.
            val locationRequest = LocationRequest.create()
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            locationRequest.interval = 1
            locationRequest.fastestInterval = 1
            locationRequest.maxWaitTime = 1
            var locationCallback: LocationCallback? = null
            // Gives up waiting for a location update after a while
            val checkLocJob = lifecycleScope.launch(Dispatchers.IO) {
                // When the minute ends without a fix, updates are removed and the listener gets
                // nulls on the main thread.
                delay(TimeUnit.MINUTES.toMillis(1))
                locationCallback?.let { locationProviderClient?.removeLocationUpdates(it) }
                locationProviderClient = null
                withContext(Dispatchers.Main) {
                    listener(null, null, this@NewTripActivity)
                }
            }
            // The first result cancels the timeout and removes updates, so the listener runs at
            // most once. Either coordinate may be null when the result has no last location.
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(results: LocationResult) {
                    checkLocJob.cancel()
                    locationProviderClient?.removeLocationUpdates(this)
                    locationProviderClient = null
                    listener(
                        results.lastLocation?.latitude,
                        results.lastLocation?.longitude,
                        this@NewTripActivity
                    )
                }
            }
            // A null looper delivers the callback on the looper of the calling thread, here the
            // main thread.
            locationProviderClient?.requestLocationUpdates(
                locationRequest, locationCallback!!, null
            )
        }
    }
}
