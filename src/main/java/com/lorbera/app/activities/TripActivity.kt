/*
 * Runs one booking through its trip states on a single screen. It loads the current BookingSession
 * from GlobalData, hosts a booking-details or map fragment in R.id.frame, and keeps a step
 * indicator and swipe button labelled and coloured by the DriverState. A completed swipe goes
 * through onClickingTripControlButton, which checks device settings and may ask for confirmation
 * before starting SendTripStateAsyncTask. That task writes a DriverLocation checkpoint, syncs it
 * through WebHandler and advances the session, and its onPostExecute restyles the screen or moves
 * to billing, home or setup. GetBookingTask refreshes the booking when the screen resumes and maps
 * server status codes to the dialogs raised by displayBookingError.
 */
package com.lorbera.app.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.Fragment
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.SphericalUtil
import com.lorbera.app.fragments.BookingDetailsFragment
import com.lorbera.app.fragments.DriverMapFragment
import com.lorbera.app.interfaces.BookingDetailListener
import com.lorbera.app.interfaces.OnDayEndListener
import com.lorbera.app.widget.ModeSwitcherLayout
import com.lorbera.app.widget.SwipeLayout
import com.lorbera.db.BookingDAO
import com.lorbera.db.DcoFlagSaver
import com.lorbera.db.DriverLocationDAO
import com.lorbera.db.TransactionDBManager
import com.lorbera.db.room.user_mode_data.UserMode
import com.lorbera.driver.app.R
import com.lorbera.gps.DriverTrackingService
import com.lorbera.gps.GeocodingLocation
import com.lorbera.gps.PreTripLocationTracker
import com.lorbera.model.BookingSession
import com.lorbera.model.DriverLocation
import com.lorbera.model.DriverSelfieSession
import com.lorbera.model.EmptyLocationItem
import com.lorbera.model.MapDestination
import com.lorbera.model.SimInfo
import com.lorbera.model.TripGuideCustomDialog
import com.lorbera.model.business.Booking
import com.lorbera.model.business.DriverState
import com.lorbera.net.WebHandler
import com.lorbera.net.api.APIUtils
import com.lorbera.net.api.SyncStatus
import com.lorbera.receiver.ActivityDataReceiver
import com.lorbera.sync.ActivityService
import com.lorbera.sync.SyncService
import com.lorbera.sync.TripStartCountDownService
import com.lorbera.utils.AppConstants
import com.lorbera.utils.AppLogger
import com.lorbera.utils.GlobalData
import com.lorbera.utils.PreferencesUtil
import com.lorbera.utils.ProgressAsyncTask
import com.lorbera.utils.Utils
import com.dorleren.listners.OnModeChangeListner
import com.dorleren.ui.activities.DriverCameraActivity
import com.dorleren.ui.activities.NewBillingActivity
import com.dorleren.ui.activities.NewTripActivity
import com.dorleren.ui.activities.NpsImprovmentActivity
import com.shuhart.stepview.StepView

import de.greenrobot.event.EventBus

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import org.apache.commons.lang.StringUtils

/**
 * Besides the activity lifecycle, the class serves as the BookingDetailListener whose
 * getBookingDetail receives booking results with a status code, and as the OnModeChangeListner
 * whose onModeChange can open the vendor portal. Most view fields are nullable and are resolved in
 * initialize.
 */
@Suppress("WeakerAccess", "unused")
class TripActivity : MainActivity(), BookingDetailListener, OnModeChangeListner {

    /**
     * Loaded once in initialize through getCurrentBooking. Almost every method dereferences it
     * with !!, so they expect that load to have found a session. Both async tasks change its
     * state, day and timing totals and write it back to GlobalData so other components see the
     * same session.
     */
    private var bookingSession: BookingSession? = null
    /**
     * Created in onCreate. Its isSelfietaken flag decides whether onResume (in CUSTOMER_BOARDED)
     * and the reached-pickup success path open DriverCameraActivity. Action 1 clears it.
     */
    var driverSelfieSession: DriverSelfieSession? = null
    private var stepView: StepView? = null
    private var screen_bookingId: TextView? = null
    private var destinationAddress: TextView? = null
    private var navigationButton: ImageButton? = null
    private var tripControlButton: TextView? = null
    private var handler: Handler? = null
    /**
     * Holds whatever currently sits in R.id.frame: a BookingDetailsFragment set by
     * refreshBookingDetailsFragment, or a DriverMapFragment set by showMapFragment. Navigation,
     * the info screen, km refresh and route updates act only when it is a DriverMapFragment.
     */
    private var fragment: Fragment? = null
    private var mainBtnLayout: LinearLayout? = null
    /**
     * The most recently started state-change task. onPause cancels it unless it is showing its
     * progress dialog for action 6, and its currentActionNo is read there for that check.
     */
    private var mSendTripStateAsyncTask: SendTripStateAsyncTask? = null
    /**
     * A silent booking refresh started by applyButtonStyle when fetchBookingDetails is true.
     * onPause cancels it.
     */
    private var mGetBookingTask: ProgressAsyncTask? = null
    private var driverLocationDAO: DriverLocationDAO? = null
    var animBlink: Animation? = null
    private var arrowView: ImageView? = null
    /**
     * The destination chosen through autocomplete, or built from the drop location after action 3.
     * doInBackground compares its name with the booking locality to decide whether to clear the
     * stored destination.
     */
    private var place: MapDestination? = null
    private var mPlacesClient: PlacesClient? = null
    /**
     * Request code for the Places autocomplete screen. onActivityResult matches on it.
     */
    private val PLACE_AUTOCOMPLETE_REQUEST_CODE = 100
    /**
     * Set to true in initialize once the booking session is past its first day.
     */
    var hideNoShow = false
    private var cardview_tripend_note: CardView? = null
    private var iv_close_tripend_note: ImageView? = null
    private var countdown_layout: RelativeLayout? = null
    private var tv_countdown: TextView? = null
    /**
     * Tracks whether countdown_receiver is currently registered. Both onPause and the
     * reached-pickup success path unregister it, and unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, so this flag keeps the
     * second call from reaching it.
     */
    private var isCountdownRegistered = false

    /**
     * Request code for the system dialog that asks to ignore battery optimizations.
     * onActivityResult only logs its result.
     */
    private val BATTERY_OPT_REQUEST_CODE = 232

    /**
     * A new instance is created and registered on each resume. onPause unregisters the current
     * one.
     */
    private var broadcastReceiver: ActivityDataReceiver? = null

    /**
     * Request code for DriverCameraActivity. Any result with this code opens the visual
     * instruction page with session 13.
     */
    private val SELFIE_CAMERA_ACTIVITY: Int = 112

    private val INDIA_CENTER = LatLng(20.593684, 78.962880)
    var modeSwitcherLayout: ModeSwitcherLayout? = null
    var dialog: Dialog? = null
    lateinit var mode_layout:RelativeLayout
    /**
     * Filled in onCreate from DcoFlagSaver and passed to VendorPortalActivity under "VENDOR_MODE"
     * in onModeChange.
     */
    private  var dco_url:String=""
    /**
     * Returns null instead of throwing when GlobalData fails. For example, if getInstance returns
     * null, the !! throws NullPointerException, the catch logs it, and the method returns null.
     */
    private fun getCurrentBooking(): BookingSession? {
        var currentBooking: BookingSession? = null
        try {
            currentBooking = GlobalData.getInstance(applicationContext)!!.bookingSession
        } catch (e: Exception) {
            AppLogger.LOG.info("currentBooking GlobalData.getInstance Exception : " + e.message)
        }
        return currentBooking
    }




        /**
         * All setup is gated on isAppCrash, a flag inherited from MainActivity. When it is false,
         * no layout, views or sessions are set up here.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (isAppCrash) {
                setContentView(R.layout.activity_start_trip)
                setUpBottomSheets()
                initialize()
                // The selfie session is created after initialize, and onResume is the first code
                // to read it.
                initializeSelfieSession()
                val dcoFlagSaver= DcoFlagSaver(this)
                // flag_url is read with !!, so a null URL throws at this point. A flag of exactly
                // 1 shows the mode switcher container, and any other value hides it.
                dco_url=dcoFlagSaver.readDcoFlag().flag_url!!
                if(dcoFlagSaver.readDcoFlag().flag==1)
                {
                    mode_layout.visibility=View.VISIBLE
                }
                else
                {
                    mode_layout.visibility=View.GONE
                }
            }
        }

    /**
     * Each resume takes one of four routes. A TRIP_OVER session or a stored BILL_SUMMARY goes to
     * billing, another session restyles the screen, and no session goes home. Billing and home
     * both call finish, but the rest of this method still runs afterwards, including receiver
     * registration and the battery check.
     */
    override fun onResume() {
        super.onResume()
        AppLogger.LOG.debug("onResume called (TripActivity.kt)")
        instance = this
        if (bookingSession != null) screen_bookingId!!.text =
            getString(R.string.tv_booking_id) + " " + bookingSession!!.booking_Id

        if (bookingSession != null && bookingSession!!.driverState == DriverState.TRIP_OVER) {
            Log.d("TAG", "Log-Driver name : " + bookingSession!!.booking.driver_name)
            AppLogger.LOG.info("goToCustomerBillScreen onResume()-01")
            // The stored summary is removed before billing so that the BILL_SUMMARY checks
            // elsewhere in this class do not send the driver to billing a second time.
            PreferencesUtil.remove(this, "BILL_SUMMARY")
            goToCustomerBillScreen()
        } else if (PreferencesUtil.contains(this, "BILL_SUMMARY")) {
            AppLogger.LOG.debug(java.lang.Boolean.toString(PreferencesUtil.contains(this, "BILL_SUMMARY")))
            PreferencesUtil.remove(this, "BILL_SUMMARY")
            AppLogger.LOG.debug(
                java.lang.Boolean.toString(
                    PreferencesUtil.contains(
                        this, "BILL_SUMMARY"
                    )
                )
            )
            AppLogger.LOG.info("goToCustomerBillScreen onResume()-02")
            goToCustomerBillScreen()
        } else if (bookingSession != null) {
            synchronized(this) {
                // The arrow slides 60 px to the right over 800 ms and restarts from its origin
                // indefinitely, as a hint to swipe.
                val directionAnimation = TranslateAnimation(0f, 60f, 0f, 0f)
                directionAnimation.duration = 800
                directionAnimation.repeatCount = Animation.INFINITE
                directionAnimation.repeatMode = Animation.RESTART
                arrowView!!.startAnimation(directionAnimation)

                val driverState = bookingSession!!.driverState
                // Passing true starts a silent GetBookingTask after styling, except in
                // ABANDON_TRIP and TRIP_OVER, where applyButtonStyle returns early.
                applyButtonStyle(driverState, true)
                refreshKmInfo(bookingSession)
            }
        } else {
            loadHomeScreen()
        }
        // Registered on every resume. Both receivers are unregistered in onPause; the countdown
        // receiver also once reached pickup succeeds.
        registerReceiver(countdown_receiver, IntentFilter("com.lorbera.driver.app.tripstart_countdown_sr"))
        // Set right after registering so that unregisterCountdownReceiver knows there is something
        // to remove.
        isCountdownRegistered = true
        broadcastReceiver = ActivityDataReceiver()
        // This receiver listens on the local broadcast bus for "activityIntent", separate from the
        // system-wide registration of countdown_receiver above.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(broadcastReceiver!!,
                IntentFilter("activityIntent"))
        // On API 23 and higher, if the app is not exempt from battery optimization, the system
        // exemption dialog opens. Returning from it resumes this activity again, so the request
        // repeats on every resume until it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {

