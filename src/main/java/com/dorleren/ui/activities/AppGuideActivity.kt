/*
 * Shows a driver guide screen made of seven collapsible sections, each with a tappable header row,
 * body texts and screenshot thumbnails, plus a list of ops contacts fetched through
 * AppGuideViewModel. onCreate sets things up in a fixed order: layout, toolbar, view lookup with
 * English texts and Glide image loads, click listeners, a switch to Hindi texts when the device
 * language is "hi", and then the contact request, whose LiveData result fills the RecyclerView. A
 * header tap flips that section's boolean and expands or collapses the matching ExpandableLayout.
 * A thumbnail tap animates an overlay layout from a thumbnail's bounds to the full container, and
 * the close button animates it back. The zoom-in and close animations share currentAnimator, so
 * starting either one cancels whichever is running, and the options menu can switch the text
 * language at any time.
 */
package com.dorleren.ui.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorbera.driver.app.R
import com.lorbera.driverapp.models.entities.LocalOpsContactRow
import com.lorbera.utils.AppConstants
import com.lorbera.utils.AppLogger
import com.lorbera.utils.PreferencesUtil
import com.dorleren.adapter.AppGuideAdapter
import com.dorleren.ui.viewmodel.AppGuideViewModel

import java.util.Locale

import net.cachapa.expandablelayout.ExpandableLayout

class AppGuideActivity : AppCompatActivity(), View.OnClickListener {


    /**
     * Assigned in setToolbar and installed there as the support action bar.
     */
    var toolbar: Toolbar? = null
    /**
     * Assigned in onCreate before any observer is registered; reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var appGuideViewModel: AppGuideViewModel

    //Expandable layouts and linear layout for click effect
    private var expandContact: LinearLayout? = null
    private var expandHome: LinearLayout? = null
    private var expandStartTrip: LinearLayout? = null
    private var expandAssignedTrip: LinearLayout? = null
    private var expandPartnerRequest: LinearLayout? = null
    private var expandBookingHistory: LinearLayout? = null
    private var expandBilling: LinearLayout? = null

    /**
     * Collapsible bodies, paired one to one with the expand* rows above; onClick picks which one
     * to toggle by comparing the clicked view with those rows.
     */
    private var expandableLayoutContact: ExpandableLayout? = null
    private var expandableLayoutHome: ExpandableLayout? = null
    private var expandableLayoutStartTrip: ExpandableLayout? = null
    private var expandableLayoutAssignedTrip: ExpandableLayout? = null
    private var expandableLayoutPartnerRequest: ExpandableLayout? = null
    private var expandableLayoutBookingHistory: ExpandableLayout? = null
    private var expandableLayoutBilling: ExpandableLayout? = null

    /**
     * Each flag has to mirror what its ExpandableLayout currently shows. Contact starts true, so
     * its first tap collapses it, while every other section starts false, so its first tap expands
     * it. If a flag and the shown state disagree, the first tap calls expand() or collapse() on a
     * layout that is already in that state.
     */
    private var isContactLayoutExpand = true
    private var isHomeLayoutExpand = false
    private var isStartTripExpand = false
    private var isAssignedTripExpand = false
    private var isPartnerRequestExpand = false
    private var isBookingHistoryExpand = false
    private var isBillingExpand = false

    //Images
    private var iv_home_img: ImageView? = null
    private var iv_assigned_img1: ImageView? = null
    private var iv_starttrip_img1: ImageView? = null
    private var iv_starttrip_img2: ImageView? = null
    private var iv_starttrip_img3: ImageView? = null
    private var iv_partnerrequest_img1: ImageView? = null
    private var iv_partnerrequest_img2: ImageView? = null
    private var iv_partnerrequest_img3: ImageView? = null
    private var iv_partnerrequest_img4: ImageView? = null
    private var iv_bookinghistory_img1: ImageView? = null
    private var iv_bookinghistory_img2: ImageView? = null
    private var iv_billing_img1: ImageView? = null
    private var iv_billing_img2: ImageView? = null

    /**
     * Read only by onBackPressed; while it is true, the back key and the toolbar up arrow do
     * nothing.
     */
    private var isImageEnlaged = false
    /**
     * Assigned only inside the localOpsData observer when the status code counts as success;
     * reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var ops_contact_list: List<LocalOpsContactRow>
    /**
     * Recreated by initializeRecyclerview on every successful emission rather than updated in
     * place.
     */
    lateinit var appGuideAdapter: AppGuideAdapter
    /**
     * Looked up in onCreate after initializeView and before the contact request starts, so it is
     * ready when the first result arrives.
     */
    var recyclerView: RecyclerView? = null

    // ZOOM UTIL
    var currentAnimator: Animator? = null
    /**
     * Duration in milliseconds for both zoom animations; it stays 0 until onCreate reads the
     * platform's short animation time.
     */
    private var shortAnimationDuration = 0

    // Textview in Expandable
    private var tv_contact_tap: TextView? = null

    /**
     * Each section has a _tap label that onClick rewrites, plus a header and bodies that
     * changeTextLanguage rewrites. initializeView also fills the bodies, but not the headers, with
     * English text.
     */
    private var tv_home_tap: TextView? = null
    private var tv_home_header: TextView? = null
    private var tv_home_body1: TextView? = null
    private var tv_home_body2: TextView? = null
    private var tv_home_body3: TextView? = null
    private var tv_home_body4: TextView? = null
    private var tv_home_body5: TextView? = null

    private var tv_starttrip_tap: TextView? = null
    private var tv_starttrip_header: TextView? = null
    private var tv_starttrip_body1: TextView? = null
    private var tv_starttrip_body2: TextView? = null
    private var tv_starttrip_body3: TextView? = null
    private var tv_starttrip_body4: TextView? = null
    private var tv_starttrip_body5: TextView? = null
    private var tv_starttrip_body6: TextView? = null
    private var tv_starttrip_body7: TextView? = null

    private var tv_assigned_tap: TextView? = null
    private var tv_assigned_header: TextView? = null
    private var tv_assigned_body1: TextView? = null
    private var tv_assigned_body2: TextView? = null

    private var tv_partnerrequest_tap: TextView? = null
    private var tv_partnerrequest_header: TextView? = null
    private var tv_partnerrequest_body1: TextView? = null
    private var tv_partnerrequest_body2: TextView? = null
    private var tv_partnerrequest_body3: TextView? = null
    private var tv_partnerrequest_body4: TextView? = null
    private var tv_partnerrequest_body5: TextView? = null

