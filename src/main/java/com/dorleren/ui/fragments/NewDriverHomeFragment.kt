/*
 * Runs the driver home screen. Each resume with network requests home items, and the home-item
 * observer sets counts, business and partner tabs and the driver name, then asks for the current
 * booking by id. The booking observer branches on status code: a success either starts a booking
 * session for the trip screen, stores the booking and schedules a notification, or passes the rows
 * to the assigned-trips screen; change codes open DialogActivity with a message. The fields
 * navigateToTripActivity, onAssignedTripClick and bookingId are set before each booking request
 * and read when its answer arrives, so a later request overwrites what an earlier one set. Before
 * the trip screen opens, a chain of driver-details questions runs unless the verification session
 * is already marked verified.
 */
package com.dorleren.ui.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.lorbera.app.activities.AssignedTripsActivity
import com.lorbera.app.activities.DialogActivity
import com.lorbera.app.activities.SetupActivity
import com.lorbera.app.activities.TripActivity
import com.lorbera.app.activities.VendorPortalActivity
import com.lorbera.app.activities.WebViewScreenActivity
import com.lorbera.app.activities.WrapperApplication
import com.lorbera.db.BookingDAO
import com.lorbera.db.DcoFlagSaver
import com.lorbera.db.TransactionDBManager
import com.lorbera.db.room.booking.NewBooking
import com.lorbera.db.room.booking.NewBookingDatabase
import com.lorbera.db.room.user_mode_data.UserMode
import com.lorbera.driver.app.R
import com.lorbera.driver.app.databinding.DialogDriverDetailsIncorrectBinding
import com.lorbera.driver.app.databinding.DialogDriverNameAndNumberQuestionBinding
import com.lorbera.driver.app.databinding.NewFragmentHomeDriverBinding
import com.lorbera.driverapp.models.entities.BookingRow
import com.lorbera.driverapp.models.entities.HomeItemRow
import com.lorbera.driverapp.models.responses.BookingResponse
import com.lorbera.driverapp.models.responses.HomeItemResponse
import com.lorbera.gps.PreTripLocationTracker
import com.lorbera.model.HomeDCOFlagItems
import com.lorbera.model.HomeItem
import com.lorbera.model.business.DriverState
import com.lorbera.net.api.APIStatusCodes
import com.lorbera.receiver.NetworkStateReceiver
import com.lorbera.sync.ReportService
import com.lorbera.utils.AppConstants
import com.lorbera.utils.AppLogger
import com.lorbera.utils.PreferencesUtil
import com.lorbera.utils.Utils
import com.dorleren.data.UserModeRepo
import com.dorleren.listners.OnFetchModeListner
import com.dorleren.models.NewBookingSession
import com.dorleren.models.NewHomeDCOFlagItems
import com.dorleren.ui.activities.NewHomeActivity
import com.dorleren.ui.listners.IOnDriverHomeHandler
import com.dorleren.ui.listners.IOnDriverHomeListener
import com.dorleren.ui.viewmodel.NewDriverHomeViewModel
import com.dorleren.utils.DriverDetailsVerificationSession
import com.dorleren.utils.DriverNameNumberVerificationResponse
import com.dorleren.utils.NewGlobalData
import com.dorleren.utils.NewUtils
import com.dorleren.utils.TempStaticDataConversion

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.apache.commons.lang.StringUtils

/**
 * Implements IOnDriverHomeListener so the view model can call back into the fragment (trip clicks,
 * assigned trips, reports, web views). Implements OnFetchModeListner so UserModeRepo can deliver
 * the stored user mode through onModeFetch.
 */
class NewDriverHomeFragment : Fragment(), IOnDriverHomeListener, OnFetchModeListner {
    /**
     * Fetched through ViewModelProvider in initViewModelAndBinding. It holds the observable
     * visibility and count fields that the layout binds to. It also holds homeItemList, which
     * onResume, updateHomeNotification, newTripTask and checkTripDataAndStartTripActivity all
     * read.
     */
    lateinit var driverHomeViewModel: NewDriverHomeViewModel
    /**
     * One spinner shared by every request. initProgressDialog creates and shows it, each request
     * shows it again, and the observers and onDestroy dismiss it.
     */
    private lateinit var progressDialog: ProgressDialog
    private lateinit var binding: NewFragmentHomeDriverBinding

    /**
     * Holds the error prompt that is showing. getBooking and newTripTask check it so they do not
     * stack a second prompt, and the OK handlers of most prompts set it back to null.
     */
    private var mDialog: Dialog? = null

    /**
     * Copied from getBooking's startTrip argument. When true, a successful booking response builds
     * a booking session and heads for the trip screen, instead of only storing the booking and
     * scheduling a notification.
     */
    var navigateToTripActivity = false
    /**
     * Set true by newTripTask and false by getBooking. When true, a successful booking response
     * sends the whole row list to the assigned-trips screen.
     */
    var onAssignedTripClick = false
    /**
     * Id of the most recently requested booking. The booking observer uses it for the change-code
     * dialog, and the fragment also uses it when the token is rejected.
     */
    var bookingId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated first because initViewModelAndBinding attaches the view model and lifecycle
        // owner to this binding.
        binding = NewFragmentHomeDriverBinding.inflate(inflater, container, false)