                val intent = Intent()
                val packageName = packageName

                val pm = getSystemService(POWER_SERVICE) as PowerManager

                if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                    AppLogger.LOG.info("Battery optimization requested (TripActivity.kt)")
                    intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    intent.data = Uri.parse("package:$packageName")
                    startActivityForResult(intent, BATTERY_OPT_REQUEST_CODE)
                }

            } catch (e: ActivityNotFoundException) {
                AppLogger.LOG.info("Battery optimisation error tripActivity.kt : " + e.message)
            }
        }


        // A session that is already in CUSTOMER_BOARDED without a selfie sends the driver to the
        // camera each time the screen resumes.
        if (bookingSession != null && bookingSession!!.driverState == DriverState.CUSTOMER_BOARDED) {
            if (!driverSelfieSession!!.isSelfietaken) {
                val bookingId = bookingSession!!.booking_Id
                goToSelfieActivity(bookingId)
            }
        }
        if (!Utils.isStarts3Mins(applicationContext)) {
            if (countdown_layout!!.visibility == View.GONE) { }
        } else {
            if (countdown_layout!!.visibility == View.VISIBLE) { }
        }
    }
    /**
     * Registering with EventBus here lets onEventMainThread receive DriverLocation events while
     * the activity is visible. onStop unregisters it, and isActivityRunning mirrors this window.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)

        isActivityRunning = true
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
        isActivityRunning = false
    }

    /**
     * The state-change task is kept alive only while its dialog is showing for action 6. For
     * example, an action-2 task is cancelled here even if its dialog is open, and an action-6 task
     * whose dialog is already closed is cancelled too.
     */
    override fun onPause() {
        super.onPause()
        mSendTripStateAsyncTask?.let {
            if (!it.dialogIsShowing() || it.currentActionNo != 6) {
                it.setCancel(true)
            }
        }
        mGetBookingTask?.setCancel(true)
        // The abandon-trip prompt is stored in dialog, so it is dismissed here instead of
        // outliving the paused activity.
        dialog?.let {
            if (it.isShowing) it.dismiss()
        }
        // broadcastReceiver is assigned in onResume, so it is non-null here for any pause that
        // follows a resume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver!!)
        unregisterCountdownReceiver()
    }

    /**
     * Can be called from onPause and from the reached-pickup success path in any order. Only the
     * first call after a registration reaches unregisterReceiver.
     */
    private fun unregisterCountdownReceiver() {
        if (isCountdownRegistered) {
            unregisterReceiver(countdown_receiver)
            isCountdownRegistered = false
        }
    }

    /**
     * EventBus delivers each DriverLocation on the main thread. The latest one becomes the
     * session's lastCheckPoint, which SendTripStateAsyncTask uses as the checkpoint to store and
     * sync.
     */
    fun onEventMainThread(driverLocation: DriverLocation) {
        bookingSession!!.lastCheckPoint = driverLocation
    }


    /**
     * Resolves views, loads the session, tells the tracking service whether to pause or resume,
     * wires the swipe, and loads the first fragment. Any exception inside the try is logged and
     * the remaining lookups are skipped, but the note-card close handler and the guide logic after
     * the try still run.
     */
    private fun initialize() {
        try {
            stepView = findViewById(R.id.step_view1)
            // The four labels sit at indexes 0 to 3. The style methods move to these indexes with
            // stepView.go: 0 for start, 1 for reached pickup, 2 for customer boarded, 3 for end
            // trip.
            val steps: MutableList<String> = ArrayList()
            steps.add(0, getString(R.string.guide_start_trip))
            steps.add(1, getString(R.string.reached_pickup))
            steps.add(2, getString(R.string.customer_boarded))
            steps.add(3, getString(R.string.end_trip))
            stepView!!.setSteps(steps)

            driverLocationDAO = TransactionDBManager.getInstance(applicationContext).driverLocationDAO
            bookingSession = getCurrentBooking()

            destinationAddress = findViewById<View>(R.id.destination_address) as TextView
            // Tapping the destination label opens Places autocomplete. Its result comes back
            // through onActivityResult.
            destinationAddress!!.setOnClickListener { launchAutoComplete() }

            navigationButton = findViewById(R.id.open_navigation)
            cardview_tripend_note = findViewById(R.id.trip_activity_card_note_tripend)
            iv_close_tripend_note = findViewById(R.id.iv_trip_activity_close_tripend_note)
            screen_bookingId = findViewById(R.id.tripactivity_screen_bookingId)
            countdown_layout = findViewById(R.id.trip_activity_countdown_layout)
            tv_countdown = findViewById(R.id.trip_activity_tv_countdown)

            mode_layout=findViewById(R.id.md_parent)
            // Navigation needs the map fragment. Until it has replaced the booking details
            // fragment, a tap only shows a wait toast.
            navigationButton!!.setOnClickListener {
                if (fragment == null || fragment !is DriverMapFragment) {
                    Utils.showToast(
                            applicationContext, getString(R.string.loading_map_please_wait)
                    )
                } else (fragment as DriverMapFragment).openNavigatorApp()
            }
            tripControlButton = findViewById<View>(R.id.tripControlBtn) as TextView
            mainBtnLayout = findViewById<View>(R.id.swipBtnMainLayout) as LinearLayout
            arrowView = findViewById<View>(R.id.arrowView) as ImageView


            // Hides the first entry of callPopupMenu, a menu inherited from MainActivity.
            callPopupMenu.menu.getItem(0).isVisible = false
            // Between trips or days (TRIP_OVER or START_DAY_TRIP) the tracking service is told
            // PAUSE_TRIP. In every other state it is told RESUME_TRIP.
            val startDriverTracker = bookingSession!!.driverState == DriverState.TRIP_OVER ||
                    bookingSession!!.driverState == DriverState.START_DAY_TRIP
            Utils.notifyDriverTrackService(
                    applicationContext,
                    (if (startDriverTracker) DriverState.PAUSE_TRIP else DriverState.RESUME_TRIP).name
            )

            // Setup Max Limit for Swipe/Slide
            val swipeLayout = findViewById<View>(R.id.swipeLayout) as SwipeLayout
            // A swipe counts as complete at 40% of the track. The button is restored before the
            // handler runs, so it is back in place even when the handler opens a prompt.
            swipeLayout.setSwipeCompletionPercentage(40.0)
            swipeLayout.setOnSwipeCompleteListener {
                swipeLayout.restoreToDefault()
                onClickingTripControlButton()
            }

            // From day 2 of a multi-day booking onward, hideNoShow is set to true.
            if (bookingSession!!.getDay(this) > 1) hideNoShow = true

            // Initialize fragment or map
            handler = Handler()
            loadAppropriateFragment(bookingSession!!.booking)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.LOG.error("Exception initialize() (TripActivity.kt) : " + e.localizedMessage)
        }
        iv_close_tripend_note!!.setOnClickListener { cardview_tripend_note!!.visibility = View.GONE }

        // The guide only applies when the trip has not started yet. A flag_guide_driver of 0 shows
        // the in-screen dialog. Any other value calls goToVisualInstaructionPage, which opens a
        // screen only when the flag is exactly 1, so a value of 2, for example, shows nothing.
        if (bookingSession!=null && bookingSession!!.driverState == DriverState.START_TRIP) {
            if (bookingSession!!.booking.flag_guide_driver == 0) {
                showDriverGuidDialog()
            } else {
                goToVisualInstaructionPage(11)
            }
        }
    }

    private fun initializeSelfieSession() {
        driverSelfieSession = DriverSelfieSession(this)
    }


    /**
     * Stores the fresh booking in the session and the database. In START_TRIP or REACHED_PICKUP it
     * shows the booking details only if no fragment is loaded yet; in other states it schedules
     * the booking notification. It is called from loadAppropriateFragment and from
     * GetBookingTask.doInBackground.
     */
    fun refreshBookingDetailsFragment(
            ctx: Context, bookingSession: BookingSession?, booking: Booking?
    ) {
        if (booking != null) {
            // The !! here also smart-casts bookingSession for the reads below. A null session with
            // a non-null booking throws.
            bookingSession!!.booking = booking
            BookingDAO.addBookingDetails(ctx, booking)

            if (bookingSession.driverState == DriverState.START_TRIP
                    || bookingSession.driverState == DriverState.REACHED_PICKUP
            ) {
                if (fragment == null) {
                    try {
                        fragment = BookingDetailsFragment.newInstance(booking)
                        // The destination derived from the booking is written only when none is
                        // stored yet, so a destination picked through autocomplete is not
                        // overwritten.
                        if (!PreferencesUtil.contains(
                                        ctx, "destinationKey"
                                )
                        ) PreferencesUtil.put(
                                ctx, "destinationKey", MapDestination.getDestFromBooking(booking)
                        )
                        // commitAllowingStateLoss lets the swap happen even after the activity
                        // state would normally be saved. onSaveInstanceState here saves nothing
                        // anyway.
                        fragmentManager.beginTransaction()
                                .replace(R.id.frame, fragment!!).commitAllowingStateLoss()
                    } catch (e: Exception) {
                    }
                }
            } else Utils.scheduleNotification(ctx, booking, true)
        }
    }

    /**
     * In every state except START_TRIP, the stored destination is then passed to navigateTo, which
     * replaces any non-map fragment with the map. For example, in REACHED_PICKUP with no fragment
     * loaded, the details fragment is committed first and then replaced by the map.
     */
    private fun loadAppropriateFragment(booking: Booking) {
        val ctx: Context = this
        Log.d(
                "TAG", "CHECK DESTINATION " + PreferencesUtil.get(
                ctx, "destinationKey", MapDestination::class.java
        )?.address
        )
        refreshBookingDetailsFragment(ctx, bookingSession, booking)

        // Update map
        if (bookingSession!!.driverState != DriverState.START_TRIP) navigateTo(
                PreferencesUtil.get(
                        ctx, "destinationKey", MapDestination::class.java
                )
        )
    }

    /**
     * Always builds a fresh DriverMapFragment with the given destination and swaps it into
     * R.id.frame. navigateTo calls it whenever the current fragment is not a map.
     */
    private fun showMapFragment(place: MapDestination?) {
        Log.d(
                "TAG", "CHECK DESTINATION IN MAP " + place!!.address + " " + place.lat + " " + place.lng
        )
        fragment = DriverMapFragment()
        (fragment as DriverMapFragment).setDestination(place)
        fragmentManager.beginTransaction().replace(R.id.frame, fragment!!)
                .commitAllowingStateLoss()
    }

    /**
     * Ends the trip as a no-show. Passing true makes SendTripStateAsyncTask treat the current
     * state as END_TRIP and, once it succeeds, clear the session and go home. If a bill summary is
     * already stored, it goes straight to billing instead.
     */
    fun endTripNoShow() {
        if (verifyDeviceStatus()) { // Check if device is compatible to end trip
            if (!PreferencesUtil.contains(this, "BILL_SUMMARY")) {
                mSendTripStateAsyncTask = SendTripStateAsyncTask(true)
                mSendTripStateAsyncTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            } else {
                AppLogger.LOG.debug("onclick")
                PreferencesUtil.remove(this, "BILL_SUMMARY")
                AppLogger.LOG.debug("BILL SUMMARY", PreferencesUtil.contains(this, "BILL_SUMMARY"))
                AppLogger.LOG.info("goToCustomerBillScreen endTripNoShow()")
                goToCustomerBillScreen()
            }
        }
    }

    /**
     * Picks the style for each state. ABANDON_TRIP and TRIP_OVER return before any refresh. Every
     * other state, including ones matched only by the empty else, starts a silent GetBookingTask
     * when fetchBookingDetails is true.
     */
    private fun applyButtonStyle(driverState: DriverState, fetchBookingDetails: Boolean) {
        Log.d("TAG", "Log-Driver state is (TripActivity.kt): $driverState")

        when (driverState) {
            DriverState.IDLE, DriverState.START_TRIP -> applyStartTripBtnStyles()
            DriverState.START_DAY_TRIP -> applyStartDayTripBtnStyles()
            DriverState.END_DAY_TRIP -> applyEndDayTripStyles()
            DriverState.REACHED_PICKUP -> applyReachedPickupBtnStyles()
            DriverState.CUSTOMER_BOARDED -> applyCustomerBoardedBtnStyles()
            DriverState.END_TRIP -> applyEndTripBtnStyles()
            DriverState.ABANDON_TRIP -> {
                applyAbandonTripBtnStyles()
                return
            }
            DriverState.TRIP_OVER -> {
                applyTripOverBtnStyles()
                return
            }
            else -> {
            }
        }
        // Callers that already hold fresh booking data, such as getBookingDetail and the task
        // post-execute paths, pass false so that restyling does not trigger another fetch.
        if (fetchBookingDetails ) {
            mGetBookingTask = GetBookingTask(true)
            mGetBookingTask!!.execute()
        }
    }

    private fun applyCustomerBoardedBtnStyles() {
        // Each in-trip style first lets the session check whether the day has changed.
        bookingSession!!.verifyDayChange(this)
        tripControlButton!!.text = getString(R.string.customer_boarded)
        mainBtnLayout!!.setBackgroundColor(resources.getColor(R.color.lorbera_green))

        // Step index 2 is the customer boarded label. Passing false presumably skips the step
        // animation.
        stepView!!.go(2, false)
        stepView!!.visibility = (View.VISIBLE)
        setInfoScreenVisibility(false)

        cardview_tripend_note!!.visibility = View.VISIBLE
        // The blink runs 5 s later and only if the trip-end note card is still visible then.
        Handler().postDelayed({ loadBlinkAnimation() }, 5000)
    }

    /**
     * Styles the screen for reaching pickup. The swipe turns orange only when Utils.isStarts3Mins
     * is true; otherwise it is grey, and a swipe in that case gets result 21 from doInBackground
     * and the wait dialog.
     */
    private fun applyReachedPickupBtnStyles() {
        bookingSession!!.verifyDayChange(this)
        tripControlButton!!.text = getString(R.string.reached_pickup)

        Log.d("TAG", "End day :" + bookingSession!!.booking.trip_end_date)

        stepView!!.go(1, false)
        stepView!!.visibility = View.VISIBLE

        if (Utils.isStarts3Mins(applicationContext)) mainBtnLayout!!.setBackgroundColor(
                resources.getColor(
                    R.color.lorbera_orange
                )
        ) else mainBtnLayout!!.setBackgroundColor(
                resources.getColor(R.color.grey_500)
        )
        setInfoScreenVisibility(false)
        cardview_tripend_note!!.visibility = View.VISIBLE
        Handler().postDelayed({ loadBlinkAnimation() }, 5000)
    }

    private fun applyStartTripBtnStyles() {
        bookingSession!!.verifyDayChange(this)
        tripControlButton!!.text = getString(R.string.start_trip)
        stepView!!.go(0, false)
        stepView!!.visibility = View.VISIBLE
        mainBtnLayout!!.setBackgroundColor(resources.getColor(R.color.app_primary_color))

        setInfoScreenVisibility(false)
        cardview_tripend_note!!.visibility = View.VISIBLE

        Handler().postDelayed({ loadBlinkAnimation() }, 5000)
    }

    /**
     * The label is a formatted string carrying the current day number, for example the start of
     * day 2. The step view is hidden between days.
     */
    private fun applyStartDayTripBtnStyles() {

        setInfoScreenVisibility(false)
        tripControlButton!!.text = String.format(
            getString(R.string.start_trip_day), bookingSession!!.getDay(
                this
            )
        )

        stepView!!.visibility = View.GONE
        mainBtnLayout!!.setBackgroundColor(resources.getColor(R.color.app_primary_color))
    }

    /**
     * Shows the map info screen while the day is being closed and labels the swipe with the day
     * number.
     */
    private fun applyEndDayTripStyles() {

        setInfoScreenVisibility(true)
        tripControlButton!!.text = String.format(
            getString(R.string.end_trip_day), bookingSession!!.getDay(
                this
            )
        )
        stepView!!.visibility = View.GONE
        mainBtnLayout!!.setBackgroundColor(resources.getColor(R.color.button_color))
        cardview_tripend_note!!.visibility = View.VISIBLE
    }

    /**
     * Styles the final step (index 3) and keeps the info screen visible so that trip figures can
     * be checked before ending.
     */
    private fun applyEndTripBtnStyles() {

        setInfoScreenVisibility(true)
        tripControlButton!!.text = getString(R.string.end_trip)

        stepView!!.go(3, false)
        stepView!!.visibility = View.VISIBLE

        Log.d("TAG", "Destination : " + bookingSession!!.booking.droplocation)

        mainBtnLayout!!.setBackgroundColor(resources.getColor(R.color.button_color))
        cardview_tripend_note!!.visibility = View.VISIBLE
        Handler().postDelayed({ loadBlinkAnimation() }, 5000)
        tripControlButton!!.text = resources.getString(R.string.end_trip)
    }

    /**
     * The label is taken from the state before the abandon. The prompt's text comes from the
     * stored "ABANDON_RES_CODE" preference, and whether a BILL_SUMMARY is stored decides where its
     * OK button leads.
     */
    private fun applyAbandonTripBtnStyles() {
        tripControlButton!!.text = setButtonText(bookingSession!!.previousState)
        showAbandonTrip(
                PreferencesUtil.contains(this, "BILL_SUMMARY"), PreferencesUtil.getString(
                this, "ABANDON_RES_CODE", null
        )
        )
    }

    /**
     * A finished trip goes to billing only when a bill summary is stored. Without one, the screen
     * is left as it is.
     */
    private fun applyTripOverBtnStyles() {
        if (PreferencesUtil.contains(this, "BILL_SUMMARY")) {
            AppLogger.LOG.info("goToCustomerBillScreen applyTripOverBtnStyles()")
            goToCustomerBillScreen()
        }
    }

    /**
     * Maps a state to its swipe label. Day-based labels use getDay(null) instead of a context. Any
     * state not listed falls back to the end-trip label.
     */
    private fun setButtonText(driverState: DriverState): String {
        when (driverState) {
            DriverState.IDLE, DriverState.START_TRIP -> return getString(R.string.start_trip)
            DriverState.START_DAY_TRIP -> return String.format(
                    getString(R.string.start_trip_day), bookingSession!!.getDay(null)
            )
            DriverState.REACHED_PICKUP -> return getString(R.string.reached_pickup)
            DriverState.CUSTOMER_BOARDED -> return getString(R.string.customer_boarded)
            DriverState.END_DAY_TRIP -> return String.format(
                    getString(R.string.end_trip_day), bookingSession!!.getDay(null)
            )
            DriverState.END_TRIP -> return getString(R.string.end_trip)
            DriverState.TRIP_OVER -> return getString(R.string.end_trip)
            else -> {
            }
        }
        return getString(R.string.end_trip)
    }

    /**
     * Stops notifications and the three background services, then opens NewBillingActivity with
     * the driver's name under a key taken from R.string.drivername, and finishes this activity so
     * Back does not return to it.
     */
    private fun goToCustomerBillScreen() {
        AppLogger.LOG.info("goToCustomerBillScreen triggers (TripActivity)")
        setInfoScreenVisibility(false)
        cancelAllNotifications()

        val intent = Intent(this, NewBillingActivity::class.java)
        intent.putExtra(
                getString(R.string.drivername), bookingSession!!.booking.driver_name
        )

        startActivity(intent)
        finish()
    }

    private fun cancelAllNotifications() {
        Log.d("TAG", "cancel notification is called by cancelAllNotification() (TripActivity.kt)")
        Utils.cancelNotification(applicationContext)
        killService(ActivityService::class.java)
        killService(SyncService::class.java)
        killService(DriverTrackingService::class.java)
    }

    /**
     * stopService stops the service named by the intent's class. The activity flags added to the
     * intent play no part in that.
     */
    private fun killService(serviceClass: Class<*>) {
        val intent = Intent(applicationContext, serviceClass)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        stopService(intent)
    }

    /**
     * Handles a completed swipe. After verifyDeviceStatus passes, a stored bill summary goes to
     * billing. Action numbers 4 and 6 go through the early-end checks. Action 2 checks the
     * distance to pickup. Every other action starts SendTripStateAsyncTask directly.
     */
    @SuppressLint("NewApi")
    private fun onClickingTripControlButton() {
        if (verifyDeviceStatus()) {
            if (!PreferencesUtil.contains(this, "BILL_SUMMARY")) {
                val driverState = bookingSession!!.driverState
                val currentActionNo = APIUtils.getActionNo(driverState)
                Log.d("TAG", "CHECK CURRENT ACTION " + currentActionNo)
                val bookingId = bookingSession!!.booking_Id
                if (currentActionNo == 4 || currentActionNo == 6) {
                    // Early ending of trip
                    val message = getString(R.string.sure_earlier_ending_trip)
                    // Ending before the booked number of days asks for confirmation. For example,
                    // a 3-day booking on day 2 prompts, while on day 3 it goes straight to
                    // completeEndtrip.
                    if (bookingSession!!.booking.num_days > bookingSession!!.getDay(this)) {
                        Utils.showPrompt(
                                this, getString(R.string.alert_title), message,
                                DialogInterface.OnClickListener { dialog,
                                                                  which ->
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        completeEndtrip(bookingId)
                                    } else {
                                        dialog.cancel()
                                    }
                                }, getString(R.string.txt_yes), getString(R.string.txt_no)
                        )
                    } else {
                        completeEndtrip(bookingId)
                    }
                } else if (currentActionNo == 2) {
                    AppLogger.LOG.info("TripActivity.kt Current Action no. = 2 checking if distance more than 10 km")
                    // Uses the raw location from the pre-trip tracker. When it is null, the
                    // distance check is skipped and the state change is sent anyway.
                    val location = PreTripLocationTracker(applicationContext).rawLocation
                    val latt: Double
                    val lonn: Double

                    // Pickup coordinates are stored as strings. A null value throws at the !!, and
                    // text that is not a number throws NumberFormatException.
                    latt = java.lang.Double.parseDouble(bookingSession!!.booking.pickup_lat!!)
                    lonn = java.lang.Double.parseDouble(bookingSession!!.booking.pickup_lon!!)

                    if (location != null) {
                        AppLogger.LOG.info(
                                "TripActivity.kt CHECK FETCH LOCATION LAT: " + location.getLatitude() + " , " + location.getLongitude()
                        )
                        val distanceInMeters = APIUtils.getStraightLineDistance(
                            latt, lonn, location.getLatitude(),
                            location.getLongitude()
                        )
                        // Converts metres to kilometres. For example, 12,500 m gives 12.5 km,
                        // which is over the 10 km limit and brings up the confirmation prompt.
                        val distance = distanceInMeters / 1000.0
                        AppLogger.LOG.info("TripActivity.kt CHECK DISTANCE: $distance")
                        if (distance > 10.0) {
                            AppLogger.LOG.info("TripActivity.kt CHECK DISTANCE MORE THAN 10Kms CAN'T LET IT GO: $distance")
                            // The warning names the booking's locality between two fixed
                            // paragraphs and ends with a third.
                            val message = (getString(R.string.more_than_10_km_para1)
                                    + " " + bookingSession!!.booking.locality + ". \n\n" + getString(R.string.more_than_10_km_para2) + "\n" + getString(
                                    R.string.more_than_10_km_para3
                            ))
                            Utils.showPrompt(
                                    this, getString(R.string.alert_title), message,
                                    DialogInterface.OnClickListener { dialog,
                                                                      which ->
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            mSendTripStateAsyncTask =
                                                    SendTripStateAsyncTask(false)
                                            mSendTripStateAsyncTask!!.executeOnExecutor(
                                                    AsyncTask.THREAD_POOL_EXECUTOR
                                            )
                                            dialog.cancel()
                                        } else {
                                            dialog.cancel()
                                        }
                                    }, getString(R.string.confirm), getString(com.sollenex.thirdpartylibs.R.string.cancel)
                            )
                            // Returns here so the task starts only from the prompt's positive
                            // button, not right after the prompt is shown.
                            return
                        } else {
                            mSendTripStateAsyncTask = SendTripStateAsyncTask(false)
                            mSendTripStateAsyncTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                        }
                    } else {
                        AppLogger.LOG.info("TripActivity.kt check location in MORE than 10 km come NULL")
                        mSendTripStateAsyncTask = SendTripStateAsyncTask(false)
                        mSendTripStateAsyncTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    }
                } else {
                    if (currentActionNo == 6) {
                        bookingSession!!.lastCheckPoint?.capturedTime
                    }
                    mSendTripStateAsyncTask = SendTripStateAsyncTask(false)
                    mSendTripStateAsyncTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            } else {
                AppLogger.LOG.info("TripActivity.kt goToCustomerBillScreen onClickingTripControlButton()")
                goToCustomerBillScreen()
            }
        }
    }

    /**
     * Decides whether an early end is allowed. Dates are compared as yyyyMMdd integers and times
     * of day as HHmmss integers. On the start day, ending before the booked start time is refused.
     * Otherwise, ending within one hour of the last start event asks for confirmation, and
     * anything later is sent at once.
     */
    @SuppressLint("SimpleDateFormat")
    private fun completeEndtrip(bookingId: String) {
        var endDateTemp: String
        endDateTemp = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        var currentDate = endDateTemp.toInt()
        var startDate = Utils.getDateNumFormate(bookingSession!!.booking.trip_start_date)

        //Getting difference between 2 days
        val timeDiffDate = currentDate - startDate

        Log.d("TAG", "Time Diff date : $timeDiffDate")
        Log.d("TAG", "Time Diff date current date : $endDateTemp")

        //Getting difference between2 times
        var endTimeTemp = SimpleDateFormat("HHmmss", Locale.getDefault()).format(Date())
        var currentTime = endTimeTemp.toInt()
        // Removing the colons turns a start time such as "09:15:00" into 91500. With a current
        // time of 101230, timeDiff is 9730, which is positive, so the trip is past its start time.
        var startTime = bookingSession!!.booking.start_time!!.replace(":", "").toInt()
        val timeDiff = currentTime - startTime

        Log.d("TAG", "Time Diff : $timeDiff")
        // A difference below 1 means the current date integer is not greater than the start date
        // integer, so the same-day time-of-day check applies.
        if (timeDiffDate < 1) {

            if (timeDiff > 0) {

                var lastStartEventTime: Long
                try {
                    // If the lookup fails, the value becomes 0, which is treated like no recorded
                    // start event and sends the state change without a prompt.
                    lastStartEventTime = driverLocationDAO!!.getlastStartEventTime(bookingId)
                } catch (e: Exception) {
                    e.printStackTrace()
                    lastStartEventTime = 0
                }

                if (lastStartEventTime != 0L) {


                    // 1 * 60 * 60 * 1000 = 3,600,000 ms. A start event 40 minutes ago (2,400,000
                    // ms) is within this window and brings up the confirmation prompt.
                    if (System.currentTimeMillis() - lastStartEventTime < 1 * 60 * 60 * 1000) {
                        val message = getString(R.string.early_end_trip_message)
                        Utils.showPrompt(this, getString(R.string.alert_title), message,
                            { dialog: DialogInterface, which ->
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    AppLogger.LOG.info("Driver wants to end trip (TripActivity.kt)")
                                    mSendTripStateAsyncTask = SendTripStateAsyncTask(false)
                                    mSendTripStateAsyncTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                                }
                            }, getString(R.string.txt_yes), getString(R.string.txt_no))

                    } else {
                        mSendTripStateAsyncTask = SendTripStateAsyncTask(false)
                        mSendTripStateAsyncTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    }
                } else {
                    mSendTripStateAsyncTask = SendTripStateAsyncTask(false)
                    mSendTripStateAsyncTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            } else {

                // Refuses the end before the booked start time and appends the booking's ops
                // number to the message. No task is started.
                val message = getString(R.string.trip_cannot_end_before_time) + bookingSession!!.booking.ops_number

                Utils.showPrompt(this,
                        getString(R.string.alert_title),
                        message,
                        DialogInterface.OnClickListener { dialog: DialogInterface, _: Int -> dialog.dismiss() },
                        getString(R.string.alert_ok))
            }
        } else {
            // On a later day the time-of-day check is skipped, and only the one-hour check against
            // the last start event applies.
            var lastStartEventTime: Long
            try {
                lastStartEventTime = driverLocationDAO!!.getlastStartEventTime(bookingId)
            } catch (e: Exception) {
                e.printStackTrace()
                lastStartEventTime = 0
            }

            if (lastStartEventTime != 0L) {

                if (System.currentTimeMillis() - lastStartEventTime < 1 * 60 * 60 * 1000) {
                    val message = getString(R.string.early_end_trip_message)
                    Utils.showPrompt(this, getString(R.string.alert_title), message,
                        { dialog: DialogInterface, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                AppLogger.LOG.info("Driver wants to end trip (TripActivity.kt)")
                                mSendTripStateAsyncTask = SendTripStateAsyncTask(false)
                                mSendTripStateAsyncTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                            }
                        }, getString(R.string.txt_yes), getString(R.string.txt_no))

                } else {
                    mSendTripStateAsyncTask = SendTripStateAsyncTask(false)
                    mSendTripStateAsyncTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            } else {
                mSendTripStateAsyncTask = SendTripStateAsyncTask(false)
                mSendTripStateAsyncTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }
        }
    }

    /**
     * Returns false, and the swipe does nothing more, when automatic time or time zone is off,
     * when a new day starts without high-accuracy location, or when the roaming check fails. Every
     * other path, including any exception, returns true.
     */
    private fun verifyDeviceStatus(): Boolean {
        try {
            // A value of 0 for AUTO_TIME or AUTO_TIME_ZONE means the setting is off. The prompt
            // names the time setting first when both are off, and its button opens the date
            // settings.
            val optNetworkTime =
                Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME) == 0
            val optNetworkTimeZone =
                Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME_ZONE) == 0
            if (optNetworkTime || optNetworkTimeZone) {
                val subtitle = getString(R.string.info)
                Utils.showNonCancelablePrompt(this, subtitle, getString(
                        if (optNetworkTime) R.string.enable_network_time else R.string.enable_network_timezone
                ),
                        DialogInterface.OnClickListener { _: DialogInterface?, _: Int -> startActivity(Intent(Settings.ACTION_DATE_SETTINGS)) },
                        *arrayOf(getString(R.string.alert_ok)))
                return false
            }

            if (bookingSession!!.driverState == DriverState.START_DAY_TRIP) {
                // Zeroes the session's actual km and time but keeps the totals. This runs before
                // the location check, so it happens even when that check then blocks the swipe.
                clearData(bookingSession!!, false)
                // Any mode other than high accuracy blocks starting the day and opens the
                // location settings check.
                val isLocationEnabled = Settings.Secure.LOCATION_MODE_HIGH_ACCURACY == Settings.Secure.getInt(
                        contentResolver, Settings.Secure.LOCATION_MODE
                )
                if (!isLocationEnabled) {
                    checkLocationSettings() // Turn on location
                    return false
                }
            } else if (bookingSession!!.driverState != DriverState.END_DAY_TRIP && !Utils.hasNetwork(
                            this
                    )
            ) {
                // With no network outside END_DAY_TRIP, on API 22 and higher the roaming check
                // from WrapperApplication can block the swipe. Otherwise message 3 is shown and
                // the method still returns true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (!WrapperApplication.isRoamingEnabled(
                                    this, SubscriptionManager.from(this),
                                    PreferencesUtil.get(this, "SIM_CHANGE", SimInfo::class.java)
                            )
                    ) {
                        return false
                    }
                }
                Utils.processMessage(this, null, 3)
                AppLogger.LOG.debug("TripActivity GPS OFF")
            }
        } catch (e: Exception) {
            // Exceptions fall through to true, so a failure in a settings read does not block the
            // swipe.
            e.printStackTrace()
        }
        return true
    }

    /**
     * Only the map fragment has an info screen. With the details fragment loaded, this does
     * nothing.
     */
    private fun setInfoScreenVisibility(showInfoScreen: Boolean) {
        if (fragment != null && fragment is DriverMapFragment) {
            (fragment as DriverMapFragment).setInfoScreenVisibility(showInfoScreen)
        }
    }

    /**
     * Pushes the session's km figures to the map fragment. With a null session or a non-map
     * fragment it does nothing.
     */
    fun refreshKmInfo(bookingSession: BookingSession?) {
        if (bookingSession != null) {
            if (fragment != null && fragment is DriverMapFragment) {
                (fragment as DriverMapFragment).refreshKmInfo(
                        false, bookingSession
                )
            }
        }
    }

    /**
     * Opens NpsImprovmentActivity only when flag_guide_driver is 1. The session number tells it
     * which step: 11 at trip start, 12 after action 1 succeeds, 13 after the camera returns.
     */
    private fun goToVisualInstaructionPage(session: Int) {
        if (bookingSession!!.booking.flag_guide_driver == 1) {
            val intent = Intent(this, NpsImprovmentActivity::class.java)
            intent.putExtra("SESSION", session)
            startActivity(intent)
        }
    }

    /**
     * Removes the next-day pickup marker and shows a DayEndDialog that cannot be dismissed by
     * tapping outside or pressing Back.
     */
    private fun showDayEndDialogBox() {
        PreferencesUtil.remove(this, "NEXTDAY_PICKUP")
        val endDayLoginDialog = DayEndDialog()
        endDayLoginDialog.isCancelable = false
        endDayLoginDialog.show(fragmentManager, null)
    }

    /**
     * Reports a server-side booking problem. It notes whether a bill summary exists, clears the
     * stored destination, records the message on the sticky booking, and posts the abandon dialog
     * through the main-thread handler unless the activity is finishing or destroyed.
     */
    private fun displayBookingError(bookingID: String, result: Int) {
        AppLogger.LOG.info("TripActivity.kt displayBookingError() BookingID : $bookingID, ERROR result : $result")
        val ctx: Context = this
        // Read before any cleanup, this decides later whether the dialog's OK button leads to
        // billing or home.
        val isSessionActive = PreferencesUtil.contains(ctx, "BILL_SUMMARY")
        PreferencesUtil.remove(ctx, "destinationKey")
        // The result code picks the message through getStickyBookingMsg. For example, 806 gives
        // the double booking text.
        val errorMessage = getString(getStickyBookingMsg(result))
        BookingDAO.updateStickyBooking(applicationContext, bookingID, errorMessage)

        if (!isFinishing && !isDestroyed) handler!!.post {
            showAbandonTrip(isSessionActive, errorMessage)
        }
    }

    /**
     * The dialog is kept in the dialog field so onPause can dismiss it. OK goes to billing when a
     * summary existed; otherwise it clears the session through DialogActivity and goes home.
     */
    private fun showAbandonTrip(
            showBillingDetails: Boolean, errorMsg: String
    ) {
        AppLogger.LOG.debug("Trip abandon (TripActivity.kt) : $errorMsg")
        dialog = Utils.showPrompt(this, getString(R.string.info), errorMsg,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    if (showBillingDetails) {
                        AppLogger.LOG.debug("goToCustomerBillScreen showAbandonTrip()")
                        goToCustomerBillScreen()
                    } else {
                        DialogActivity.clearSession(this@TripActivity, true)
                        loadHomeScreen()
                    }
                }, getString(R.string.alert_ok)
        )
    }


    /**
     * Starts whichever home class HomeActivity.getHomeActivityClass returns and finishes this
     * activity.
     */
    private fun loadHomeScreen() {
        startActivity(Intent(this, HomeActivity.getHomeActivityClass()))
        finish()
    }

    /**
     * Back first hides an expanded trip-details sheet, then an expanded rules sheet. Only when
     * neither is expanded does it leave for home, and it never falls through to the default back
     * handling.
     */
    override fun onBackPressed() {
        if (sheetBehavior_tripDetails!!.state == BottomSheetBehavior.STATE_EXPANDED) sheetBehavior_tripDetails!!.state =
                BottomSheetBehavior.STATE_HIDDEN else if (sheetBehavior_driverRulesd!!.state == BottomSheetBehavior.STATE_EXPANDED) sheetBehavior_driverRulesd!!.state =
                BottomSheetBehavior.STATE_HIDDEN else {
            AppLogger.LOG.info("onBackPressed() TripActivity.kt")
            loadHomeScreen()
        }
    }

    /**
     * The state machine for one swipe. IDLE goes to START_TRIP, START_TRIP to REACHED_PICKUP,
     * REACHED_PICKUP to CUSTOMER_BOARDED, and CUSTOMER_BOARDED to END_TRIP. END_DAY_TRIP,
     * END_TRIP, TRIP_OVER and ABANDON_TRIP all go to TRIP_OVER, and any other state, such as
     * START_DAY_TRIP, goes to START_TRIP.
     */
    private fun getNextBookingState(
            bookingSession: BookingSession, currentState: DriverState
    ): DriverState {
        AppLogger.LOG.info("App current state : $currentState")
        return when (currentState) {
            DriverState.IDLE -> DriverState.START_TRIP
            DriverState.START_TRIP -> DriverState.REACHED_PICKUP
            DriverState.END_DAY_TRIP, DriverState.END_TRIP, DriverState.TRIP_OVER -> DriverState.TRIP_OVER
            DriverState.REACHED_PICKUP -> DriverState.CUSTOMER_BOARDED
            DriverState.CUSTOMER_BOARDED -> DriverState.END_TRIP
            DriverState.ABANDON_TRIP -> DriverState.TRIP_OVER
            else -> DriverState.START_TRIP
        }
    }


    /**
     * Opens full-screen Places autocomplete, asking only for ID, name, coordinates and address.
     * Results are restricted to country code "IN" and biased toward the rectangle from the
     * companion northEast and southWest points.
     */
    private fun launchAutoComplete() {
        try {
            val bounds = RectangularBounds.newInstance(northEast, southWest)

            /*Set the fields to specify which types of place data to
            return after the user has made a selection */
            val fields =
                Arrays.asList(
                    Place.Field.ID,
                    Place.Field.NAME,
                    Place.Field.LAT_LNG,
                    Place.Field.ADDRESS
            )

            // Start the autocomplete intent
            val intent = Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, fields
            ).setLocationBias(bounds).setCountry("IN").build(this)
            // The chosen place arrives in onActivityResult, which stores it as the destination and
            // routes the map to it.
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE)
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
            Log.d("TAG", "Log-Place auto complete onLaunchAutocmplt error : " + e.message)
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
            Log.d("TAG", "Log-Place auto complete onLaunchAutocmplt error : " + e.message)
        }
    }

    /**
     * Places must be initialized before an autocomplete intent is built. This runs after onCreate,
     * before the destination label can be tapped.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Initialize the Place service
        val apiKey = "YOUR_PLACES_API_KEY"
        Places.initialize(this, apiKey)

        // Create a new Places client instance
        mPlacesClient = Places.createClient(this)
    }

    /**
     * Builds bounds around a center by offsetting along the diagonals: 225 degrees for the
     * southwest corner and 45 degrees for the northeast corner, each radius·√2 away, so each side
     * lies radius from the center. For example, a radius of 1000 m places each corner about 1414 m
     * away.
     */
    private fun toBounds(center: LatLng, radius: Double): LatLngBounds {
        val southwest = SphericalUtil.computeOffset(center, radius * Math.sqrt(2.0), 225.0)
        val northeast = SphericalUtil.computeOffset(center, radius * Math.sqrt(2.0), 45.0)
        return LatLngBounds(southwest, northeast)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {

        super.onActivityResult(requestCode, resultCode, intent)
        // A selected place is saved under "destinationKey" and routed to. An autocomplete error is
        // only logged, and a cancelled search changes nothing.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) when (resultCode) {
            Activity.RESULT_OK -> {
                val place = Autocomplete.getPlaceFromIntent(intent!!)
                this.place = MapDestination.init(place)
                PreferencesUtil.put(applicationContext, "destinationKey", this.place)
                navigateTo(this.place)
                AppLogger.LOG.info("Driver searched location : ${place.name}, ${place.id}")
            }
            AutocompleteActivity.RESULT_ERROR -> {
                val status = Autocomplete.getStatusFromIntent(intent!!)
                AppLogger.LOG.info("Autocomplete Error " + status.statusMessage)
            }
        }

        if (requestCode == BATTERY_OPT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                AppLogger.LOG.info("Battery Optimisation Permission granted.")
            } else {
                AppLogger.LOG.info("Battery Optimisation Permission not granted.")
            }
        }

        // Any return from the selfie camera, whatever its result code, opens the instruction page
        // for session 13.
        if(requestCode==SELFIE_CAMERA_ACTIVITY)
        {
          goToVisualInstaructionPage(13)
        }
    }

    /**
     * Runs on the UI thread because doInBackground also calls it. With a null destination the
     * label falls back to the booking's drop_location. A non-map fragment is replaced by a new map
     * fragment, while an existing map only updates its directions.
     */
    private fun navigateTo(destination: MapDestination?) {
        runOnUiThread {
            val destName = if (destination != null) destination.name else bookingSession!!.booking
                    .drop_location
            destinationAddress!!.text = destName

            if (fragment !is DriverMapFragment) {
                showMapFragment(destination)
            } else {
                (fragment as DriverMapFragment).updateMapDirections(destination)
            }
        }
    }

    // Picks the best available pickup address: pickup location, then locality, then city
    private fun getBookingAddress(bookingSession: BookingSession): String? {
        val pickLoc: String?
        if (!StringUtils.isBlank(bookingSession.booking.pick_loc)) {
            pickLoc = bookingSession.booking.pick_loc
        } else if (!StringUtils.isBlank(bookingSession.booking.locality)) {
            pickLoc = bookingSession.booking.locality
        } else {
            // When all three fields are blank, null is returned. For example, blank pick_loc and
            // locality with a pick_city still set return the city.
            if (StringUtils.isBlank(bookingSession.booking.pick_city)) {
                return null
            }
            pickLoc = bookingSession.booking.pick_city
        }
        return pickLoc
    }

    // Returns false when the pickup city was found in the built-in city list
    private fun setLocationFromFile(driverLocation: DriverLocation): Boolean {
        // The pickup city is compiled as a case-insensitive regular expression and searched in the
        // city list. For "chennai", the match is found, the coordinates run from the next ':' to
        // the next ',', and "13.0826765|80.2706794" is split on '|' into latitude and longitude.
        // On a match the checkpoint's gpsSource becomes the app-file label.
        val matcher = Pattern.compile(
                bookingSession!!.booking.pick_city, Pattern.CASE_INSENSITIVE
        ).matcher(PICK_CITY_LOCATIONS)
        if (matcher.find()) {
            driverLocation.gpsSource = getString(R.string.app_file)
            val blob: String? = PICK_CITY_LOCATIONS
            val index = blob?.indexOf(":", matcher.end())!! + 1
            val endIndex = blob?.indexOf(",",  matcher.end())
            val location = blob?.substring(index, endIndex!!)
            val latLong = location?.split("\\|".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            driverLocation.latitude = latLong!![0].toDouble()
            driverLocation.longitude = latLong[1].toDouble()
            return false
        }
        return true
    }

    // Callback of GetBookingTask asyncTask
    override fun getBookingDetail(bookingId: String, booking: Booking, result: Int) {
        when (result) {
            801 -> {
                // For 801, the stored login data, the initialized flag, the destination and the
                // bill summary are cleared, and stepKey is set to -1 before the setup flow is
                // entered.
                PreferencesUtil.remove(applicationContext, "phoneNumberKey")
                PreferencesUtil.remove(applicationContext, "*TM@6S3!Un^ay_Q-7s")
                PreferencesUtil.remove(applicationContext, "appInitializedKey")
                PreferencesUtil.putLong(applicationContext, "stepKey", -1L)
                PreferencesUtil.remove(applicationContext, "destinationKey")
                PreferencesUtil.remove(applicationContext, "BILL_SUMMARY")

                val errorMessage1 = resources.getString(R.string.device_not_authenticated)
                BookingDAO.updateStickyBooking(
                        applicationContext, bookingSession!!.booking_Id, errorMessage1
                )
                DialogActivity.clearSession(applicationContext, true)

                // The prompt cannot be cancelled. Its only button opens SetupActivity in a new
                // task and finishes this screen.
                Utils.showNonCancelablePrompt(this@TripActivity, resources.getString(R.string.invalid_token), errorMessage1, { dialog: DialogInterface, _ ->
                    dialog.dismiss()
                    val intent = Intent(this@TripActivity, SetupActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                }, *arrayOf(resources.getString(R.string.alert_ok)))
            }
            309, 502, 802, 803, 804, 805, 806, 807 -> displayBookingError(
                    bookingSession!!.booking_Id, result
            )
            809 -> {
                // A 809 for a booking other than the current one only updates that booking's
                // sticky message and shows no dialog.
                if (bookingSession != null && bookingSession!!.booking_Id == bookingId) displayBookingError(
                        bookingId, result
                ) else BookingDAO.updateStickyBooking(
                        applicationContext, bookingId, getString(getStickyBookingMsg(result))
                )
            }
            else -> if (bookingSession != null && bookingSession!!.booking_Id == bookingId) {
                // Restyling is posted to the UI thread with fetchBookingDetails false, so this
                // callback does not start another GetBookingTask.
                Utils.scheduleNotification(applicationContext, booking, true)
                BookingDAO.addBookingDetails(applicationContext, booking)
                bookingSession!!.booking = booking
                runOnUiThread {
                    val driverState = bookingSession!!.driverState
                    applyButtonStyle(driverState, false)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the companion reference so it does not outlive the activity. onResume sets it
        // again.
        instance = null
    }


    /**
     * The result returns to onActivityResult under SELFIE_CAMERA_ACTIVITY.
     */
    private fun goToSelfieActivity(bookingID: String) {
        val intent = Intent(this, DriverCameraActivity::class.java)
        intent.putExtra("BOOKING_ID", bookingID)
        startActivityForResult(intent, SELFIE_CAMERA_ACTIVITY)
    }

    /**
     * The dialog's window only exists after show, so the full-width layout and transparent
     * background are applied after it is shown.
     */
    private fun showDriverGuidDialog() {
        val driverState = bookingSession!!.driverState
        val seeHowToStartTripDialog = TripGuideCustomDialog(this, driverState)
        seeHowToStartTripDialog.show()
        val window = seeHowToStartTripDialog.window!!
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * TripStartCountDownService broadcasts ticks, which countdown_receiver turns into the
     * countdown text shown in this layout.
     */
    private fun startCountDownService() {
        val intent = Intent(this, TripStartCountDownService::class.java)
        startService(intent)
        countdown_layout!!.visibility = View.VISIBLE
    }

    /**
     * Registered system-wide in onResume for the countdown action. It forwards each tick to
     * updateGUI.
     */
    private val countdown_receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateGUI(intent)
        }
    }

    /**
     * Turns a countdown in milliseconds into minutes and seconds. Seconds are not zero-padded, so
     * 125,000 ms shows as "2:5". Intents without extras are ignored. The finish flag hides the
     * countdown and restyles the reached-pickup button, which depends on isStarts3Mins for its
     * colour.
     */
    private fun updateGUI(intent: Intent) {
        if (intent.extras != null) {
            val finish = intent.getBooleanExtra("countdown_finish", false)
            val countdown = intent.getLongExtra("countdown", 0)
            val min = countdown / 1000 / 60
            val sec = (countdown / 1000 % 60).toInt()
            val sMin = min.toString()
            val sSec = sec.toString()
            tv_countdown!!.text = "${getString(R.string.resume_in)} $sMin:$sSec min"
            if (finish) {
                countdown_layout!!.visibility = View.GONE
                applyReachedPickupBtnStyles()
            }
        }
    }

    /**
     * Shown when doInBackground returns 21, meaning the pickup swipe came before
     * Utils.isStarts3Mins allowed it.
     */
    private fun showCountdownAlertDialog() {
        Utils.showPrompt(
                this,
                getString(R.string.please_wait),
                getString(R.string.wait3min),
                { dialog, _ -> dialog.dismiss() },
                *arrayOf(getString(R.string.alert_ok)))
    }

    /**
     * A background refresh of the current booking. doInBackground returns a server status code or
     * a derived one, and onPostExecute maps it to the UI. 101 means nothing needs handling.
     */
    private inner class GetBookingTask(isSilent: Boolean) : ProgressAsyncTask(isSilent) {
        override fun getActivity(): Activity {
            return this@TripActivity
        }

        override fun onPostExecute(result: Int?) {
            super.onPostExecute(result)
            AppLogger.LOG.info("GetBookingTask result : $result")
            // 304 does nothing. 502, 807, 802, 803, 805 and 806 always show the booking error.
            // 804, 809 and 309 show it only while the activity is resumed. 801 logs out. Any other
            // code, including 101, is ignored.
            when (result) {
                304 -> Unit
                502, 807, 802, 803, 805, 806 -> displayBookingError(
                        bookingSession!!.booking_Id, result!!
                )
                804, 809, 309 -> {
                    if (isResume) displayBookingError(
                            bookingSession!!.booking_Id, result!!
                    )
                }
                801 -> {
                    PreferencesUtil.remove(context, "phoneNumberKey")
                    PreferencesUtil.remove(context, "*TM@6S3!Un^ay_Q-7s")
                    PreferencesUtil.remove(applicationContext, "appInitializedKey")
                    PreferencesUtil.putLong(context, "stepKey", -1L)
                    PreferencesUtil.remove(context, "destinationKey")
                    PreferencesUtil.remove(context, "BILL_SUMMARY")

                    val errorMessage1 = context.resources.getString(
                            R.string.device_not_authenticated
                    )
                    BookingDAO.updateStickyBooking(
                            context, bookingSession!!.booking_Id, errorMessage1
                    )
                    DialogActivity.clearSession(context, true)
                    // Without a resumed activity the logout data is still cleared, but no prompt
                    // or redirect happens.
                    if (isResume) {
                        Utils.showNonCancelablePrompt(
                                activity, context.resources.getString(R.string.invalid_token), errorMessage1, { dialog: DialogInterface, _ ->
                            if (isResume) {
                                dialog.dismiss()
                                val intent = Intent(context, SetupActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(intent)
                                activity.finish()
                            }
                        }, *arrayOf(context.resources.getString(R.string.alert_ok)))
                    }
                }
            }
        }

        @SuppressLint("WrongThread")
        override fun doInBackground(vararg string: String): Int { // run on diff thread
            try {
                if (Utils.hasNetwork(context)) {

                    val token = AppConstants.getToken(context)!!
                    val response = APIUtils.getBookingsResp(
                            context, token, bookingSession!!.booking_Id
                    )
                    if (response != null) {
                        val bookings = response.getRows() as List<Booking>
                        val statusCode = response.statusCode
                        // These server codes, and 801 to 804 below, are returned as they are,
                        // before any row is read.
                        if (statusCode == 502 || statusCode == 809 || statusCode == 806
                                || statusCode == 807
                        ) return response.statusCode
                        when (statusCode) {
                            801, 802, 803, 804 -> return response.statusCode
                        }

                        // An empty row list skips every check and ends in 101.
                        if (!bookings.isEmpty()) {
                            val booking = bookings[0]

                            // Verify if booking is already completed or billed
                            if (response.statusCode == 805
                                    || !StringUtils.isBlank(booking.bill_number)
                            ) {
                                val billingInfo = booking.billingSummary
                                if (billingInfo != null) PreferencesUtil.put(
                                        context, "BILL_SUMMARY", billingInfo
                                )
                                return 805
                            }

                            val status = booking.getbooking_status()!!
                            // Any booking status other than "Active", compared case-insensitively,
                            // is reported as 803, which getStickyBookingMsg maps to the cancelled
                            // message.
                            if (!status.equals("Active", ignoreCase = true)) {
                                return 803
                            }

                            if (bookingSession!!.driverState == DriverState.START_TRIP) {
                                val bookingDate = Utils.getDateFromString(
                                        booking.trip_start_date, booking.start_time
                                )
                                if (bookingDate != null) {
                                    val waitingTime =
                                        System.currentTimeMillis() - bookingDate.time

                                    // Driver waited for more than 7 hours
                                    if (waitingTime > 7 * 60 * 60 * 1000) {
                                        return 807
                                    } else {
                                        val serverTripStartFlag =
                                            booking.trip_start_trip_flag
                                        AppLogger.LOG.info("Trip start flag : $serverTripStartFlag")
                                        // Within the waiting window, a server trip-start flag that
                                        // is null or not 1 is reported as 802, which maps to the
                                        // postponed message.
                                        if (serverTripStartFlag == null || serverTripStartFlag != 1) {
                                            return 802
                                        }
                                    }
                                }
                            }
                            // Called from the worker thread. It stores the booking and may swap
                            // fragments before the restyle below is posted to the UI thread.
                            refreshBookingDetailsFragment(context, bookingSession, booking)
                            runOnUiThread {
                                val driverState = bookingSession!!.driverState
                                applyButtonStyle(driverState, false)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                AppLogger.LOG.error(e.localizedMessage)
            }
            // 101 matches no branch in onPostExecute, so a plain refresh ends without any dialog.
            return 101
        }
    }

    /**
     * Sends one state change. doInBackground builds and stores a DriverLocation checkpoint, may
     * advance the session, and syncs through WebHandler; onPostExecute turns the result code into
     * dialogs, restyling and navigation. It uses the non-silent ProgressAsyncTask constructor.
     */
    private inner class SendTripStateAsyncTask(
            // Whether the trip is ended as a no-show
            private val noShow: Boolean
    ) : ProgressAsyncTask() {

        /**
         * Captured once when the task is built, this timestamp is shared by the checkpoint times
         * and by the time totals in onPostExecute.
         */
        private val currentDate = Date().time

        /**
         * Public because onPause reads it to decide whether to cancel this task.
         */
        var currentActionNo = 0
        private var currentState: DriverState? = null
        private var nextState: DriverState? = null

        override fun getActivity(): Activity {
            return this@TripActivity
        }

        override fun onPreExecute() {
            super.onPreExecute()
            AppLogger.LOG.debug("PreExecute")
            // The default failure text. doInBackground may replace it, for example with the
            // same-day error, before a result of 1 shows it.
            errorMessage = "Please enable Data for internet connection"
        }

        override fun onPostExecute(result: Int?) {
            super.onPostExecute(result)
            AppLogger.LOG.info("SendTripStateAsyncTask onPost result : $result, current action no. : $currentActionNo")

            // Booking-level failures raise the booking error. 810 resets the session to
            // REACHED_PICKUP. 304 does nothing. 809 raises the error only while resumed. 801 logs
            // out. 1 shows errorMessage. Every other code goes to the else branch below.
            when (result) {
                807, 309, 502, 805, 803, 802, 804 -> displayBookingError(
                        bookingSession!!.booking_Id, result!!
                )
                // 810 is a pickup-distance rejection. The session goes back to REACHED_PICKUP with
                // no previous state, so the next swipe tries the pickup again. This happens only
                // while resumed.
                810 -> if (isResume) {
                    errorMessage = "Pickup needs to be done within 1km of the pickup address."
                    bookingSession!!.previousState = null
                    bookingSession!!.driverState = DriverState.REACHED_PICKUP
                    Utils.showPrompt(
                            activity,
                            this@TripActivity.getString(R.string.error),
                            errorMessage,
                            { dialog: DialogInterface, _ -> dialog.dismiss() },
                            *arrayOf(context.getString(R.string.alert_ok)))
                }
                304 -> Unit
                809 -> if (isResume) displayBookingError(
                        bookingSession!!.booking_Id, result!!
                )
                801 -> {
                    PreferencesUtil.remove(context, "phoneNumberKey")
                    PreferencesUtil.remove(context, "*TM@6S3!Un^ay_Q-7s")
                    PreferencesUtil.remove(applicationContext, "appInitializedKey")
                    PreferencesUtil.putLong(context, "stepKey", -1L)
                    PreferencesUtil.remove(context, "destinationKey")
                    PreferencesUtil.remove(context, "BILL_SUMMARY")

                    val errorMessage1 = context.resources.getString(R.string.device_not_authenticated)
                    BookingDAO.updateStickyBooking(
                            context, bookingSession!!.booking_Id, errorMessage1
                    )
                    DialogActivity.clearSession(context, true)
                    if (isResume) {
                        Utils.showNonCancelablePrompt(
                                activity, context.resources.getString(R.string.invalid_token),
                                context.resources.getString(R.string.device_not_authenticated),
                                { dialog: DialogInterface, _ ->
                                    if (isResume) {
                                        dialog.dismiss()
                                        val intent = Intent(context, SetupActivity::class.java)
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        context.startActivity(intent)
                                        activity.finish()
                                    }
                                }, *arrayOf(context.resources.getString(R.string.alert_ok)))

                    }
                }
                // For action 6, the message points to the booking's ops number and is shown with a
                // blank title. Other actions show errorMessage under the error title.
                1 -> if (isResume) {
                    Log.d("TAG", "Log-AysncTaskProgress is failed (TripActivity.kt)")
                    if (currentActionNo == 6) {
                        val opsNumber = bookingSession!!.booking.ops_number
                        errorMessage = "Please check the data (internet) connection and try again. Or,  " +
                                "please contact Example Cabs at " + (opsNumber ?: "5550100000") +
                                " to close the billing"
                        Utils.showPrompt(activity, "", errorMessage,
                             { dialog: DialogInterface, _ -> dialog.dismiss() }, *arrayOf(context.getString(R.string.alert_ok))
                        )
                    } else {
                        Utils.showPrompt(
                                activity,
                                this@TripActivity.getString(R.string.error),
                                errorMessage,
                                { dialog: DialogInterface, _ -> dialog.dismiss() },
                                *arrayOf(context.getString(R.string.alert_ok)))
                    }
                }
                else -> {
                    // Result 2 is what doInBackground returns, without changing the session, for
                    // an action above 3 other than 4 and 6 when the checkpoint source is neither
                    // gps nor network. This block then advances the session itself.
                    if (result == 2) {
                        AppLogger.LOG.info("Utils.notifyDriverTrackService is called (TripActivity.kt)")
                        Utils.notifyDriverTrackService(context, currentState!!.name)
                        if (currentState != DriverState.START_DAY_TRIP) {
                            var totalTime: Long = 0
                            if (!bookingSession!!.emptyCriticalPoints.isEmpty()) {
                                val lastCritical =
                                    bookingSession!!.emptyCriticalPoints[bookingSession!!.emptyCriticalPoints.size - 1]
                                // Adds the time since the last empty critical point. For example,
                                // a point stored 90,000 ms before currentDate adds 90,000 ms. With
                                // no points, 0 is added.
                                totalTime = currentDate - lastCritical.clientTime
                            }
                            bookingSession!!.addTotalTime(totalTime)
                        }

                        bookingSession!!.addEmptyCriticalPoints(
                                EmptyLocationItem(
                                        currentState, currentDate, bookingSession!!.getDay(null)
                                )
                        )

                        if (currentState == DriverState.END_DAY_TRIP) {
                            Utils.end_day_report(applicationContext, bookingSession!!)
                            // Closing a day moves to the next day number and tells the map
                            // fragment to hide its no-show button. The cast expects a map
                            // fragment.
                            bookingSession!!.setDay(bookingSession!!.getDay(null) + 1)
                            (fragment as DriverMapFragment).hideNoShowButton()
                        }

                        bookingSession!!.previousState = currentState
                        bookingSession!!.driverState = nextState
                        GlobalData.getInstance(context)!!.bookingSession = bookingSession
                    }

                    // The remaining UI steps apply to every outcome except a move to TRIP_OVER.
                    if (nextState != DriverState.TRIP_OVER) {
                        if (currentActionNo <= 3) {
                            // Action 1 starts the trip. It resets the selfie flag, saves the trip
                            // start time, and starts the countdown that gates the pickup swipe.
                            if (currentActionNo == 1) {
                                driverSelfieSession!!.clearSelfieSesion()
                                Utils.saveTripStartTime(applicationContext)
                                startCountDownService()
                            }
                            if (currentActionNo == 2) {
                                // For action 2, 23 reports a pickup too far away and 21 reports
                                // the swipe as too early. Both return before the shared steps
                                // below.
                                if (result == 23) {

                                    val titile =
                                        this@TripActivity.getString(R.string.pickup_location_too_far_header)
                                    errorMessage = this@TripActivity.getString(R.string.pickup_location_too_far_body)

                                    Utils.showPrompt(
                                            activity,
                                            titile,
                                            errorMessage,
                                            { dialog: DialogInterface, _ -> dialog.dismiss() },
                                            *arrayOf(context.getString(R.string.alert_ok)))
                                    return
                                } else if (result == 21) {
                                    showCountdownAlertDialog()
                                    return
                                } else {
                                    // A successful pickup stops the countdown service and its
                                    // receiver, then asks for a selfie if none is taken.
                                    stopService(
                                            Intent(
                                                    this@TripActivity,
                                                    TripStartCountDownService::class.java
                                            )
                                    )
                                    unregisterCountdownReceiver()

                                    // Selfie test
                                    if (!driverSelfieSession!!.isSelfietaken) {
                                        val bookingId = bookingSession!!.booking_Id
                                        val intent = Intent(this@TripActivity,
                                                DriverCameraActivity::class.java)
                                        intent.putExtra("BOOKING_ID", bookingId)
                                        startActivityForResult(intent, SELFIE_CAMERA_ACTIVITY)
                                    }
                                }
                            }
                            Log.d("TAG", "Action No : $currentActionNo")
                            // After actions up to 3, both the actual and the total km and time are
                            // zeroed.
                            clearData(bookingSession!!, true)
                            GlobalData.getInstance(context)!!.bookingSession =
                                    bookingSession
                            // After action 3, the drop location is geocoded into the new
                            // destination, stored, and routed to. A blank drop location only
                            // clears the label. The !! means a null drop location throws here.
                            if (currentActionNo == 3) {
                                if (bookingSession!!.booking.droplocation!!.isNotEmpty()) {
                                    place = MapDestination.getDropDestFromBooking(
                                        GeocodingLocation.getAddressFromLocation(bookingSession!!.booking.droplocation, this@TripActivity),
                                            bookingSession!!.booking.droplocation)

                                    PreferencesUtil.put(applicationContext, "destinationKey", place)
                                    navigateTo(place)
                                    destinationAddress!!.text = bookingSession!!.booking.drop_location
                                } else {
                                    destinationAddress!!.text = ""
                                }
                            }
                        }
                        // Moving to REACHED_PICKUP reloads the fragments for the booking.
                        // Otherwise, a resumed screen outside END_DAY_TRIP just refreshes the km
                        // figures.
                        if (nextState == DriverState.REACHED_PICKUP) { // Switch to reached pickup fragment
                            if (!isFinishing && !isDestroyed) {
                                loadAppropriateFragment(bookingSession!!.booking)
                            }
                        } else if (isResume && currentState != DriverState.END_DAY_TRIP) {
                            refreshKmInfo(bookingSession)
                        }


                        // A multi-day booking that has just reached END_TRIP shows the guide
                        // dialog again.
                        if (bookingSession!!.driverState == DriverState.END_TRIP) {
                            if (bookingSession!!.booking.num_days > 1) showDriverGuidDialog()
                        }
                        if (this.currentActionNo == 1) {
                            goToVisualInstaructionPage(12)
                        }
                    }
                    // A no-show stops services, clears the session and the bill summary, and goes
                    // home. Otherwise a resumed screen is restyled for nextState without another
                    // fetch.
                    if (noShow) {
                        cancelAllNotifications()
                        DialogActivity.clearSession(this@TripActivity, true)
                        PreferencesUtil.remove(this@TripActivity, "BILL_SUMMARY")
                        loadHomeScreen()
                    } else if (isResume) {

                        applyButtonStyle(nextState!!, false)
                        Log.d("TAG", "WHAT STATE : $nextState")


                    }
                }
            }
        }

        /**
         * Works out the current state, forced to END_TRIP for a no-show, and its action number. It
         * stores the no-show flag and reads the tracking service's ONGOING checkpoint. Early
         * returns are 1 for a same-day error, 21 for a too-early pickup and 2 for a non-gps
         * checkpoint. Otherwise it returns the sync result, or 1 on failure.
         */
        override fun doInBackground(vararg string: String): Int? {
            // call handle for post request
            Log.d("TAG", "Log-doInBackground SendTripStateAsyncTask (TripActivity.kt)")
            try {
                val bookingId = bookingSession!!.booking_Id
                var lastCheckPoint = bookingSession!!.lastCheckPoint
                currentState = if (noShow) DriverState.END_TRIP else bookingSession!!.driverState
                currentActionNo = APIUtils.getActionNo(currentState!!)
                PreferencesUtil.putBool(applicationContext, "noShowKey", noShow)

                Log.d("Action", "Log-CurrentActionNo : $currentActionNo")
                AppLogger.LOG.info("Action no (TripActivity.kt): $currentActionNo")

                val serviceCheckPoint = DriverTrackingService.currentStateLocation(
                        context, bookingId, DriverState.ONGOING
                )
                if (serviceCheckPoint == null) AppLogger.LOG.info("DriverTrackingService.currentStateLocation is null")
                // True when the tracking service has no checkpoint or its checkpoint is not
                // END_TRIP. It controls both the elapsed-time addition and whether a new row is
                // written.
                val isNoshow =
                    serviceCheckPoint == null || serviceCheckPoint.checkpoint != DriverState.END_TRIP.name
                val previousTime = Utils.getDateFromString(
                        bookingSession!!.booking
                                .trip_start_date, bookingSession!!.booking.start_time
                )
                nextState = getNextBookingState(bookingSession!!, currentState!!)


                val currentDate1 = Date()
                Log.d("Action", "Log-CurrentActionNo : $currentActionNo")

                // Action 1 stores today's dd/MM/yyyy as previousDayDate. Action 5 refuses with 1
                // when that stored string matches today's, so a second start cannot happen on the
                // same calendar day.
                if (currentActionNo == 1) {
                    @SuppressLint("SimpleDateFormat") val dateFormat = SimpleDateFormat(
                            "dd/MM/yyyy"
                    )
                    val date = dateFormat.format(currentDate1)
                    Log.d("TAG", "Log-Date (TripActivity.kt) : $date")
                    println("Setting previous day date")
                    println(date)
                    bookingSession!!.previousDayDate = date
                } else if (currentActionNo == 5) {

                    @SuppressLint("SimpleDateFormat") val dateFormat = SimpleDateFormat(
                            "dd/MM/yyyy"
                    )
                    val date = dateFormat.format(currentDate1)
                    Log.d("Date", date)
                    val prevDate = bookingSession!!.previousDayDate
                    Log.d("Prev Date", prevDate)
                    if (prevDate != null) {
                        if (date.equals(prevDate, ignoreCase = true)) {
                            errorMessage = getString(R.string.same_day_trip_error)
                            return 1
                        }
                    }
                    println("Setting previous day date")
                    println(date)
                    bookingSession!!.previousDayDate = date
                }
                Log.d("TAG", "Current state : " + currentState!!.name)

                // For actions up to 3, action 2 returns 21 unless Utils.isStarts3Mins is true.
                if (currentActionNo <= 3) {
                    if (currentActionNo == 2) {
                        if (Utils.isStarts3Mins(applicationContext)) {
                            val location = PreTripLocationTracker(applicationContext).rawLocation

                            val latt = java.lang.Double.parseDouble(
                                    bookingSession!!.booking.pickup_lat!!
                            )
                            val lonn = java.lang.Double.parseDouble(
                                    bookingSession!!.booking.pickup_lon!!
                            )
                        } else {
                            return 21
                        }
                    }

                    val intent = Intent(context, SyncService::class.java)
                    // Without a checkpoint from EventBus, a new one is built. When the server is
                    // reachable or the city is not in the built-in list, the booking address is
                    // geocoded; if geocoding fails and the city is still not listed, the server's
                    // pickup coordinates are used. An unreachable server with a listed city keeps
                    // the coordinates from the list.
                    if (lastCheckPoint == null) {
                        lastCheckPoint = DriverLocation()
                        lastCheckPoint!!.bookingId = bookingId
                        if (APIUtils.pingServer(context) || setLocationFromFile(lastCheckPoint)) {
                            lastCheckPoint!!.gpsSource = getString(
                                    R.string.app_geocoder
                            )
                            val locationInfo = GeocodingLocation.getAddressFromLocation(
                                    getBookingAddress(
                                            bookingSession!!
                                    ), context
                            )
                            if (locationInfo != null) {
                                // Set Checkpoint Location
                                AppLogger.LOG.info(
                                        "If PICK UP LOCATION bundle : " + locationInfo.getDouble("LATITUDE") + " , " + locationInfo.getDouble(
                                                "LONGITUDE"
                                        )
                                )
                                lastCheckPoint!!.capturedTime = currentDate
                                lastCheckPoint!!.latitude = locationInfo.getDouble("LATITUDE")
                                lastCheckPoint!!.longitude = locationInfo.getDouble(
                                        "LONGITUDE"
                                )
                            } else {
                                // Set pickup geo location in server
                                val pickupBooking = bookingSession!!.booking
                                lastCheckPoint!!.capturedTime = currentDate
                                val lat = pickupBooking.pickup_lat
                                val lon = pickupBooking.pickup_lon
                                AppLogger.LOG.info(
                                        "Else PICK UP LOCATION : " + pickupBooking.pickup_lat + ", " + pickupBooking.pickup_lon
                                )
                                // Here setLocationFromFile runs again. A listed city fills the
                                // coordinates from the list and returns false. Only an unlisted
                                // city falls back to the pickup coordinates, and only when both
                                // are non-blank.
                                if (setLocationFromFile(lastCheckPoint)) {
                                    if (!StringUtils.isBlank(lat) && !StringUtils.isBlank(lon)) {
                                        lastCheckPoint!!.gpsSource = getString(R.string.server)
                                        lastCheckPoint!!.latitude = lat!!.toDouble()
                                        lastCheckPoint!!.longitude = lon!!.toDouble()
                                    }
                                }
                            }
                        }
                    }
                    // SyncService is started for every action up to 3, whether or not a checkpoint
                    // had to be built.
                    context.startService(intent)
                } else if (currentActionNo == 6) {
                    // Last Check Point
                    val lastPointTime = Calendar.getInstance()
                    lastPointTime.time = previousTime
                    // Increment minute because system uses int value
                    lastPointTime[Calendar.MINUTE] =
                        lastPointTime[Calendar.MINUTE] + 1 // Adding since 59 is before 00
                    // For the end of the trip, a checkpoint whose source is neither gps nor
                    // network is merged into the empty-event records through
                    // Utils.updateDriverEmptyEvents.
                    if (!(lastCheckPoint!!.gpsSource == getString(R.string.gps) || lastCheckPoint!!.gpsSource == getString(R.string.network))) {
                        Utils.updateDriverEmptyEvents(
                                bookingSession!!.emptyCriticalPoints,
                                driverLocationDAO,
                                lastCheckPoint
                        )
                    }
                    lastPointTime.time.compareTo(Date())
                } else if (currentActionNo != 4 && currentActionNo != 6) {
                    if (!(lastCheckPoint!!.gpsSource == getString(R.string.gps) || lastCheckPoint!!.gpsSource == getString(R.string.network))) {
                        Log.d("TAG", "location source = fused")
                        return 2
                    }
                }
                // For states after the start, the session total grows by the time since the
                // service checkpoint, but only when isNoshow is true, and the checkpoint's
                // travelledTime takes the new total. Start states reset travelledTime to 0.
                if (currentState != DriverState.START_DAY_TRIP && currentState != DriverState.START_TRIP) {
                    if (serviceCheckPoint != null) {
                        val totalTime = if (isNoshow) currentDate - serviceCheckPoint.clientTime else 0L
                        bookingSession!!.addTotalTime(totalTime)
                        lastCheckPoint!!.travelledTime = bookingSession!!.totalTime.toDouble()
                        GlobalData.getInstance(context)!!.bookingSession =
                                bookingSession
                    }
                } else lastCheckPoint!!.travelledTime = 0.0

                // The checkpoint is stamped with this task's timestamp, the current state name,
                // the booking id and the day number. It starts with status FAILED and zero sync
                // attempts before it is stored and synced.
                lastCheckPoint!!.clientTime = currentDate
                lastCheckPoint!!.checkpoint = currentState!!.name
                lastCheckPoint!!.syncStatus = SyncStatus.FAILED
                lastCheckPoint!!.bookingId = bookingId
                lastCheckPoint!!.setValid(1)
                lastCheckPoint!!.syncAttempt = 0
                lastCheckPoint!!.day = bookingSession!!.getDay(null)
                if (currentActionNo <= 3) {
                    // A destination that matches the booking locality at action 3 is cleared, and
                    // the map goes back to the drop location.
                    if (currentActionNo == 3 && place != null && place!!.name == bookingSession!!.booking.locality) {

                        PreferencesUtil.remove(context, "destinationKey")
                        navigateTo(null)
                    }
                    // For actions up to 3, both distance fields are reset.
                    lastCheckPoint!!.spanTravelled = 0.0
                    lastCheckPoint!!.travelled = 0.0
                }


                try {
                    // A row is written only when isNoshow is true. Any count other than 1 counts
                    // as a failure, which is logged, skips the sync and ends in result 1. When
                    // isNoshow is false, nothing is written and the sync still runs.
                    val isAddNewCheckPointFailed = isNoshow && driverLocationDAO!!.create(
                            lastCheckPoint
                    ) != 1
                    if (isAddNewCheckPointFailed) {
                        AppLogger.LOG.error(
                                "failed driverlocation Table (TripActivity.kt):$lastCheckPoint"
                        )
                    } else {
                        AppLogger.LOG.info(
                                "Create or Update driverlocation Table (TripActivity):$lastCheckPoint"
                        )
                        // Every state except END_TRIP moves on here. END_TRIP leaves the session
                        // state unchanged in this method.
                        if (currentState != DriverState.END_TRIP) {
                            bookingSession!!.previousState = currentState
                            bookingSession!!.driverState = nextState
                            // Closing a day writes the day report, moves to the next day, clears
                            // the destination, shows the day-end dialog and routes to the drop
                            // location.
                            if (currentState == DriverState.END_DAY_TRIP) {
                                Log.d("TAG", "Current state if condition: " + currentState!!.name)
                                Utils.end_day_report(applicationContext, bookingSession!!)

                                bookingSession!!.setDay(bookingSession!!.getDay(null) + 1)
                                PreferencesUtil.remove(context, "destinationKey")
                                showDayEndDialogBox()
                                navigateTo(null)
                            }
                            GlobalData.getInstance(context)!!.bookingSession =
                                    bookingSession
                            // Starting a new day removes the next-day pickup marker and schedules
                            // the booking notification again.
                            if (currentState == DriverState.START_DAY_TRIP) {
                                PreferencesUtil.remove(context, "NEXTDAY_PICKUP")

                                AppLogger.LOG.info("Before Scheduling Notification in SendTripStateAsyncTask : TripActivity")

                                Utils.scheduleNotification(
                                        context, bookingSession!!.booking, true
                                )
                            }
                        }
                        Utils.notifyDriverTrackService(context, currentState!!.name)
                        AppLogger.LOG.info("syncCheckPoints() is called (TripActivity.kt)")
                        // The sync result becomes the code that onPostExecute acts on.
                        return WebHandler.syncCheckPoints(
                                activity, bookingSession!!.booking_Id,
                                bookingSession, driverLocationDAO, true,
                                "false"
                        )
                    }
                } catch (e: Exception) {
                    AppLogger.LOG.error("Exception (TripActivity.kt): " + e.message)
                    Log.d("TAG", "Exception (TripActivity.kt): " + e.message)
                    // An exception while storing or syncing returns 1. onPostExecute then shows
                    // the connection message.
                    return 1
                }
            } catch (e: Exception) {
                AppLogger.LOG.error("doInBackground exception (TripActivity.kt): " + e.localizedMessage)
                e.printStackTrace()
            }
            Log.d("TAG", "No result found (TripActivity.kt)")
            // Reached after an outer exception or a failed row write. Both report the generic
            // failure code 1.
            return 1
        }
    }

    /**
     * When the first mode in the list is not the active driver mode, VendorPortalActivity opens
     * with flag 0 and the URL stored in dco_url. A null or empty list does nothing.
     */
    override fun onModeChange(driverModes: List<UserMode>?) {
        AppLogger.LOG.info("TripActivity onModeChange() CHECK VENDOR PORTAL URL 1 : "+dco_url);

        if (!driverModes.isNullOrEmpty()) {
            if(!driverModes[0].isDriverModeActive())
            {
                val intent = Intent(this, VendorPortalActivity::class.java);
                intent.putExtra("DCO_VENDOR_FLAG",0);
                intent.putExtra("VENDOR_MODE",dco_url);
                startActivity(intent);
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // After the activity restarts, the mode switcher is looked up again and, if present,
        // re-inflated with this activity and 1.
        modeSwitcherLayout = findViewById<View>(R.id.my_mode_switch) as ModeSwitcherLayout?
        modeSwitcherLayout?.inflateLayout(this,1);
    }

    @SuppressLint("ResourceType")
    fun loadBlinkAnimation() {
        // The blink only plays if the note card is visible. The delayed calls from the style
        // methods depend on this check.
        if (cardview_tripend_note!!.visibility == View.VISIBLE) {
            animBlink = AnimationUtils.loadAnimation(this, R.anim.blink_once)
            cardview_tripend_note!!.startAnimation(animBlink)
        }

    }

    // Instance state is intentionally not saved
    override fun onSaveInstanceState(outState: Bundle) {}


    companion object {

        /**
         * Set on every resume and cleared in onDestroy, so other classes can reach the visible
         * trip screen. Only this class can assign it.
         */
        var instance: TripActivity? = null
            private set

        /**
         * True between onStart and onStop.
         */
        var isActivityRunning = false

        private val BOUNDS_INDIA = LatLngBounds(
                LatLng(23.63936, 68.14712), LatLng(28.20453, 97.34466)
        )

        /**
         * Together with southWest, this point is passed, in this order, to
         * RectangularBounds.newInstance as the autocomplete location bias.
         */
        val northEast = LatLng(23.63936, 68.14712)

        val southWest = LatLng(28.20453, 97.34466)

        // City name to "latitude|longitude" fallback coordinates
        private const val PICK_CITY_LOCATIONS =
            "Bangalore:12.9715937|77.5945782,Chennai:13.0826765|80.2706794,Mumbai:19.0759842|72.8776563,Navi Mumbai:19.033046|73.0296411,Delhi:28.6139406|77.2090213,New Delhi:28.6139406|77.2090213,Moradabad:28.8388302|78.7729474,Gurgaon:28.4594599|77.026644,Calcutta:22.5728457|88.3639837,kolkata:22.5728457|88.3639837,Hyderabad:17.3849343|78.4866599,Secunderabad:17.4399295|78.4982741,Noida:28.5355489|77.3910279,"

        /**
         * Maps a result code to the message string used for sticky bookings and error dialogs. Any
         * code not listed, such as 807, falls back to the late booking text.
         */
        fun getStickyBookingMsg(result: Int): Int {
            AppLogger.LOG.info("getStickyBookingMsg with result : $result")
            return when (result) {
                309 -> R.string.booking_extended
                502, 803 -> R.string.booking_cancelled
                809 -> R.string.booking_newvendor
                802 -> R.string.booking_postponed
                804 -> R.string.booking_newdriver
                805 -> R.string.booking_completed
                806 -> R.string.double_booking
                else -> R.string.late_booking
            }
        }

        /**
         * Not assigned in this class. Reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var onDayEndListener: OnDayEndListener
        /**
         * Actual km and time are always zeroed. Totals are zeroed only when clearAllData is true,
         * as after actions up to 3, while the start-of-day check passes false.
         */
        private fun clearData(bookingSession: BookingSession, clearAllData: Boolean) {
            bookingSession.setActualKm(0)
            bookingSession.setActualTime(0)
            if (clearAllData) {
                bookingSession.setTotalKm(0)
                bookingSession.setTotalTime(0)
            }
        }

        /**
         * Returns NewTripActivity rather than this class to callers that ask for the trip screen
         * class.
         */
        val tripActivityClass: Class<NewTripActivity>
            get()=NewTripActivity::class.java

    }
}