    private var tv_bookinghistory_tap: TextView? = null
    private var tv_bookinghistory_header: TextView? = null
    private var tv_bookinghistory_body1: TextView? = null
    private var tv_bookinghistory_body2: TextView? = null

    private var tv_billing_tap: TextView? = null
    private var tv_billing_header: TextView? = null
    private var tv_billing_body1: TextView? = null
    private var tv_billing_body2: TextView? = null
    private var tv_billing_body3: TextView? = null


    /**
     * Chosen guide language, where true means the Hindi strings. onCreate sets it from the device
     * locale and the options menu sets it later; changeTextLanguage applies it.
     */
    private var isTextHindi: Boolean = false

    /**
     * Setup order matters here: the content view must exist before any findViewById, the views
     * must be found before listeners are attached, and the observers are registered last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_guide)
        // Scoped to this activity, so the same AppGuideViewModel and its LiveData survive a
        // configuration change, while the observers below are registered again on each onCreate.
        appGuideViewModel = ViewModelProvider(this@AppGuideActivity).get(AppGuideViewModel::class.java)

        // Both helpers look up views, so they have to follow setContentView. initializeView has to
        // run before the listeners below, because a ?. call on a view that was not found quietly
        // attaches nothing.
        setToolbar()
        initializeView()


        // ZOOM UTIL
        // Retrieve and cache the system's default "short" animation time.
        shortAnimationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)

        recyclerView = findViewById(R.id.expand_guide_contact_recylerview)

        // All seven header rows share this activity as their listener; onClick tells them apart by
        // comparing view references.
        expandContact?.setOnClickListener(this)
        expandHome?.setOnClickListener(this)
        expandStartTrip?.setOnClickListener(this)
        expandAssignedTrip?.setOnClickListener(this)
        expandPartnerRequest?.setOnClickListener(this)
        expandBookingHistory?.setOnClickListener(this)
        expandBilling?.setOnClickListener(this)

        //Set Default language
        var currentLocale = Locale.getDefault()
        // language is the ISO 639 code of the default locale, such as "hi" or "en". Only an exact
        // "hi" switches the texts; anything else keeps the English bodies from initializeView and
        // the headers from the layout.
        val currentLocale1 = currentLocale.language
        Log.d("TAG", "CHECK LOCALE : $currentLocale1")
        if (currentLocale1.equals("hi")) {
            isTextHindi = true
            changeTextLanguage()
        }

        // Falls back to an empty string when no phone number has been stored under that key.
        var userPhone = PreferencesUtil.getString(applicationContext, "phoneNumberKey", "")
        // Null when getToken returns null; the request is still made with a null token in that
        // case.
        var userToken = AppConstants.getToken(this)?.token

        // Fixed value, sent to the view model as the decimal string "36".
        var vendorId = 36
        // The token itself is never written to the log
        AppLogger.LOG.info("CHECK Mobile and Token Data $userPhone : " + (if (userToken == null) "null" else "<hidden>"))
        // The request is started before observing. LiveData hands its latest value to an observer
        // once the lifecycle is active, so a result that arrives early is still delivered.
        appGuideViewModel.getLocalOpsContactData(vendorId.toString(), userPhone, userToken)
        // Only status 200 or 101 fills the list. Any other status is dropped without a message,
        // and the contact list stays as it was.
        appGuideViewModel.localOpsData.observe(this@AppGuideActivity, { localopsResponse ->
            if (localopsResponse.statusCode == 200 || localopsResponse.statusCode == 101) {
                Log.d("TAG", "OPS CONTACT NUMBER " + localopsResponse.opsContactNumbers)
                ops_contact_list = localopsResponse.opsContactNumbers
                initializeRecyclerview(ops_contact_list)
            }
        })

        // A failure is only logged. No list is built, and ops_contact_list stays unassigned.
        appGuideViewModel.localOpsDataException.observe(this@AppGuideActivity, { exception ->
            AppLogger.LOG.info("Local Ops Result failed "+exception.message)

        })

    }

    /**
     * Installs the toolbar as the action bar and blanks the built-in title so that only
     * toolbar_text shows the guide title. The up arrow is routed through onBackPressed, so the
     * same back rule covers both the arrow and the system back key.
     */
    private fun setToolbar() {
        toolbar = findViewById(R.id.toolbar_new_app_guide)
        setSupportActionBar(toolbar)
        supportActionBar!!.title = ""
        findViewById<TextView>(R.id.toolbar_text).text = getString(R.string.app_guide)
        toolbar?.setBackgroundColor(resources.getColor(R.color.lorbera_blue))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Looks up every guide view by id in activity_app_guide. A missing text view id only makes the
     * later setText calls do nothing, but a missing image id makes initializeImageViews throw
     * NullPointerException through its !! calls.
     */
    private fun initializeView() {
        expandContact = findViewById(R.id.expand_contact)
        expandHome = findViewById(R.id.expand_home)
        expandStartTrip = findViewById(R.id.expand_starttrip)
        expandAssignedTrip = findViewById(R.id.expand_assignedtrip)
        expandPartnerRequest = findViewById(R.id.expand_partnerrequest)
        expandBookingHistory = findViewById(R.id.expand_bookinghistory)
        expandBilling = findViewById(R.id.expand_billing)

        expandableLayoutContact = findViewById(R.id.expandable_layout_contact)
        expandableLayoutHome = findViewById(R.id.expandable_layout_home)
        expandableLayoutStartTrip = findViewById(R.id.expandable_layout_starttrip)
        expandableLayoutAssignedTrip = findViewById(R.id.expandable_layout_assignedtrip)
        expandableLayoutPartnerRequest = findViewById(R.id.expandable_layout_parterrequest)
        expandableLayoutBookingHistory = findViewById(R.id.expandable_layout_bookinghistory)
        expandableLayoutBilling = findViewById(R.id.expandable_layout_billing)

        tv_contact_tap = findViewById(R.id.expand_guide_header_contact_tap)
        tv_home_tap = findViewById(R.id.expand_guide_header_home_tap)
        tv_home_body1 = findViewById(R.id.expand_guide_home_body1)
        tv_home_body2 = findViewById(R.id.expand_guide_home_body2)
        tv_home_body3 = findViewById(R.id.expand_guide_home_body3)
        tv_home_body4 = findViewById(R.id.expand_guide_home_body4)
        tv_home_body5 = findViewById(R.id.expand_guide_home_body5)
        tv_home_header = findViewById(R.id.expand_guide_home_header)
        iv_home_img = findViewById(R.id.expand_guide_home_image)


        tv_starttrip_tap = findViewById(R.id.expand_guide_header_starttrip_tap)
        iv_starttrip_img1 = findViewById(R.id.expand_guide_starttrip_img1)
        iv_starttrip_img2 = findViewById(R.id.expand_guide_starttrip_img2)
        iv_starttrip_img3 = findViewById(R.id.expand_guide_starttrip_img3)
        tv_starttrip_header = findViewById(R.id.expand_guide_starttrip_header)
        tv_starttrip_body1 = findViewById(R.id.expand_guide_starttrip_body1)
        tv_starttrip_body2 = findViewById(R.id.expand_guide_starttrip_body2)
        tv_starttrip_body3 = findViewById(R.id.expand_guide_starttrip_body3)
        tv_starttrip_body4 = findViewById(R.id.expand_guide_starttrip_body4)
        tv_starttrip_body5 = findViewById(R.id.expand_guide_starttrip_body5)
        tv_starttrip_body6 = findViewById(R.id.expand_guide_starttrip_body6)
        tv_starttrip_body7 = findViewById(R.id.expand_guide_starttrip_body7)

        iv_assigned_img1 = findViewById(R.id.expand_guide_assignedtrip_img1)
        tv_assigned_tap = findViewById(R.id.expand_guide_header_assignedtrip_tap)
        tv_assigned_header = findViewById(R.id.expand_guide_assignedtrip_header)
        tv_assigned_body1 = findViewById(R.id.expand_guide_assignedtrip_body1)
        tv_assigned_body2 = findViewById(R.id.expand_guide_assignedtrip_body2)

        iv_partnerrequest_img1 = findViewById(R.id.expand_guide_parterrequest_img1)
        iv_partnerrequest_img2 = findViewById(R.id.expand_guide_parterrequest_img2)
        iv_partnerrequest_img3 = findViewById(R.id.expand_guide_parterrequest_img3)
        iv_partnerrequest_img4 = findViewById(R.id.expand_guide_parterrequest_img4)
        tv_partnerrequest_tap = findViewById(R.id.expand_guide_header_partnerrequest_tap)
        tv_partnerrequest_header = findViewById(R.id.expand_guide_partnerrequest_header)
        tv_partnerrequest_body1 = findViewById(R.id.expand_guide_parterrequest_body1)
        tv_partnerrequest_body2 = findViewById(R.id.expand_guide_parterrequest_body2)
        tv_partnerrequest_body3 = findViewById(R.id.expand_guide_parterrequest_body3)
        tv_partnerrequest_body4 = findViewById(R.id.expand_guide_parterrequest_body4)
        tv_partnerrequest_body5 = findViewById(R.id.expand_guide_parterrequest_body5)

        iv_bookinghistory_img1 = findViewById(R.id.expand_guide_bookinghistory_img1)
        iv_bookinghistory_img2 = findViewById(R.id.expand_guide_bookinghistory_img2)
        tv_bookinghistory_tap = findViewById(R.id.expand_guide_header_bookinghistory_tap)
        tv_bookinghistory_header = findViewById(R.id.expand_guide_bookinghistory_header)
        tv_bookinghistory_body1 = findViewById(R.id.expand_guide_bookinghistory_body1)
        tv_bookinghistory_body2 = findViewById(R.id.expand_guide_bookinghistory_body2)

        tv_billing_header = findViewById(R.id.expand_guide_billing_header)
        tv_billing_tap = findViewById(R.id.expand_guide_header_billing_tap)
        tv_billing_body1 = findViewById(R.id.expand_guide_billing_body1)
        tv_billing_body2 = findViewById(R.id.expand_guide_billing_body2)
        tv_billing_body3 = findViewById(R.id.expand_guide_billing_body3)
        iv_billing_img1 = findViewById(R.id.expand_guide_billing_img1)
        iv_billing_img2 = findViewById(R.id.expand_guide_billing_img2)

        // Only the English body texts are set here. Headers keep their layout text until
        // changeTextLanguage runs.
        tv_home_body1?.setText("Lorbera home page performs as the Driver's Dashboard for operating and managing booking activities")
        tv_home_body2?.setText("On the top of the home page shows the name of the app and 2 clickable buttons. 1 - the bell icon to view notifications and driver alerts, 2 - menu option to access booking history page and call option.")
        tv_home_body3?.setText("In the bottom of the home page 3 button with icons are there, 1 - 'RULES' which the basic rules and regulations for the drivers to apply. 2 - 'DEMO' it will show video demonstration of the app. 3 - 'GUIDE' It contains step wise guide of how to use App and the various features that it has.")
        tv_home_body4?.setText("'Facing issue with the app? Send a report to Lorbera' In case any issue while operating the app user can click on this option to submit app internal report to the tech team.")
        tv_home_body5?.setText("Lorbera home page center consists of 3-4 buttons depending on whether you are attached with Lorbera directly or if you have come through Vendor to Lorbera. If you are attached with Lorbera directly, 'Get More Bookings' button will appear as the 4th button, else 3 buttons will be there, 1 - 'Assigned Trips', 2 - 'Upcoming Trip', 3 - 'Cab is Free? Request a Booking'. The number indicators on the buttons tells the number of contents it contains.")

        tv_starttrip_body1?.setText("Digit 1 on 'Upcoming Trip' button shows that you have a trip to start.")
        tv_starttrip_body2?.setText("On entering trip page you can see 'Start for Pick up' button and trip details below.")
        tv_starttrip_body3?.setText("To start the trip, right swipe the 'Start for Pick up'  button, the button will change to 'Reached Pickup'. Before swiping for reached pickup you need to wait for minimum 3 minutes")
        tv_starttrip_body4?.setText("To reach pickup location you can follow the map in the app or click on 'Blue arrow' button right side below the swipe button.")
        tv_starttrip_body5?.setText("Once reach to the pickup location, upload photo of driver wearing mask and sanitizer present in the car")
        tv_starttrip_body6?.setText("After customer is boarded in car, swipe right to the 'Customer Boarded' button, fill the destination in search location bar and start your journey.")
        tv_starttrip_body7?.setText("Right swipe the 'End Trip' button to finish current the trip, and wait for the billing page to open")

        tv_assigned_body1?.setText("'Assigned Trip' at the home page shows the number of booking have been assigned to the user.")
        tv_assigned_body2?.setText("On entering assigned booking page you can see booking details of the trips that are assigned, swipe right to view more if there is more than 1 booking.")

        tv_partnerrequest_body1?.setText("To access partner request page click on 'Cab is Free? Request a Booking' button on home page.")
        tv_partnerrequest_body2?.setText("You can submit your request by following below steps.")
        tv_partnerrequest_body3?.setText("Enter all the details to create a new request. The cost of this booking will be displayed to you.")
        tv_partnerrequest_body4?.setText("After submitting a request, you can see your requests under ‘Active Request’. You can ‘cancel’ an active request or ‘edit’ the request until no booking is found.")
        tv_partnerrequest_body5?.setText("For any queries, please reach out to our local ops team.")

        tv_bookinghistory_body1?.setText("To access booking history page click on the 3 dots on top right corner of the home page, and select 'History' option")
        tv_bookinghistory_body2?.setText("In the booking history page you can see the last 10  booking details, consist of 'Booking ID', 'Itinerary', 'Pickup Date', 'Trip type' and 'Cash Collected' also customer rating and feedback will be shown if available. ")

        tv_billing_body1?.setText("Once trip ended successfully the billing page will open, where 1-2 edit fields will be appear depend on trip type, will not appear in Transfer booking type or if local or one way 1 day trip booking ended before 10pm")
        tv_billing_body2?.setText("Once bill is generated and shown on the screen, click on 'Done' button to end the session and go back to the home page.")
        tv_billing_body3?.setText("For some technical reason if bill couldn't generate, you can reach to the help line number 9000012345 to update the billing process manually")

        // Runs last, after every image view field has been assigned, because initializeImageViews
        // dereferences them with !!.
        initializeImageViews()
    }

    /**
     * Builds a new adapter on each call, so a later successful emission replaces the whole list
     * instead of adding to it; rows are laid out vertically.
     */
    private fun initializeRecyclerview(ops_contact_list: List<LocalOpsContactRow>) {
        appGuideAdapter = AppGuideAdapter(this@AppGuideActivity, ops_contact_list, this@AppGuideActivity)
        recyclerView?.setLayoutManager(LinearLayoutManager(this@AppGuideActivity))
        recyclerView?.setAdapter(appGuideAdapter)
        appGuideAdapter.notifyDataSetChanged()
    }

    private fun initializeImageViews() {
        //Image load
        Glide.with(this).load(Uri.parse("file:///android_asset/images/home_img1.jpg")).into(iv_home_img!!)
        Glide.with(this).load(Uri.parse("file:///android_asset/images/booking_details_img1.jpg")).into(iv_assigned_img1!!)
        Glide.with(this).load(Uri.parse("file:///android_asset/images/pic1.png")).into(iv_starttrip_img1!!)
        Glide.with(this).load(Uri.parse("file:///android_asset/gif/gip2.gif")).into(iv_starttrip_img2!!)
        Glide.with(this).load(Uri.parse("file:///android_asset/images/pic5.png")).into(iv_starttrip_img3!!)
        Glide.with(this).load(Uri.parse("file:///android_asset/images/partner_req_1.jpg")).into(iv_partnerrequest_img1!!)
        Glide.with(this).load(Uri.parse("file:///android_asset/images/partner_req_2.jpg")).into(iv_partnerrequest_img2!!)
        Glide.with(this).load(Uri.parse("file:///android_asset/images/partner_req_3.jpg")).into(iv_partnerrequest_img3!!)
        Glide.with(this).load(Uri.parse("file:///android_asset/images/partner_req_4.jpg")).into(iv_partnerrequest_img4!!)
        Glide.with(this).load(Uri.parse("file:///android_asset/images/booking_history_img1.jpg")).into(iv_bookinghistory_img2!!)
        Glide.with(this).load(Uri.parse("file:///android_asset/images/booking_history_img2.jpg")).into(iv_bookinghistory_img1!!)
        Glide.with(this).load(Uri.parse("file:///android_asset/images/pic6.png")).into(iv_billing_img1!!)
        Glide.with(this).load(Uri.parse("file:///android_asset/gif/gip4.gif")).into(iv_billing_img2!!)

        //Add image clicks for zoom effect
        iv_home_img!!.setOnClickListener {
            zoomImageFromThumb(iv_home_img!!, "file:///android_asset/images/home_img1.jpg")
        }

        iv_assigned_img1!!.setOnClickListener {
            zoomImageFromThumb(iv_home_img!!, "file:///android_asset/images/booking_details_img1.jpg")
        }
        iv_starttrip_img1!!.setOnClickListener {
            zoomImageFromThumb(iv_home_img!!, "file:///android_asset/images/pic1.png")
        }
        iv_starttrip_img2!!.setOnClickListener {
            zoomImageFromThumb(iv_home_img!!, "file:///android_asset/gif/gip2.gif")
        }
        iv_starttrip_img3!!.setOnClickListener {
            zoomImageFromThumb(iv_home_img!!, "file:///android_asset/images/pic5.png")
        }
        iv_partnerrequest_img1!!.setOnClickListener {
            zoomImageFromThumb(iv_home_img!!, "file:///android_asset/images/partner_req_1.jpg")
        }
        iv_partnerrequest_img2!!.setOnClickListener {
            zoomImageFromThumb(iv_home_img!!, "file:///android_asset/images/partner_req_2.jpg")
        }
        iv_partnerrequest_img3!!.setOnClickListener {
            zoomImageFromThumb(iv_home_img!!, "file:///android_asset/images/partner_req_3.jpg")
        }
        iv_partnerrequest_img4!!.setOnClickListener {
            zoomImageFromThumb(iv_home_img!!, "file:///android_asset/images/partner_req_4.jpg")
        }
        iv_billing_img1!!.setOnClickListener {
            zoomImageFromThumb(iv_home_img!!, "file:///android_asset/images/pic6.png")
        }
        iv_billing_img2!!.setOnClickListener {
            zoomImageFromThumb(iv_home_img!!, "file:///android_asset/gif/gip4.gif")
        }
        iv_bookinghistory_img2!!.setOnClickListener {
            zoomImageFromThumb(iv_home_img!!, "file:///android_asset/images/booking_history_img1.jpg")
        }
        iv_bookinghistory_img1!!.setOnClickListener {
            zoomImageFromThumb(iv_home_img!!, "file:///android_asset/images/booking_history_img2.jpg")
        }
    }

    /**
     * Seven independent checks compare v by reference with each header row. For the row that
     * matches, the check flips its flag, calls expand() or collapse(), and sets the tap label. The
     * labels are always English, whatever isTextHindi says.
     */
    override fun onClick(v: View?) {
        if (v == expandContact) {
            if (!isContactLayoutExpand) {
                expandableLayoutContact?.expand()
                isContactLayoutExpand = true
                tv_contact_tap?.setText("Tap to collapse")
            } else {
                expandableLayoutContact?.collapse()
                isContactLayoutExpand = false
                tv_contact_tap?.setText("Tap to expand")
            }
        }
        if (v == expandHome) {
            if (!isHomeLayoutExpand) {
                expandableLayoutHome?.expand()
                isHomeLayoutExpand = true
                tv_home_tap?.setText("Tap to collapse")
            } else {
                expandableLayoutHome?.collapse()
                isHomeLayoutExpand = false
                tv_home_tap?.setText("Tap to expand")
            }
        }
        if (v == expandStartTrip) {
            if (!isStartTripExpand) {
                expandableLayoutStartTrip?.expand()
                isStartTripExpand = true
                tv_starttrip_tap?.setText("Tap to collapse")
            } else {
                expandableLayoutStartTrip?.collapse()
                isStartTripExpand = false
                tv_starttrip_tap?.setText("Tap to expand")
            }
        }
        if (v == expandAssignedTrip) {
            if (!isAssignedTripExpand) {
                expandableLayoutAssignedTrip?.expand()
                isAssignedTripExpand = true
                tv_assigned_tap?.setText("Tap to collapse")
            } else {
                expandableLayoutAssignedTrip?.collapse()
                isAssignedTripExpand = false
                tv_assigned_tap?.setText("Tap to expand")
            }
        }
        if (v == expandPartnerRequest) {
            if (!isPartnerRequestExpand) {
                expandableLayoutPartnerRequest?.expand()
                isPartnerRequestExpand = true
                tv_partnerrequest_tap?.setText("Tap to collapse")
            } else {
                expandableLayoutPartnerRequest?.collapse()
                isPartnerRequestExpand = false
                tv_partnerrequest_tap?.setText("Tap to expand")
            }
        }
        if (v == expandBookingHistory) {
            if (!isBookingHistoryExpand) {
                expandableLayoutBookingHistory?.expand()
                isBookingHistoryExpand = true
                tv_bookinghistory_tap?.setText("Tap to collapse")
            } else {
                expandableLayoutBookingHistory?.collapse()
                isBookingHistoryExpand = false
                tv_bookinghistory_tap?.setText("Tap to expand")
            }
        }
        if (v == expandBilling) {
            if (!isBillingExpand) {
                expandableLayoutBilling?.expand()
                isBillingExpand = true
                tv_billing_tap?.setText("Tap to collapse")
            } else {
                expandableLayoutBilling?.collapse()
                isBillingExpand = false
                tv_billing_tap?.setText("Tap to expand")
            }
        }
    }

    /**
     * Rewrites the header and body texts of six sections, from home through billing, according to
     * isTextHindi. The contact section and all tap labels are left alone.
     */
    private fun changeTextLanguage() {
        if (isTextHindi) {
            tv_home_header?.setText("सावरी होम पेज")
            tv_home_body1?.setText("सवारी होम पेज बुकिंग गतिविधियों के संचालन और प्रबंधन के लिए ड्राइवर के डैशबोर्ड के रूप में कार्य करता है")
            tv_home_body2?.setText("होम पेज के शीर्ष पर ऐप का नाम और 2 क्लिक करने योग्य बटन दिखाई देते हैं। 1 - नोटिफिकेशन और ड्राइवर अलर्ट देखने के लिए बेल आइकॉन, 2 - मेनू विकल्प बुकिंग इतिहास पृष्ठ और कॉल विकल्प तक पहुँचने के लिए है")
            tv_home_body3?.setText("होम पेज के निचले भाग में आइकन के साथ 3 बटन हैं, 1 - 'RULES' जो ड्राइवरों के लिए लागू करने के लिए बुनियादी नियम और कानून हैं। 2 - 'DEMO' यह ऐप के वीडियो प्रदर्शन के लिए उपयोगकर्ता को यूट्यूब पेज पर ले जाएगा। 3 - 'GUIDE' इसमें ऐप का उपयोग कैसे करें और इसकी विभिन्न विशेषताओं के बारे में चरणबद्ध मार्गदर्शिका शामिल है।")
            tv_home_body4?.setText("'Facing issue with the app? Send a report to Lorbera' यदि ऐप को संचालित करते समय कोई समस्या आती है तो उपयोगकर्ता तकनीकी टीम को ऐप आंतरिक रिपोर्ट जमा करने के लिए इस विकल्प पर क्लिक कर सकता है।")
            tv_home_body5?.setText("सावरी होम पेज सेंटर में 3-4 बटन होते हैं जो इस बात पर निर्भर करता है कि आप सीधे सावरी से जुड़े हैं या आप विक्रेता के माध्यम से सावरी में आए हैं। यदि आप सावरी से सीधे जुड़े हुए हैं, तो Get More Bookings' बटन चौथे बटन के रूप में दिखाई देगा, अन्यथा 3 बटन होंगे, 1 - 'Assigned Trips', 2 - 'Upcoming Trip', 3 - 'Cab is Free? Request a Booking'।बटनों पर संख्या संकेतक इसमें शामिल सामग्री की संख्या बताते हैं।")

            tv_starttrip_header?.setText("ट्रिप शुरू करें")
            tv_starttrip_body1?.setText("'Upcoming Trip' बटन पर अंक 1 दर्शाता है कि आपके पास यात्रा शुरू करने के लिए है")
            tv_starttrip_body2?.setText("trip page में प्रवेश करने पर आप 'Start for Pick up' बटन और नीचे यात्रा विवरण देख सकते हैं।")
            tv_starttrip_body3?.setText("ट्रिप शुरू करने के लिए 'Start for Pick up' बटन को राइट स्वाइप करें, बटन 'Reached Pickup' में बदल जाएगा। पहुँचे हुए पिकअप के लिए स्वाइप करने से पहले आपको कम से कम ३ मिनट तक प्रतीक्षा करनी होगी")
            tv_starttrip_body4?.setText("पिकअप लोकेशन तक पहुंचने के लिए आप ऐप में मैप को फॉलो कर सकते हैं या स्वाइप बटन के ठीक नीचे 'ब्लू एरो' बटन पर क्लिक कर सकते हैं")
            tv_starttrip_body5?.setText("पिकअप लोकेशन पर पहुंचने के बाद कार में मौजूद मास्क पहने ड्राइवर की फोटो और सैनिटाइजर  की फोटो अपलोड करें")
            tv_starttrip_body6?.setText("ग्राहक के कार में सवार होने के बाद, 'Customer Boarded' बटन पर दाईं ओर स्वाइप करें, search location bar में गंतव्य भरें और अपनी यात्रा शुरू करें।")
            tv_starttrip_body7?.setText("वर्तमान यात्रा समाप्त करने के लिए 'End Trip' बटन को राइट स्वाइप करें, और बिलिंग पेज के खुलने की प्रतीक्षा करें")

            tv_assigned_header?.setText("असाइन की गई ट्रिप्स")
            tv_assigned_body1?.setText("होम पेज पर 'Assigned Trip' से पता चलता है कि बुकिंग की संख्या उपयोगकर्ता को सौंपी गई है।")
            tv_assigned_body2?.setText("assigned booking page में प्रवेश करने पर आप असाइन की गई यात्राओं का बुकिंग विवरण देख सकते हैं, 1 से अधिक बुकिंग होने पर अधिक देखने के लिए दाएं स्वाइप करें।")

            tv_partnerrequest_header?.setText("पार्टनर बुकिंग अनुरोध")
            tv_partnerrequest_body1?.setText("पार्टनर रिक्वेस्ट पेज को एक्सेस करने के लिए 'Cab is Free? Request a Booking' बटन दबाएँ।")
            tv_partnerrequest_body2?.setText("आप नीचे दिए गए चरणों का पालन करके अपना अनुरोध सबमिट कर सकते हैं।")
            tv_partnerrequest_body3?.setText("एक नया अनुरोध बनाने के लिए सभी विवरण दर्ज करें। इस बुकिंग की लागत आपको प्रदर्शित की जाएगी।")
            tv_partnerrequest_body4?.setText("एक अनुरोध सबमिट करने के बाद, आप 'Active Request’ के अंतर्गत अपने अनुरोध देख सकते हैं। आप किसी सक्रिय अनुरोध को 'cancel' कर सकते हैं या कोई बुकिंग न मिलने तक अनुरोध को 'edit' कर सकते हैं।")
            tv_partnerrequest_body5?.setText("किसी भी प्रश्न के लिए, कृपया हमारी स्थानीय ऑप्स टीम से संपर्क करें।")


            tv_bookinghistory_header?.setText("बुकिंग इतिहास")
            tv_bookinghistory_body1?.setText("बुकिंग इतिहास पेज तक पहुंचने के लिए होम पेज के ऊपरी दाएं कोने पर 3 डॉट्स पर क्लिक करे,और 'History' विकल्प चुनें")
            tv_bookinghistory_body2?.setText("बुकिंग इतिहास पृष्ठ में आप पिछले 10 बुकिंग विवरण देख सकते हैं, जिसमें 'बुकिंग आईडी', 'यात्रा कार्यक्रम', 'पिकअप तिथि', 'ट्रिप प्रकार' और 'नकद एकत्रित' शामिल हैं, ग्राहक रेटिंग और प्रतिक्रिया उपलब्ध होने पर दिखाई जाएगी।")

            tv_billing_header?.setText("ट्रिप बिलिंग")
            tv_billing_body1?.setText("एक बार ट्रिप सफलतापूर्वक समाप्त हो जाने पर बिलिंग पेज खुल जाएगा, जहां 1-2 एडिट फील्ड दिखाई देंगे, ट्रिप टाइप पर निर्भर करेगा, ट्रांसफर बुकिंग टाइप में नहीं दिखेगा या लोकल या वन वे 1 दिन ट्रिप बुकिंग 10 बजे से पहले")
            tv_billing_body2?.setText("एक बार जब बिल जनरेट हो जाता है और स्क्रीन पर दिखाई देता है, तो सत्र समाप्त करने के लिए 'Done' बटन पर क्लिक करें और होम पेज पर वापस जाएं।")
            tv_billing_body3?.setText("यदि किसी तकनीकी कारण से बिल जेनरेट नहीं हो पाता है, तो आप बिलिंग प्रक्रिया को मैन्युअल रूप से अपडेट करने के लिए हेल्प लाइन नंबर 9000012345 पर पहुंच सकते हैं।")
        } else {
            // Besides repeating the English bodies from initializeView, this branch also sets the
            // headers. After a switch back from Hindi, the headers therefore show these strings
            // and not the layout's.
            tv_home_header?.setText("Lorbera Home Page")
            tv_home_body1?.setText("Lorbera home page performs as the Driver's Dashboard for operating and managing booking activities")
            tv_home_body2?.setText("On the top of the home page shows the name of the app and 2 clickable buttons. 1 - the bell icon to view notifications and driver alerts, 2 - menu option to access booking history page and call option.")
            tv_home_body3?.setText("In the bottom of the home page 3 button with icons are there, 1 - 'RULES' which the basic rules and regulations for the drivers to apply. 2 - 'DEMO' it will show video demonstration of the app. 3 - 'GUIDE' It contains step wise guide of how to use App and the various features that it has.")
            tv_home_body4?.setText("'Facing issue with the app? Send a report to Lorbera' In case any issue while operating the app user can click on this option to submit app internal report to the tech team.")
            tv_home_body5?.setText("Lorbera home page center consists of 3-4 buttons depending on whether you are attached with Lorbera directly or if you have come through Vendor to Lorbera. If you are attached with Lorbera directly, 'Get More Bookings' button will appear as the 4th button, else 3 buttons will be there, 1 - 'Assigned Trips', 2 - 'Upcoming Trip', 3 - 'Cab is Free? Request a Booking'. The number indicators on the buttons tells the number of contents it contains.")

            tv_starttrip_header?.setText("Start Trip")
            tv_starttrip_body1?.setText("Digit 1 on 'Upcoming Trip' button shows that you have a trip to start.")
            tv_starttrip_body2?.setText("On entering trip page you can see 'Start for Pick up' button and trip details below.")
            tv_starttrip_body3?.setText("To start the trip, right swipe the 'Start for Pick up'  button, the button will change to 'Reached Pickup'. Before swiping for reached pickup you need to wait for minimum 3 minutes")
            tv_starttrip_body4?.setText("To reach pickup location you can follow the map in the app or click on 'Blue arrow' button right side below the swipe button.")
            tv_starttrip_body5?.setText("Once reach to the pickup location, upload photo of driver wearing mask and sanitizer present in the car")
            tv_starttrip_body6?.setText("After customer is boarded in car, swipe right to the 'Customer Boarded' button, fill the destination in search location bar and start your journey.")
            tv_starttrip_body7?.setText("Right swipe the 'End Trip' button to finish current the trip, and wait for the billing page to open")

            tv_assigned_header?.setText("Assigned Trips")
            tv_assigned_body1?.setText("'Assigned Trip' at the home page shows the number of booking have been assigned to the user.")
            tv_assigned_body2?.setText("On entering assigned booking page you can see booking details of the trips that are assigned, swipe right to view more if there is more than 1 booking.")

            tv_partnerrequest_header?.setText("Partner Booking Request")
            tv_partnerrequest_body1?.setText("To access partner request page click on 'Cab is Free? Request a Booking' button on home page.")
            tv_partnerrequest_body2?.setText("You can submit your request by following below steps.")
            tv_partnerrequest_body3?.setText("Enter all the details to create a new request. The cost of this booking will be displayed to you.")
            tv_partnerrequest_body4?.setText("After submitting a request, you can see your requests under ‘Active Request’. You can ‘cancel’ an active request or ‘edit’ the request until no booking is found.")
            tv_partnerrequest_body5?.setText("For any queries, please reach out to our local ops team.")

            tv_bookinghistory_header?.setText("Booking History")
            tv_bookinghistory_body1?.setText("To access booking history page click on the 3 dots on top right corner of the home page, and select 'History' option")
            tv_bookinghistory_body2?.setText("In the booking history page you can see the last 10  booking details, consist of 'Booking ID', 'Itinerary', 'Pickup Date', 'Trip type' and 'Cash Collected' also customer rating and feedback will be shown if available. ")

            tv_billing_header?.setText("Trip Billing")
            tv_billing_body1?.setText("Once trip ended successfully the billing page will open, where 1-2 edit fields will be appear depend on trip type, will not appear in Transfer booking type or if local or one way 1 day trip booking ended before 10pm")
            tv_billing_body2?.setText("Once bill is generated and shown on the screen, click on 'Done' button to end the session and go back to the home page.")
            tv_billing_body3?.setText("For some technical reason if bill couldn't generate, you can reach to the help line number 9000012345 to update the billing process manually")
        }
    }

    /**
     * Returning true makes the inflated language menu appear in the toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_app_guide, menu)
        return true
    }

    /**
     * Both language items set the flag, reapply all texts and consume the event by returning true.
     * Any other item, including home, goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_guide_lang_eng -> {
                isTextHindi = false
                changeTextLanguage()
                true
            }
            R.id.menu_guide_lang_hindi -> {
                isTextHindi = true
                changeTextLanguage()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * "Zooms" in a thumbnail view by assigning the high resolution image to a hidden "zoomed-in"
     * image view and animating its bounds to fit the entire activity content area. More
     * specifically:
     *
     *
     * 1. Assign the high-res image to the hidden "zoomed-in" (expanded) image view.
     * 2. Calculate the starting and ending bounds for the expanded view.
     * 3. Animate each of four positioning/sizing properties (X, Y, SCALE_X, SCALE_Y)
     * simultaneously, from the starting bounds to the ending bounds.
     * 4. Zoom back out by running the reverse animation when the close button is clicked.
     *
     * @param thumbView  The thumbnail view to zoom in.
     * @param imageResId The URI of the image to show in the enlarged view.
     */
    private fun zoomImageFromThumb(thumbView: View, imageResId: String) {
        // If there's an animation in progress, cancel it immediately and proceed with this
        // one.

        if (currentAnimator != null) {
            // cancel() runs the running set's cancel and end listeners synchronously, and they
            // clear currentAnimator. If that set is a close animation, its listeners also restore
            // its thumbnail's alpha and hide the overlay; this method shows the overlay again a
            // few lines below.
            currentAnimator!!.cancel()
        }
        // Load the high-resolution "zoomed-in" image.
        val expandedImageView = findViewById<View>(
                R.id.expanded_image) as ImageView

        // containerView_img is the view that gets moved and scaled. expandedImageView only
        // receives the picture, and closeImageView gets a new listener on every zoom.
        val containerView_img = findViewById<View>(
                R.id.expand_guide_enlarge_image_layout) as RelativeLayout


        val closeImageView = findViewById<View>(
                R.id.expand_guide_enlarge_image_close) as ImageView

        // Glide loads asynchronously, so the picture may show up after the zoom animation has
        // already started.
        Glide.with(this).load(Uri.parse(imageResId)).into(expandedImageView)

        // Calculate the starting and ending bounds for the zoomed-in image.
        // This step involves lots of math. Yay, math.
        val startBounds = Rect()
        val finalBounds = Rect()
        val globalOffset = Point()
        // The start bounds are the global visible rectangle of the thumbnail, and the
        // final bounds are the global visible rectangle of the container view. Also
        // set the container view's offset as the origin for the bounds, since that's
        // the origin for the positioning animation properties (X, Y).
        thumbView.getGlobalVisibleRect(startBounds)
        // finalBounds receives the visible rectangle of the container view, and globalOffset
        // receives that view's top-left corner in window coordinates.
        findViewById<View>(com.karumi.dexter.R.id.container)
                .getGlobalVisibleRect(finalBounds, globalOffset)
        // Moves both rectangles into the container's coordinates. For example, a thumbnail at
        // global (200, 600, 500, 800) with a container offset of (0, 150) becomes (200, 450, 500,
        // 650).
        startBounds.offset(-globalOffset.x, -globalOffset.y)
        finalBounds.offset(-globalOffset.x, -globalOffset.y)
        // Float copies, so the center-crop math below keeps fractions until the pixel deltas are
        // truncated.
        val startBoundsFloat = RectF(startBounds)
        val finalBoundsFloat = RectF(finalBounds)


        // Adjust the start bounds to be the same aspect ratio as the final bounds using the
        // "center crop" technique. This prevents undesirable stretching during the animation.
        // Also calculate the start scaling factor (the end scaling factor is always 1.0).
        var startScale: Float
        // Compares aspect ratios to decide which axis of the start rectangle to stretch, so that
        // it matches the container's shape.
        if ((finalBoundsFloat.width() / finalBoundsFloat.height()
                        > startBoundsFloat.width() / startBoundsFloat.height())) { // Extend start bounds horizontally
            // Example: a 1080x1920 container has ratio 0.5625 and a 100x300 thumbnail has ratio
            // 0.333, so this branch runs. startScale = 300/1920 = 0.15625, startWidth = 168.75,
            // and deltaWidth = 34.375, which toInt() truncates to 34 on each side.
            startScale = startBoundsFloat.height() / finalBoundsFloat.height()
            val startWidth: Float = startScale * finalBoundsFloat.width()
            val deltaWidth = (startWidth - startBoundsFloat.width()) / 2
            // Because deltaWidth is truncated, the edges widen by whole pixels, while startScale
            // keeps its exact fraction.
            startBoundsFloat.left -= deltaWidth.toInt()
            startBoundsFloat.right += deltaWidth.toInt()
        } else { // Extend start bounds vertically
            // Example: a 300x200 thumbnail in a 1080x1920 container lands here. startScale =
            // 300/1080 ≈ 0.278, startHeight ≈ 533.3, and deltaHeight ≈ 166.7, so top and bottom
            // each move out by 166.
            startScale = startBoundsFloat.width() / finalBoundsFloat.width()
            val startHeight = startScale * finalBoundsFloat.height()
            val deltaHeight = (startHeight - startBoundsFloat.height()) / 2
            startBoundsFloat.top -= deltaHeight.toInt()
            startBoundsFloat.bottom += deltaHeight.toInt()
        }
        // Hide the thumbnail and show the zoomed-in view. When the animation begins,
        // it will position the zoomed-in view in the place of the thumbnail.
        thumbView.setAlpha(0f)
        containerView_img.visibility = View.VISIBLE
        // Set the pivot point for SCALE_X and SCALE_Y transformations to the top-left
        // corner of the zoomed-in view (the default is the center of the view).
        containerView_img.pivotX = 0f
        containerView_img.pivotY = 0f
        // Construct and run the parallel animation of the four translation and scale
        // properties (X, Y, SCALE_X, and SCALE_Y).
        val set = AnimatorSet()
        // With the pivot at 0,0, X and Y move the top-left corner from the start rectangle to the
        // final one. Meanwhile the scale grows from startScale to 1, so the overlay's size ends
        // equal to the final rectangle.
        set
                .play(ObjectAnimator.ofFloat(containerView_img, View.X,
                        startBoundsFloat.left, finalBoundsFloat.left))
                .with(ObjectAnimator.ofFloat(containerView_img, View.Y,
                        startBoundsFloat.top, finalBoundsFloat.top))
                .with(ObjectAnimator.ofFloat(containerView_img, View.SCALE_X,
                        startScale, 1f))
                .with(ObjectAnimator.ofFloat(containerView_img, View.SCALE_Y,
                        startScale, 1f))
        // Uses the duration read in onCreate; if this ran before onCreate, the value would be 0
        // and the jump would be instant.
        set.duration = shortAnimationDuration.toLong()
        set.interpolator = DecelerateInterpolator()
        // Clears the shared reference whether the set finishes or is cancelled, so a later zoom or
        // close does not cancel a set that is already done.
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                currentAnimator = null
            }

            override fun onAnimationCancel(animation: Animator) {
                currentAnimator = null
            }
        })
        set.start()
        // Stored so that the next zoom or the close button can cancel this zoom-in part way.
        currentAnimator = set
        // Upon clicking the close button, start the reverse scaling and positioning animations.
        closeImageView.setOnClickListener { closeEnlargedImage(containerView_img, startBoundsFloat, startScale, thumbView) }
    }




    /**
     * The function called when the user wants to "play" the closing animation.
     */
    private fun closeEnlargedImage(enlargedLayout: RelativeLayout,
                                   startBounds: RectF, startScaleFinal: Float, thumbnailView: View) {
        //If there's an animation in progress, cancel it immediately and proceed with this one
        if(currentAnimator != null) {
            // Cancelling a zoom-in part way leaves the overlay at an intermediate position and
            // scale. The single-value animators below start from those current values, so the
            // close runs back smoothly from wherever the zoom stopped.
            currentAnimator!!.cancel()
        }
        // Animate the four positioning/sizing properties in parallel,back to their original values.
        val set = AnimatorSet()
        // ofFloat with one value animates from the property's current value to that target. This
        // returns the overlay to the adjusted start rectangle and to startScaleFinal.
        set.play(ObjectAnimator
                .ofFloat(enlargedLayout, View.X, startBounds.left))
                .with(ObjectAnimator
                        .ofFloat(enlargedLayout, View.Y, startBounds.top))
                .with(ObjectAnimator
                        .ofFloat(enlargedLayout, View.SCALE_X, startScaleFinal))
                .with(ObjectAnimator
                        .ofFloat(enlargedLayout, View.SCALE_Y, startScaleFinal))
        set.duration = shortAnimationDuration.toLong()
        set.interpolator = DecelerateInterpolator()
        // Both the end and cancel listeners restore the thumbnail and hide the overlay. An
        // interrupted close therefore still cleans up, and a zoom that interrupted it then sets
        // the thumbnail's alpha to 0 and shows the overlay again.
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                thumbnailView.alpha = 1f
                // GONE removes the overlay from layout, so it stops covering the guide and no
                // longer receives touches.
                enlargedLayout.visibility = View.GONE
                currentAnimator = null
            }

            override fun onAnimationCancel(animation: Animator) {
                thumbnailView.alpha = 1f
                enlargedLayout.visibility = View.GONE
                currentAnimator = null
            }
        })
        set.start()
        // Stored so that a new zoom, or a second close tap, cancels this set before starting its
        // own.
        currentAnimator = set
    }

    /**
     * While isImageEnlaged is true, back presses from both the system key and the toolbar arrow
     * are swallowed; otherwise the default handling runs and finishes the activity.
     */
    override fun onBackPressed() {
        if(!isImageEnlaged)
        super.onBackPressed()
    }
}