        // The order matters. The view model must exist before any observer attaches, and
        // progressDialog must be created before an observer can dismiss it.
        initViewModelAndBinding()
        initProgressDialog()
        // All observers use viewLifecycleOwner, so they detach when the view is destroyed and
        // attach again when the view is recreated.
        addGetHomeItemLiveDataObserver()
        addGetBookingLiveDataObserver()
        addVerifyDriverDetails()
        return binding.root
    }

    /**
     * Observes booking results. Code 101 is success. Codes 309, 502, 802-807 and 809 are shown as
     * booking changes through displayBookingError. Code 801 means the token is rejected. Any other
     * code shows a no-response prompt and sends a report.
     */
    private fun addGetBookingLiveDataObserver() {
        driverHomeViewModel.getBookingSuccessLiveData.observe(viewLifecycleOwner) { response: BookingResponse? ->
            progressDialog.dismiss()
            // The response is forced non-null, so a null emission throws here.
            when (response!!.statusCode) {
                101 -> {
                    //SUCCESS
                    if (response.rows.isEmpty()) {
                        // A success with no rows gives nothing to open, so the only actions are a
                        // log entry and a report.
                        AppLogger.LOG.info("getHomeItem Rows is empty, status code 101")
                        generateReport()
                        return@observe
                    }

                    // Checked before navigateToTripActivity, so a request made by newTripTask
                    // takes priority. The full row list is cached in NewGlobalData before the
                    // assigned-trips screen opens.
                    if (onAssignedTripClick) {
                        NewGlobalData.getInstance(requireContext())
                            .bookingList = response.rows

                        // The constructor is called and its result is not kept.
                        TempStaticDataConversion(requireContext())

                        navigateToAssignedTripActivity()
                        return@observe
                    }

                    // Only the first row is used on the single-booking paths.
                    val bookingRow = response.rows.get(0)
                    // The value true comes from checkTripDataAndStartTripActivity through
                    // getBooking(id, true). The value false comes from the refresh in
                    // updateHomeNotification, which only stores the booking and schedules a
                    // notification.
                    if (navigateToTripActivity) {
                        startNewBookingSession(bookingRow)
                    } else {
                        // store the booking locally
                        CoroutineScope(Dispatchers.IO).launch {
                            // Runs on the IO dispatcher so the Room write stays off the main
                            // thread. It is launched in a new CoroutineScope, not in
                            // lifecycleScope.
                            NewBookingDatabase.getNewBookigDAO(requireContext())
                                .insertOrUpdate(NewBooking.getNewBooking(bookingRow))
                        }

                        NewUtils.scheduleNotification(requireContext(), bookingRow, true)
                    }
                }
                // These codes report that the booking changed on the server. getStickyBookingMsg
                // maps each code to a message; for example 803 gives booking_cancelled, and 502
                // has no case there so it gives the generic server-failure text.
                309, 502, 802, 803, 804, 805, 806, 807, 809 -> {
                    if (response.rows.isEmpty()) {
                        AppLogger.LOG.info("getBooking Rows is empty")
                        generateReport()
                        return@observe
                    }

                    val bookingRow = response.rows.get(0)

                    // The bill summary is stored when the booking is reported complete (805) or
                    // when the row carries a bill number. For example, 803 with a non-blank
                    // billNumber is also stored. displayBookingError later checks this key to add
                    // NewBillingActivity as the next screen.
                    if (response.statusCode == 805 || !StringUtils.isBlank(
                            bookingRow.billNumber
                        )
                    ) {
                        PreferencesUtil.put(requireContext(), "BILL_SUMMARY", response)
                    }
                    // bookingId is forced non-null and holds the id from the request that produced
                    // this response. killSession is true, so the sticky booking is updated and the
                    // session-clear extra is set.
                    displayBookingError(bookingId!!, true, response.statusCode)
                }
                801 -> {
                    // Token rejected: onUserTokenInvalid clears the stored login data and sends
                    // the user back to setup.
                    onUserTokenInvalid(bookingId)
                    return@observe
                }
                else -> {
                    showNoResponsePromt()
                    AppLogger.LOG.info("NewDriverHomeFragment GetBooking API isSuccess : $response ")
                    generateReport()
                }
            }
        }

        // A null failure message shows the slow-network prompt. A non-null message shows the
        // maintenance error. A report is sent in both cases.
        driverHomeViewModel.getBookingFailureLiveData.observe(viewLifecycleOwner) { s: String? ->
            progressDialog.dismiss()
            if (s == null) {
                showSlowNetworkPromt()
            } else {
                NewUtils.showPrompt(
                    requireActivity(),
                    getString(R.string.error),
                    getString(R.string.lorbera_maintance_error),
                    *arrayOf<String>(getString(R.string.ok)),
                    listner = DialogInterface.OnClickListener { dialog: DialogInterface, i: Int ->

                        dialog.dismiss()

                    })
            }

            generateReport()
        }


    }

    /**
     * Observes home-item results. Code 801 is handled as an invalid token with no booking id. The
     * SUCCESS code refreshes the flags, tabs, counts and user mode. Any other code shows a
     * no-response prompt and sends a report.
     */
    private fun addGetHomeItemLiveDataObserver() {
        driverHomeViewModel.getHomeItemSuccessLiveData.observe(viewLifecycleOwner)
        { homeItemResponse: HomeItemResponse? ->
            progressDialog.dismiss()
            // The response is forced non-null. SUCCESS is compared through APIStatusCodes, not
            // through a literal number.
            if (homeItemResponse!!.statusCode == 801) onUserTokenInvalid(null) else if (homeItemResponse.statusCode == APIStatusCodes.SUCCESS.getCode()) {
                // NewHomeDCOFlagItems keeps these values statically. onModeFetch, setVendorUI and
                // the web-view openers read them later, so they rely on this success path having
                // run. A null businessCount is stored as 0.
                NewHomeDCOFlagItems.setData(
                    homeItemResponse.dcoFlag,
                    homeItemResponse.dcoUrl,
                    if (homeItemResponse.businessCount != null) homeItemResponse.businessCount!! else 0,
                    homeItemResponse.partnerRequestFlag,
                    homeItemResponse.partnerRequestUrl,
                    homeItemResponse.moreBookFlag
                )
                Log.d(
                    "TAG",
                    "DCO flag check : " + NewHomeDCOFlagItems.dcoFlag.toString() + " " + NewHomeDCOFlagItems.dcoUrl + " " + NewHomeDCOFlagItems.dcoBussinessCount
                )

                var saver: DcoFlagSaver? = null
                // The flag and URL are persisted through DcoFlagSaver. Both are forced non-null,
                // so a response that lacks either one throws here.
                saver = DcoFlagSaver(requireActivity())
                saver.saveDcoFlag(NewHomeDCOFlagItems.dcoFlag!!, NewHomeDCOFlagItems.dcoUrl!!)

                // For example, dcoFlag 2 with count 5 shows the business tab with 5; dcoFlag 0
                // hides it. Both values are forced non-null.
                showDCOBusinessTab(NewHomeDCOFlagItems.dcoFlag!!, NewHomeDCOFlagItems.dcoBussinessCount!!)
                showPartnerRequestTab(NewHomeDCOFlagItems.partnerRequestFlag!!)
                // moreBookFlag overrides the visibility that showDCOBusinessTab just set: 0 hides
                // the business layout and 1 shows it. A null or any other value keeps the decision
                // based on dcoFlag.
                if (NewHomeDCOFlagItems.moreBookingsFlag != null && NewHomeDCOFlagItems.moreBookingsFlag == 0) {
                    driverHomeViewModel.newBusinessLayoutVisibility.set(View.GONE)
                }
                if (NewHomeDCOFlagItems.moreBookingsFlag != null && NewHomeDCOFlagItems.moreBookingsFlag == 1) {
                    driverHomeViewModel.newBusinessLayoutVisibility.set(View.VISIBLE)
                }

                            // The session is read before homeItemList is replaced.
                            // updateHomeNotification compares the upcoming item's ids with this
                            // session's booking id.
                            val bookingSession = NewGlobalData.getInstance(requireContext()).bookingSession
                            driverHomeViewModel.homeItemList = homeItemResponse.rows
                            // This call can start getBooking requests for the upcoming trip.
                            updateHomeNotification(bookingSession)

                    driverHomeViewModel.driverName.set(homeItemResponse.driverName)

                    // The cast expects the host to be NewHomeActivity; any other host throws
                    // ClassCastException.
                    val homeActivity = requireActivity() as NewHomeActivity
                    homeActivity.setModeSwitcerVisibility(NewHomeDCOFlagItems.dcoFlag!!)

                    var userModeRepo = UserModeRepo()
                    // The fragment is passed as the listener, so its onModeFetch decides between
                    // the driver UI and the vendor portal.
                    userModeRepo.getModeData(requireContext(), this)

                // dcoFlag 3 opens the vendor portal with vendor flag 0, and
                // navigateToVendorWebView then finishes the host activity. This happens after the
                // screen state above has already been set.
                if (NewHomeDCOFlagItems.dcoFlag != null && NewHomeDCOFlagItems.dcoFlag == 3)
                    navigateToVendorWebView(NewHomeDCOFlagItems.dcoUrl!!, 0)
            } else {
                showNoResponsePromt()
                generateReport()
            }
        }

        // Acts only when the message is null. In that case a slow-internet check chooses between
        // the slow-network prompt and the unreachable-server prompt. A non-null message only
        // dismisses the spinner.
        driverHomeViewModel.getHomeItemFailureLiveData.observe(viewLifecycleOwner)
        { s: String? ->
            progressDialog.dismiss()
            if (s == null)
                // apply makes the fragment's lifecycleScope the receiver, so
                // checkDriverHasSlowInternet gets that scope as its first argument.
                lifecycleScope.apply {
                    NewUtils.checkDriverHasSlowInternet(this) { isSlowInternet ->
                        if (isSlowInternet) showSlowNetworkPromt() else showUnableToReachServerPromt()
                    }
                }

        }
    }

    private fun addVerifyDriverDetails() {
        // On success the trip screen opens and the verification session is created, so later trip
        // starts skip the question dialogs. This observer does not dismiss the spinner.
        driverHomeViewModel.verifyDriverDetailsSuccessLiveData.observe(viewLifecycleOwner){ transitionDetails ->
            AppLogger.LOG.info("NewDriverHomeFragment verifyDriverDetailsSuccessLiveData $transitionDetails")
            navigateToTripActivity()
            DriverDetailsVerificationSession(requireContext()).CreateSession()
        }

        // The error value is not read. The same slow-network or unreachable-server choice is made
        // as for home-item failures.
        driverHomeViewModel.verifyDriverDetailsFailureLiveData.observe(viewLifecycleOwner){ error ->
            progressDialog.dismiss()
            lifecycleScope.apply {
                NewUtils.checkDriverHasSlowInternet(this) { isSlowInternet ->
                    if (isSlowInternet) showSlowNetworkPromt() else showUnableToReachServerPromt()
                }
            }
        }
    }

    private fun initProgressDialog() {
        // ProgressDialog.show creates and displays the dialog in one call. The spinner is
        // therefore visible from view creation until the first observer dismisses it.
        progressDialog = ProgressDialog.show(
            requireContext(),
            "",
            requireContext().resources.getString(R.string.processing)
        )
        // Not cancelable, so the user cannot close the spinner while a request runs.
        progressDialog.setCancelable(false)
    }

    private fun initViewModelAndBinding() {
        driverHomeViewModel = ViewModelProvider(this).get(
            NewDriverHomeViewModel::class.java
        )
        // Registers the fragment so the view model can call the IOnDriverHomeListener methods.
        driverHomeViewModel.setIOnDriverHomeListener(this)
        // The view model is also the layout's click handler; the cast throws if it does not
        // implement IOnDriverHomeHandler.
        binding.setIOnDriverHomeHandler(driverHomeViewModel as IOnDriverHomeHandler)
        binding.newDriverHomeViewModel = driverHomeViewModel
        // Lets the binding observe LiveData only while the fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        // On API level 24 (N) or lower, a warning layout is made visible; loading continues as
        // usual.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            AppLogger.LOG.info("android Version " + Build.VERSION.SDK_INT + "  Unsupported Android Version Device Error message showed")
            driverHomeViewModel.unSupportedAndroidDeviceErrorVisibility.set( View.VISIBLE)
        }
    }

    /**
     * Acts only when dcoFlag is 1 and the list is non-empty. The first entry decides: an active
     * driver mode shows the driver UI, otherwise the vendor portal opens.
     */
    override fun onModeFetch(modeData: List<UserMode>?) {
        if (NewHomeDCOFlagItems.dcoFlag != null && NewHomeDCOFlagItems.dcoFlag == 1 && modeData != null && modeData!!.size > 0) {
            val userMode = modeData!![0]
            if (userMode.isDriverModeActive) {
                setDriverUI()
            } else {
                setVendorUI()
            }
        }
    }

    private fun setDriverUI() {
        // Any exception from the binding or resource access is caught and only logged.
        try {
            binding.newBusiness.text = requireContext().getResources().getString(R.string.get_more_bookings)
            driverHomeViewModel.upcomingTripLayoutVisibility.set( View.VISIBLE)

        } catch (e: Exception) {
            AppLogger.LOG.info("onModeFetch setDriverUI " + e.message)
        }
    }
    private fun setVendorUI() {
        // Vendor flag 1 keeps the host activity open. dcoUrl is forced non-null, so it must have
        // been set by a successful home-item response.
        navigateToVendorWebView(NewHomeDCOFlagItems.dcoUrl!!,1)
    }

    /**
     * Offline: if a booking session or a positive second home-item count exists, only a toast is
     * shown. Otherwise the no-network prompt appears and the upcoming layout is restored from
     * stored user modes. Online: home items are fetched. Unsent locations are cleared on both
     * paths.
     */
    override fun onResume() {
        super.onResume()
        if (!NewUtils.hasNetwork(requireContext())) {
            // getBookingSessionFromValidSource also clears a session whose booking is null, so an
            // empty session does not count here.
            if (getBookingSessionFromValidSource() != null) {
                Utils.showToast(
                    requireContext(),
                    requireContext().getResources().getString(R.string.no_internet)
                )
                return
            }
            // The screen already holds a positive count from an earlier load, so a toast is
            // enough.
            if (driverHomeViewModel.homeItemList != null && driverHomeViewModel.homeItemList!![1].count > 0) {
                Utils.showToast(
                    requireContext(),
                    requireContext().getResources().getString(R.string.no_internet)
                )
                return
            }
            showNoNetworkPromt()

            // Exceptions from launching are swallowed. The DAO query runs on IO, and each
            // view-model update switches to Main because those fields are bound to the layout.
            try {
                val context: Context = requireContext()
                lifecycleScope.launch(Dispatchers.IO) {
                    val usermode = NewBookingDatabase.getNewBookigDAO(context).getUserMode()
                    // A null or empty result leaves the upcoming layout as it was.
                    if (usermode.isNullOrEmpty()) return@launch
                    for (booking in usermode) {
                        withContext(Dispatchers.Main) {
                            driverHomeViewModel.upcomingTripLayoutVisibility.set(View.VISIBLE)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        } else fetchHomeItem()

        NewUtils.clearAllUnsendLocation(requireContext())
    }

    private fun fetchHomeItem() {
        // The FCM token is posted on every fetch, before the network check.
        driverHomeViewModel.postFcmToken(requireContext())
        // The network is checked again here, and the spinner is shown only when a request is
        // actually sent.
        if (!NewUtils.hasNetwork(requireContext())) showNoNetworkPromt() else {
            progressDialog.show()
            driverHomeViewModel.getHomeItem(requireContext())
        }
    }

    /**
     * Walks the items from last to first. Context 1 sets the assigned count, context 2 handles the
     * upcoming trip, and other contexts are ignored. Example: with a session for booking A, ids B
     * shows the double-booking error (806), while ids A or empty ids refresh A through getBooking.
     * Without a session, a positive count fetches item.ids, and a count of 0 resets the button
     * label and cancels the notification.
     */
    private fun updateHomeNotification(bookingSession: NewBookingSession?) {
        for (i in driverHomeViewModel.homeItemList!!.indices.reversed()) {
            val item: HomeItemRow = driverHomeViewModel.homeItemList!![i]
            Log.d("TAG", "count item : " + item.count)
            if (item.context == 1) {
                driverHomeViewModel.assignedTripCount.set( item.count)
            } else if (item.context == 2) {
                driverHomeViewModel.upcomingTripCount .set( item.count)
                if (bookingSession != null) {
                    driverHomeViewModel.upcomingTripCount.set( item.count)
                    // A non-empty ids value that differs from the session's booking id means the
                    // server's upcoming trip is not the one held locally.
                    if (item.ids.length > 0) {
                        if (item.ids != bookingSession.booking!!.bookingId)
                            // 806 maps to the double_booking message, and killSession true clears
                            // the session through DialogActivity.
                            displayBookingError(bookingSession.booking!!.bookingId, true, 806)
                        else
                        getBooking(bookingSession.booking!!.bookingId)
                    } else
                        getBooking(bookingSession.booking!!.bookingId)
                    // resumeActivity 0 sets the upcoming-trip label and 1 sets the resume-trip
                    // label; any other value leaves the text unchanged.
                    if (item.resumeActivity == 0) binding.btnStarttrip.text =
                        requireContext().getResources().getString(R.string.upcoming_trip) else if (item.resumeActivity == 1) binding.btnStarttrip.text =
                        requireContext().getString(R.string.resume_trip)
                } else {
                    if (item.count > 0) {
                        if (item.resumeActivity == 0) binding.btnStarttrip.text =
                            requireContext().getResources().getString(R.string.upcoming_trip) else if (item.resumeActivity == 1) binding.btnStarttrip.text =
                            requireContext().getString(R.string.resume_trip)
                        // startTrip defaults to false here, so the response only stores the
                        // booking and schedules the notification.
                        getBooking(item.ids)
                    } else if (item.count == 0) {
                        binding.btnStarttrip.text =
                            requireContext().getResources().getString(R.string.upcoming_trip)
                        // No upcoming trip, so the pending booking notification is cancelled.
                        NewUtils.cancelNotification(requireContext())
                    }
                }
            }
        }
    }

    /**
     * A flag above 0 shows the business tab with the count; 0 or a negative value hides it.
     */
    private fun showDCOBusinessTab(dcoFlag: Int, dcoBussinessCount: Int) {
            if (dcoFlag > 0) {
                driverHomeViewModel.newBusinessLayoutVisibility.set(View.VISIBLE)
                driverHomeViewModel.newBusinessCount .set( dcoBussinessCount)
            } else {
                driverHomeViewModel.newBusinessLayoutVisibility.set(View.GONE)
            }
        }

        private fun showPartnerRequestTab(partnerRequestFlag: Int) {
            // Same rule as the business tab: a flag above 0 shows the partner-request layout.
            driverHomeViewModel.partnerRequestLayoutVisibility.set(
                if (partnerRequestFlag > 0) View.VISIBLE else View.GONE)
        }

        /**
         * The location is read only for the log line; a null location skips the log. The
         * start-trip check follows in both cases.
         */
        override fun onUpcomingTripLayoutClick() {
            val preTripLocationTracker = PreTripLocationTracker(requireContext())
            val location = preTripLocationTracker.rawLocation
            if (location != null) {
                AppLogger.LOG.info(
                    "DriverHomeFragment Location - " +
                            "User Initial location: " + location.latitude + "," + location.longitude +
                            ", Accuracy :" + location.accuracy
                )
            }

            checkTripDataAndStartTripActivity()
        }

        private fun navigateToTripActivity() {
            // The constructor is called and its result discarded before TripActivity starts.
            TempStaticDataConversion(requireContext())

            AppLogger.LOG.info("DriverHomeFragment startTripScreen called")
            startActivity(
                Intent(
                    requireActivity(), TripActivity.tripActivityClass
                )
            )
            // The host activity is finished, so going back from the trip screen does not return
            // here.
            requireActivity().finish()
        }

        /**
         * Fast path: a session in NewGlobalData with a booking goes straight to verification or
         * the trip screen. Otherwise the booking id comes from the home items and is fetched with
         * startTrip true, so the response builds a new session.
         */
        private fun checkTripDataAndStartTripActivity() {
            val bookingSession = NewGlobalData.getInstance(requireActivity()).bookingSession
            val booking = bookingSession?.booking

            //Object is present in Application Singleton Hence Navigate to current trip Screen without DB hit
            if (bookingSession != null && booking != null) {
                AppLogger.LOG.info("DriverHomeFragment startTripClicked 01")
                if(DriverDetailsVerificationSession(requireContext()).isVerified()) {
                    navigateToTripActivity()
                } else {
                    showCarNumberIsCorrectQuestion(
                        booking.carNumber,
                        booking.driverName,
                        booking.driverNumber,
                        booking.bookingId
                    )
                }
                return
            }
            AppLogger.LOG.info("DriverHomeFragment startTripClicked 02")
            // The list is scanned on IO, then getBooking runs on Main because it shows dialogs.
            // The loop keeps the last context 2 item's ids. With no match the id stays null, and
            // getBooking shows the no-trip prompt.
            lifecycleScope.launch(Dispatchers.IO) {
                var bookingId: String? = null
                for (item in driverHomeViewModel.homeItemList.orEmpty()) {
                    if (item.context == 2) {
                        bookingId = item.ids
                    }
                }

                withContext(Dispatchers.Main) {
                    getBooking(bookingId, true)
                }
            }
        }




        fun showSlowNetworkPromt() {
            // Stored in mDialog so getBooking and newTripTask see a prompt is already showing; OK
            // clears it.
            mDialog = Utils.showPrompt(
                requireActivity(),
                requireContext().getResources().getString(R.string.error),
                requireContext().getResources().getString(R.string.slow_internet),
                OnClickListener { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    mDialog = null
                },
                *arrayOf<String>(requireContext().getResources().getString(R.string.ok))
            )
        }

        private fun showNoNetworkPromt() {
            mDialog = Utils.showPrompt(
                requireActivity(),
                requireContext().getResources().getString(R.string.error),
                requireContext().getResources().getString(R.string.no_internet),
                OnClickListener { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    // OK also opens the wireless settings screen; FLAG_ACTIVITY_NEW_TASK is added
                    // before starting it.
                    val i = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    requireContext().startActivity(i)
                    mDialog = null
                },
                *arrayOf<String>(requireContext().getResources().getString(R.string.ok))
            )
        }

        private fun showUnableToReachServerPromt() {
            mDialog = Utils.showPrompt(
                requireActivity(),
                requireContext().getResources().getString(R.string.error),
                requireContext().getResources().getString(R.string.unable_to_reach_lorbera_server),
                OnClickListener { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    mDialog = null
                },
                *arrayOf<String>(requireContext().getResources().getString(R.string.ok))
            )
        }

        fun showNoResponsePromt() {
            // The prompt is stored in mDialog like the others, but its OK handler only dismisses
            // it.
            mDialog = Utils.showPrompt(
                activity,
                requireContext().getResources().getString(R.string.error),
                requireContext().getResources().getString(R.string.unable_to_reach_lorbera_server),
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                },
                *arrayOf<String>(requireContext().getResources().getString(R.string.ok))
            )
        }

        /**
         * First step of the verification chain: asks whether the car number is correct.
         * BUTTON_POSITIVE counts as correct and BUTTON_NEGATIVE as incorrect; both go on to the
         * name and number question. Any other which value does nothing.
         */
        private fun showCarNumberIsCorrectQuestion(carNumber:String, driverName:String, driverNumber: String, bookingId:String) {
            AppLogger.LOG.info("NewDriverHomeFragment showCarNumberIsCorrectQuestion")

            var msg = requireActivity().getString(R.string.driver_details_question_car)
            // Fills the string resource's placeholder with carNumber.
            msg = java.lang.String.format(msg, carNumber);

            NewUtils.showPrompt(requireActivity(),
                requireActivity().getString(R.string.driver_details_verification_title),
                msg,
                *arrayOf<String>(requireActivity().getString(R.string.correct_text), requireActivity().getString(R.string.incorrect_text)),
                listner = DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    when(which) {
                        DialogInterface.BUTTON_POSITIVE -> showNameNMobileNumberIsCorrectQuestion(true, driverName, driverNumber, bookingId)
                        DialogInterface.BUTTON_NEGATIVE -> showNameNMobileNumberIsCorrectQuestion(false, driverName, driverNumber, bookingId)
                    }
                }
            )

        }

        /**
         * Second step: a non-cancelable custom dialog with four answers. Each answer dismisses the
         * dialog and passes the car answer, the matching enum value and the booking id to the last
         * step.
         */
        private fun showNameNMobileNumberIsCorrectQuestion(isCarNumberCorrect:Boolean, driverName:String, driverNumber: String, bookingId: String) {
            AppLogger.LOG.info("NewDriverHomeFragment showNameNMobileNumberIsCorrectQuestion")

            val builder = AlertDialog.Builder(requireContext())
            val dialog = builder.create()
            // Inflated with the dialog's own layoutInflater and attached with setView before show.
            val layout = DialogDriverNameAndNumberQuestionBinding.inflate(dialog.layoutInflater)

            val que = layout.queText
            var  msg = requireActivity().getString(R.string.driver_details_question_name_and_number)
                        msg = java.lang.String.format(msg, driverName, driverNumber);
            que.setText(msg)
            dialog.setCancelable(false)
            dialog.setView(layout.root)

            layout.bothCorrect.setOnClickListener {
                dialog.dismiss()
                showInCorrectDriverDetailsDialog(isCarNumberCorrect, DriverNameNumberVerificationResponse.BOTH_CORRECT, bookingId)
            }
            layout.bothIncorrect.setOnClickListener {
                dialog.dismiss()
                showInCorrectDriverDetailsDialog(isCarNumberCorrect, DriverNameNumberVerificationResponse.BOTH_INCORRECT, bookingId)
            }
            layout.onlyNameIncorrect.setOnClickListener {
                dialog.dismiss()
                showInCorrectDriverDetailsDialog(isCarNumberCorrect, DriverNameNumberVerificationResponse.ONLY_NAME_INCORRECT, bookingId)
            }
            layout.onlyNumberIncorrect.setOnClickListener {
                dialog.dismiss()
                showInCorrectDriverDetailsDialog(isCarNumberCorrect, DriverNameNumberVerificationResponse.ONLY_MOBILE_NUMBER_INCORRECT, bookingId)
            }
            dialog.show()
        }

        /**
         * Last step. If the car and both driver details are correct, the details go straight to
         * the server. Otherwise a dialog asks only for the fields marked wrong, validates them and
         * then sends them.
         */
        private fun showInCorrectDriverDetailsDialog(isCarNumberCorrect:Boolean, driverDetailsResponse: DriverNameNumberVerificationResponse, bookingId:String) {
            AppLogger.LOG.info("NewDriverHomeFragment showInCorrectDriverDetailsDialog  isCarNumberCorrect $isCarNumberCorrect driverDetailsResponse ${driverDetailsResponse.name}   bookingId: $bookingId")

            // skip dialogue if both car and driver details are correct
            if ( isCarNumberCorrect && driverDetailsResponse == DriverNameNumberVerificationResponse.BOTH_CORRECT){
                // Sends YES for the car, an empty car number, BOTH_CORRECT and empty name and
                // number. No spinner is shown on this path.
                driverHomeViewModel.verifyDriverDetails(requireContext(), bookingId, DriverNameNumberVerificationResponse.YES.name, "", driverDetailsResponse.name, "", "")
                return
            }

            val alertDialog = AlertDialog.Builder(requireContext())
            // setup alert dialog
            val dialogBinding = DialogDriverDetailsIncorrectBinding.inflate(layoutInflater)
            // These binding variables tell the layout which values were marked wrong, and
            // checkDriverDetailsValidation checks the edit fields by their visibility.
            dialogBinding.isCarNumberCorrect = isCarNumberCorrect
            when(driverDetailsResponse) {
                DriverNameNumberVerificationResponse.BOTH_INCORRECT -> {
                    dialogBinding.isDriverNameCorrect = false
                    dialogBinding.isDriverMobileNumberCorrect = false
                }
                DriverNameNumberVerificationResponse.ONLY_NAME_INCORRECT -> {
                    dialogBinding.isDriverNameCorrect = false
                    dialogBinding.isDriverMobileNumberCorrect = true}
                DriverNameNumberVerificationResponse.ONLY_MOBILE_NUMBER_INCORRECT -> {
                    dialogBinding.isDriverNameCorrect = true
                    dialogBinding.isDriverMobileNumberCorrect = false}
                else -> {
                    // Reached for BOTH_CORRECT when the car number was wrong, so only the car
                    // field can need input.
                    dialogBinding.isDriverNameCorrect = true
                    dialogBinding.isDriverMobileNumberCorrect = true}
             }

            alertDialog.setView(dialogBinding.root)
            alertDialog.setCancelable(false)

            val dialog = alertDialog.create()
            // Next reads the fields marked wrong, validates them, then sends them and shows the
            // spinner.
            dialogBinding.setupNext.setOnClickListener{ v ->
                var driverName = ""
                var driverNumber = ""

                // collect the entered details, then validate them
                when(driverDetailsResponse) {
                    // Only the fields marked wrong are read; the others stay empty strings.
                    DriverNameNumberVerificationResponse.BOTH_INCORRECT -> {
                        driverName = dialogBinding.driverNameEditText.text.toString()
                        driverNumber = dialogBinding.driverNumberEditText.text.toString()
                    }
                    DriverNameNumberVerificationResponse.ONLY_NAME_INCORRECT -> driverName = dialogBinding.driverNameEditText.text.toString()
                    DriverNameNumberVerificationResponse.ONLY_MOBILE_NUMBER_INCORRECT ->  driverNumber = dialogBinding.driverNumberEditText.text.toString()
                    else -> {}
                }

                // If validation fails, the dialog stays open with error markers on the bad fields.
                if(!checkDriverDetailsValidation(dialogBinding)) return@setOnClickListener

                dialog.dismiss()
                // Sends YES or NO for the car, and sends the typed car number only when the car
                // was marked wrong, together with the enum name and any corrected name and number.
                driverHomeViewModel.verifyDriverDetails(requireContext(), bookingId, if(isCarNumberCorrect) DriverNameNumberVerificationResponse.YES.name else DriverNameNumberVerificationResponse.NO.name, if(!isCarNumberCorrect) dialogBinding.carNumberEditText.text.toString() else "", driverDetailsResponse.name, driverName, driverNumber)

                // The failure observer dismisses this spinner; the success observer instead leaves
                // the screen.
                progressDialog.show()
            }

            dialog.show()
        }

        /**
         * Each visible field is checked separately, so every error shows at once, and hidden
         * fields always pass. The car number and the name need at least 4 characters, and the
         * number needs at least 10; for example a 9-digit number fails.
         */
        private fun checkDriverDetailsValidation(dialogBinding:DialogDriverDetailsIncorrectBinding) : Boolean {
            var carValidation = true
            var driverNameValidation = true
            var driverNumberValidation = true
            if(dialogBinding.carNumberEditText.visibility == View.VISIBLE && dialogBinding.carNumberEditText.text.toString().length <= 3 ) {
                dialogBinding.carNumberEditText.setError(getString(R.string.please_enter_valid_entry))
                carValidation =  false
            }

            if (dialogBinding.driverNameEditText.visibility == View.VISIBLE && dialogBinding.driverNameEditText.text.toString().length <= 3) {
                dialogBinding.driverNameEditText.setError(getString(R.string.please_enter_valid_entry))
                driverNameValidation = false
            }

            if (dialogBinding.driverNumberEditText.visibility == View.VISIBLE && dialogBinding.driverNumberEditText.text.toString().length <= 9) {
                dialogBinding.driverNumberEditText.setError(getString(R.string.please_enter_valid_entry))
                driverNumberValidation = false
            }
            return carValidation && driverNameValidation && driverNumberValidation
        }

        /**
         * Offline: shows the no-network prompt unless another prompt is showing. A blank or null
         * id: shows the no-trip prompt unless a prompt is up. Otherwise: records the id and
         * startTrip, clears onAssignedTripClick and requests the booking. The token is forced
         * non-null.
         */
        fun getBooking(bookingId: String?, startTrip: Boolean = false) {
            if (!Utils.hasNetwork(requireContext())) {
                if (mDialog == null || !mDialog!!.isShowing) showNoNetworkPromt()
            } else if (bookingId == null || bookingId.isBlank()) {
                if (mDialog != null && mDialog!!.isShowing) return
                mDialog = Utils.showPrompt(
                    activity,
                    requireContext().getResources().getString(R.string.no_result),
                    requireContext().getResources().getString(R.string.no_trip),
                    OnClickListener { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                        mDialog = null
                    },
                    *arrayOf<String>(requireContext().getResources().getString(R.string.alert_ok))
                )
            } else {
                progressDialog.show()
                this.bookingId = bookingId

                navigateToTripActivity = startTrip
                onAssignedTripClick = false

                val token = AppConstants.getToken(requireContext())!!

                driverHomeViewModel.getBooking(requireContext(), token, bookingId)
            }
        }

        /**
         * Clears the stored login and setup preferences, sets stepKey to -1 and removes the bill
         * summary. When the booking id is known, it marks the sticky booking with the
         * not-authenticated message. It clears the session and shows a non-cancelable prompt whose
         * OK opens SetupActivity and finishes the host.
         */
        private fun onUserTokenInvalid(bookingId: String?) {
            PreferencesUtil.remove(context, "phoneNumberKey")
            PreferencesUtil.remove(context, "appInitializedKey")
            PreferencesUtil.remove(context, "*TM@6S3!Un^ay_Q-7s")
            PreferencesUtil.putLong(context, "stepKey", -1)
            PreferencesUtil.remove(context, "destinationKey")
            PreferencesUtil.remove(context, "BILL_SUMMARY")

            val result = requireContext().getResources().getString(R.string.device_not_authenticated)
            if (bookingId != null)
            BookingDAO.updateStickyBooking(context, bookingId, result)
            DialogActivity.clearSession(context, true)
            Utils.showNonCancelablePrompt(
                activity,
                requireContext().getResources().getString(R.string.invalid_token),
                result,
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    val i = Intent(context, SetupActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    requireContext().startActivity(i)
                    requireActivity().finish()
                },
                *arrayOf<String>(requireContext().getResources().getString(R.string.alert_ok))
            )
        }

        /**
         * Called through IOnDriverHomeListener. It needs both network and a loaded homeItemList;
         * when the list is still null, the no-network prompt appears even if the device is online.
         * A valid id is requested with onAssignedTripClick set, so the response opens the
         * assigned-trips screen.
         */
        override fun newTripTask(bookingId: String?) {
            if (Utils.hasNetwork(requireContext()) == true && driverHomeViewModel.homeItemList != null) {
                if (bookingId == null || bookingId.isBlank()) {
                    if (mDialog != null && mDialog!!.isShowing()) return
                    mDialog = Utils.showPrompt(
                        activity,
                        requireContext().getResources().getString(R.string.no_result),
                        requireContext().getResources().getString(R.string.no_trip),
                        OnClickListener { dialogInterface: DialogInterface, i: Int ->
                            dialogInterface.dismiss()
                            mDialog = null
                        },
                        *arrayOf<String>(requireContext().getResources().getString(R.string.alert_ok))
                    )
                } else {
                    progressDialog.show()
                    this.bookingId = bookingId
                    val token = AppConstants.getToken(requireContext())!!
                    driverHomeViewModel.getBooking(requireContext(), token, bookingId)
                    onAssignedTripClick = true
                }
            } else {
                showNoNetworkPromt()
            }
        }

        private fun navigateToAssignedTripActivity() {
            val context: Context = requireContext()
            val intent = Intent(requireActivity(), AssignedTripsActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK is set before the context starts the assigned-trips screen;
            // the host is not finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Reuses a valid session or creates one. A new session starts at START_TRIP. If
         * resumeActivity is 1 and the booking has resume history, the last entry's actionType
         * chooses the state through DriverState's indexer. A reused session is reset to
         * START_TRIP. The session is then filled, stored globally, persisted and checked for
         * driver verification.
         */
        private fun startNewBookingSession(bookingRow: BookingRow) {
            var bookingSession = getBookingSessionFromValidSource()

            if (bookingSession == null) {
                bookingSession = NewBookingSession()
                bookingSession.driverState = DriverState.START_TRIP
                // with resume activity 1, restore the driver state from the last resumed action
                if (bookingRow.resumeActivity == 1 && !bookingRow.resumeActivities.isEmpty()) bookingSession.driverState = (
                    DriverState[bookingRow.resumeActivities[bookingRow.resumeActivities.size - 1].actionType]
                )
            } else bookingSession.driverState = DriverState.START_TRIP

            bookingSession.booking = bookingRow
            // numDays is converted with toInt before it is stored in the session.
            bookingSession.setNumDays(bookingRow.numDays.toInt())
            TransactionDBManager.getInstance(requireContext()).driverLocationDAO.setVoidCritEvent(
                bookingRow.bookingId
            )
            // Stored globally so checkTripDataAndStartTripActivity and the trip screen find it
            // without a database read.
            NewGlobalData.getInstance(requireContext()).setNewBookingSession(bookingSession)

            // registerReceiver with a null receiver registers nothing; it returns the last sticky
            // connectivity broadcast, or null.
            val intent = requireActivity().applicationContext.registerReceiver(
                null, IntentFilter(
                    ConnectivityManager.CONNECTIVITY_ACTION
                )
            )

            // Updates the network-state table and saves the booking on the IO dispatcher, in a new
            // CoroutineScope rather than lifecycleScope.
            CoroutineScope(Dispatchers.IO).launch {
                NetworkStateReceiver.updateDB(requireActivity().application as WrapperApplication, intent)
                val dao =
                    NewBookingDatabase.getNewBookigDAO(requireContext())
                val newBooking: NewBooking = NewBooking.getNewBooking(bookingRow)
                dao.insertOrUpdate(newBooking)
            }

            NewUtils.scheduleNotification(requireContext(), bookingRow, true)

            AppLogger.LOG.info("DriverHomeFragment startNewBookingSession starting trip screen")
            // A verified session opens the trip screen at once; otherwise the question chain
            // starts with this booking's car, name and number.
            if(DriverDetailsVerificationSession(requireContext()).isVerified())
                navigateToTripActivity() else {
                showCarNumberIsCorrectQuestion(bookingRow.carNumber,bookingRow.driverName, bookingRow.driverNumber,  bookingRow.bookingId)
            }
        }

        /**
         * A session without a booking counts as absent and is cleared in NewGlobalData, so later
         * reads also get null.
         */
        private fun getBookingSessionFromValidSource(): NewBookingSession? {
            val bookingSession = NewGlobalData.getInstance(requireContext()).bookingSession
            return if (bookingSession == null || bookingSession.booking == null) {
                NewGlobalData.getInstance(requireContext()).setNewBookingSession(null)
                null
            } else bookingSession
        }

        /**
         * Opens DialogActivity with the message for the result code. When killSession is true it
         * removes destinationKey, marks the sticky booking with the message text and adds
         * clear_session. The screen extra names NewBillingActivity only when a bill summary is
         * stored. Example: 803 passes booking_cancelled.
         */
        fun displayBookingError(bookingId: String, killSession: Boolean, result: Int) {
            // Read first so the screen extra matches the stored state when the intent is built.
            val billSummaryPresent =
                PreferencesUtil.contains(requireContext(), "BILL_SUMMARY")

            val errMsg = requireContext().getResources().getString(getStickyBookingMsg(result))
            AppLogger.LOG.info("DriverHomeFragment displayBookingError Error Details : result : $result, ERROR MSG : $errMsg")

            val i = Intent(requireActivity(), DialogActivity::class.java)

            if (killSession) {
                PreferencesUtil.remove(requireContext(), "destinationKey")
                BookingDAO.updateStickyBooking(
                    requireContext().applicationContext,
                    bookingId,
                    errMsg
                )
                i.putExtra("clear_session", true)
            }

            // show the bill summary after the message when one is stored
            i.putExtra(
                "screen",
                if (billSummaryPresent) "com.dorleren.ui.activities.NewBillingActivity" else null
            )


            // Passes the string resource id, not the resolved text.
            i.putExtra("result", getStickyBookingMsg(result))
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireActivity().startActivity(i)
        }

        /**
         * Maps booking-change codes to string resources. Any other code, for example 502 or 101,
         * gives failed_to_communicate_with_server.
         */
        private fun getStickyBookingMsg(result: Int): Int {
            AppLogger.LOG.info("DriverHomeFragment getStickyBookingMsg RESULT : $result")

            return when (result) {
                309 -> R.string.booking_extended
                803 -> R.string.booking_cancelled
                802 -> R.string.booking_postponed
                809 -> R.string.booking_newvendor
                804 -> R.string.booking_newdriver
                805 -> R.string.booking_completed
                806 -> R.string.double_booking
                807 -> R.string.late_booking
                else -> R.string.failed_to_communicate_with_server
            }
        }

        /**
         * Shows a toast confirming the report was sent, then starts the report service.
         */
        override fun reportIssue() {
            Toast.makeText(
                requireActivity(),
                resources.getString(R.string.report_send),
                Toast.LENGTH_SHORT
            ).show()
            generateReport()
        }

        /**
         * Starts ReportService with the report type. When a valid session exists, it also adds the
         * booking id and the name of the session's previous state under DriverState's simple class
         * name.
         */
        private fun generateReport() {
            val reportIntent = Intent(requireActivity(), ReportService::class.java)
            reportIntent.putExtra("report_type", "driver report")
            val bookingSession = getBookingStateFromValidSource()
            if (bookingSession != null) {
                val booking = bookingSession.booking
                reportIntent.putExtra("booking_id", booking?.bookingId)
                reportIntent.putExtra(
                    DriverState::class.java.simpleName,
                    bookingSession.previousState.name
                )
            }
            requireActivity().startService(reportIntent)
        }

        /**
         * Same check as getBookingSessionFromValidSource, and it also clears a session that has no
         * booking.
         */
        private fun getBookingStateFromValidSource(): NewBookingSession? {
            val bookingSession = NewGlobalData.getInstance(requireContext()).bookingSession
            return if (bookingSession == null || bookingSession.booking == null) {
                NewGlobalData.getInstance(requireContext()).setNewBookingSession(null)
                null
            } else bookingSession
        }



        /**
         * Vendor flag 0 finishes the host activity; this is used when the home response carries
         * dcoFlag 3. Vendor flag 1 keeps it open; this is used by the vendor mode. The URL goes in
         * the VENDOR_MODE extra.
         */
        private fun navigateToVendorWebView(dcoUrl:String, vendorFlag:Int) {
            val intent = Intent(requireActivity(), VendorPortalActivity::class.java)
            intent.putExtra("DCO_VENDOR_FLAG", vendorFlag)
            intent.putExtra("VENDOR_MODE", dcoUrl)
            requireContext().startActivity(intent)
            if(vendorFlag == 0 )
            requireActivity(). finish()
        }

        override fun openNewBusinessUrlWebview() {
            // Read from the static NewHomeDCOFlagItems, so it holds whatever the last successful
            // home-item response set.
            val newBusinessUrl = NewHomeDCOFlagItems.dcoUrl
            val i = Intent(activity, WebViewScreenActivity::class.java)
            i.putExtra("DCOVI_URL", newBusinessUrl)
            startActivity(i)
        }

        override fun openPartnerUrlWebview() {
            // Like the business URL, taken from the last successful home-item response.
            val partnerUrl = NewHomeDCOFlagItems.partnerRequestUrl
            val i = Intent(requireActivity(), WebViewScreenActivity::class.java)
            i.putExtra("PARTNER_URL", partnerUrl)
            startActivity(i)
        }

        /**
         * Only logs the list size and the current booking id, on the IO dispatcher.
         */
        fun getBookingCount(homeItemList: ArrayList<HomeItem?>) {
            val session = NewGlobalData.getInstance(requireContext()).bookingSession
            lifecycleScope.launch(Dispatchers.IO) {
                AppLogger.LOG.info("NewDriverHomeFragment getBookingCount items : ${homeItemList.size}, booking : ${session?.booking?.bookingId}")
            }
        }

        /**
         * Reads the flag from NewHomeDCOFlagItems. It acts only when that
         * flag is 1 and the list is non-empty, and the first entry decides.
         */
        fun setUserMode(userMode: List<UserMode?>?) {
            if (NewHomeDCOFlagItems.dcoFlag == 1 && userMode != null && userMode.size > 0) {
                val mode = userMode[0]
                // The first entry is forced non-null, so a null first entry throws.
                if (mode!!.isDriverModeActive) {
                    setDriverUI()
                } else {
                    setVendorUI()
                }
            }
        }

        override fun onDestroy() {
            // Dismissed before super.onDestroy so the spinner does not outlive the fragment.
            progressDialog.dismiss()
            super.onDestroy()
        }
    }
