/*
 * Runs the final billing step of a trip. It takes the current booking from one of two global
 * session holders and refreshes it from the server in a background task. From the result it shows
 * a billing web page, a thank-you or error message, or a form for km and charges. The form's
 * values live in NewBillingViewModel observables, and the single proceed button acts on whichever
 * layout the view model reports as visible. Submitting validates the input, shows confirmation
 * dialogs and may run a customer OTP approval with a five-minute countdown before posting charges
 * through the view model. Showing a bill, errors and going home all clear the booking session
 * through purgeSharedPref.
 */
package com.dorleren.ui.activities

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.lorbera.app.activities.BaseActivity
import com.lorbera.app.activities.DialogActivity
import com.lorbera.app.activities.HomeActivity
import com.lorbera.app.activities.SetupActivity
import com.lorbera.db.BookingDAO
import com.lorbera.driver.app.R
import com.lorbera.driver.app.databinding.ActivityNewBillingBinding
import com.lorbera.model.business.Booking
import com.lorbera.model.business.DriverState
import com.lorbera.net.SingleHttpResponse
import com.lorbera.net.api.APIStatusCodes
import com.lorbera.net.api.APIUtils
import com.lorbera.sync.ReportService
import com.lorbera.utils.AppConstants
import com.lorbera.utils.AppLogger
import com.lorbera.utils.GlobalData
import com.lorbera.utils.PreferencesUtil
import com.lorbera.utils.ProgressAsyncTask
import com.lorbera.utils.Utils
import com.dorleren.models.NewBookingSessionJsonAdapter
import com.dorleren.ui.viewmodel.NewBillingViewModel
import com.dorleren.utils.BillingState
import com.dorleren.utils.NewGlobalData
import com.dorleren.utils.NewUtils

import im.delight.android.webview.AdvancedWebView

import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Implements AdvancedWebView.Listener so the bill page's start, finish and error callbacks can
 * drive the proceed button's spinner and label while the page loads.
 */
class NewBillingActivity : BaseActivity(),AdvancedWebView.Listener  {

    lateinit var et_km_text_input_layout: TextInputLayout
    lateinit var layout_msg: LinearLayout
    lateinit var tv_txt_msg: TextView
    lateinit var layout_webview: RelativeLayout
    lateinit var bill_webView : AdvancedWebView
    lateinit var layout_km: LinearLayout
    lateinit var tv_km_error_txt: TextView
    lateinit var tv_bill_header_bookingID: TextView
    lateinit var tv_bill_header_txt: TextView
    lateinit var tv_txt_billing_condition: TextView
    lateinit var et_km: EditText
    lateinit var toll_tax_info_layout: LinearLayout
    lateinit var parking_info_layout: LinearLayout
    lateinit var state_tax_info_layout: LinearLayout
    lateinit var et_toll_tax_text_input_layout: TextInputLayout
    lateinit var et_parking_text_input_layout: TextInputLayout
    lateinit var et_state_tax_text_input_layout: TextInputLayout
    lateinit var layout_night_DA: LinearLayout
    private lateinit var binding: ActivityNewBillingBinding
    /**
     * Holds the billing URL from a successful trip-bill response, just before it is loaded into
     * the web view.
     */
    var bill_url: String? = null
    /**
     * Set in onCreate and replaced by UpdateBookingTask on its background thread when the server
     * returns a row. Most methods dereference it with !!, so they assume a booking was found.
     */
    private var mBooking: Booking? = null
    lateinit var et_state_tax: EditText
    lateinit var et_parking: EditText
    lateinit var et_toll_tax: EditText
    /**
     * Shared by OTP submission, confirmation, timer expiry and processDataForBilling.
     * processDataForBilling reuses whatever dialog is already stored here instead of creating a
     * new one.
     */
    var progessDialog: ProgressDialog? = null
    lateinit var et_nightDA: EditText
    /**
     * Request parameters from APIUtils.getKmEntryMap for this booking. processDataForBilling
     * writes the entered km and charges into it before posting.
     */
    private var kmEntryMap: HashMap<String, String>? = null
    lateinit var button_layout: RelativeLayout
    lateinit var btn_txt: TextView
    private var mUpdateBookingTask: UpdateBookingTask? = null
    lateinit var btn_progress: ProgressBar
    /**
     * The customer-approval countdown. It is cancelled when the driver edits input, when billing
     * is submitted and in onDestroy, so its onFinish cannot submit a second time.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Milliseconds of the five-minute window already used; startCountDownTimer subtracts it from
     * 300000. When restoring with 120000 ms saved as remaining, initializeViews stores 180000
     * here, so the timer runs 120000 ms.
     */
    var countDownTime: Long = 0
    /**
     * Becomes true once the OTP field holds at least four characters; the OTP submit button does
     * nothing while it is false.
     */
    var submitBtnEnable = false


    private lateinit var newBillingViewModel : NewBillingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewBillingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        /*
        * Base Activity method
        * */
        setUpBottomSheets()

        // Prefers the booking already in GlobalData. Otherwise it converts NewGlobalData's session
        // into a GlobalData session, so purgeSharedPref and BookingDAO find it there later. If
        // neither holder has a session, a report is sent and home is opened, and onCreate carries
        // on with mBooking null.
        if (GlobalData.getInstance(this).bookingSession?.booking != null) {
            mBooking = GlobalData.getInstance(this).bookingSession!!.booking
        } else if (NewGlobalData.getInstance(this).bookingSession == null) {
            // if both are null we generate a report and load the home activity
            AppLogger.LOG.info("NewGlobalData is null")
            // generateReport runs while mBooking is still null, so the report intent carries no
            // booking id.
            generateReport()
            loadHomeScreen()
        } else if (NewGlobalData.getInstance(this).bookingSession != null) {
            //creating Old GlobalData and setting Booking Session object to mBooking
            GlobalData.getInstance(this).bookingSession = NewBookingSessionJsonAdapter.getBookingSessionFromNewBookingSession(
                    this,
                    NewGlobalData.getInstance(this).bookingSession!!
                )
            mBooking = GlobalData.getInstance(this).bookingSession!!.booking
        }

        AppLogger.LOG.info("NewBillingActivity onCreate Billing summary : ${mBooking?.booking_id}")

        newBillingViewModel = ViewModelProvider(this).get(NewBillingViewModel::class.java)
        binding.viewModel = newBillingViewModel
        // Registers this activity with the view model's billing-state property callback, which
        // ties state changes to the layout flags read elsewhere.
        newBillingViewModel.addBillingStateAddOnPropertyChangeCallBack(this)

        // Must run before updateBooking, because the task's onPreExecute uses button_layout and
        // btn_txt, which are lateinit fields assigned here.
        initializeViews()


        // When the refresh finishes, onPostExecute calls init() for result 101 or for a token
        // error code. That call is what picks the screen for non-airport trips.
        updateBooking()

        // A missing booking falls back to an empty trip type, so the contains check is false and
        // init() is skipped.
        val trip_type: String? = mBooking?.trip_type ?: ""
        if (trip_type!!.contains("airport", ignoreCase = true)) {
            // Airport trips also pick a screen right away from the stored bill summary, before the
            // refresh completes. init() may then run a second time from onPostExecute.
            init()
        }
        // Passes 14 as the resultCode. The instruction page opens only if the state restored by
        // initializeViews is BILLING_INPUT.
        mBooking?.let { goToVisualInstaructionPage(it, 14) }


        setLivedataObserver()
    }

    /**
     * Connects the view model's customer-approval LiveData to the UI. Each response both ends the
     * spinner or progress dialog that started its request and decides the next screen.
     */
    private fun setLivedataObserver() {

        // Response to posting customer approval info, started from the confirmation dialog's
        // approval panel. Success switches to the OTP layout and starts the full five-minute
        // timer. Codes 309, 502, 809 and 801 to 807 log the driver out. Any other code only stops
        // the button spinner.
        newBillingViewModel.getCustomerApprovalInfoSuccessResponseLivedata().observe(this){
            stopBtnProgess()
            AppLogger.LOG.info("NewBillingActivity sendCustomerApprovalInfoResponse  ${it.statusCode}")
            AppLogger.LOG.info("NewBillingActivity sendCustomerApprovalInfoResponse  $it")

            when (it.statusCode) {
                APIStatusCodes.SUCCESS.code -> {
                showCustomerOtpLayout()
                }
                309, 502, 809, in 801..807 -> {
                    userTokenError()
                }
                else -> {

                }
            }



        }

        // Response to OTP verification, started from setupNext. On success the OTP layout is
        // hidden and the values held in the view model are submitted. A null observable falls back
        // to "0".
        newBillingViewModel.getCustomerApprovalOtpVerificationSuccessResponseLivedata().observe(this){
            progessDialog?.dismiss()
            AppLogger.LOG.info("NewBillingActivity verifyCustomerApprovalOtp  ${it.statusCode}")
            AppLogger.LOG.info("NewBillingActivity verifyCustomerApprovalOtp  $it")

            when(it.statusCode){
                APIStatusCodes.SUCCESS.code -> {
                    newBillingViewModel.isBillingButtonVisible.set(true)
                    newBillingViewModel.isOtpLayoutVisible.set(false)
                    val km = newBillingViewModel.extraKm.get() ?: "0"
                    val nightDA = newBillingViewModel.nightAllowance.get() ?: "0"
                    val parking = newBillingViewModel.parkingCharges.get() ?: "0"
                    val tollTax = newBillingViewModel.tollTax.get() ?: "0"
                    val stateTax = newBillingViewModel.stateTax.get() ?: "0"
                    processDataForBilling(km , nightDA , parking , tollTax , stateTax)
                }

                // Here 502 means a wrong OTP and shows an inline error. In the approval-info
                // handler above, 502 is treated as a token error instead.
                502  -> {
                    binding.txtOtpError.visibility = View.VISIBLE
                    binding.txtOtpError.text = getString(R.string.customer_otp_incorrect_error_msg)
                }


                309, 809, in 801..807 -> {
                    userTokenError()
                }
                else -> {}
            }
        }


        // Network or transport failure on the approval request: stop the spinner and ask the
        // driver to retry. The layout stays as it was.
        newBillingViewModel.getCustomerApprovalInfoFailureResponseLivedata().observe(this){
            stopBtnProgess()
            Toast.makeText(this, getString(R.string.no_internet_tryagain), Toast.LENGTH_LONG).show()
        }

        // Failure on OTP verification: only the progress dialog opened by setupNext is closed, so
        // the driver can submit the OTP again.
        newBillingViewModel.getCustomerApprovalOtpVerificationFailureResponseLivedata().observe(this){
            progessDialog?.dismiss()
            Toast.makeText(this, getString(R.string.no_internet_tryagain), Toast.LENGTH_LONG).show()
        }
    }


    override fun onStart() {
        super.onStart()

        // Reassigned on every onStart. The three checks are separate ifs, so the action follows
        // whichever layout flag is true when the button is clicked.
        button_layout.setOnClickListener {
            AppLogger.LOG.info("NewBillingActivity button_layout click ")
            if(newBillingViewModel.isBillingKmLayoutVisible.get() == true){

                AppLogger.LOG.info("NewBillingActivity button_layout click KM layout visible ")
                // checkEditTextEntry returns true when any field has an error; the errors are
                // already shown on the inputs.
                if (checkEditTextEntry()) {
                    AppLogger.LOG.info("NewBillingActivity button_layout click KM layout visible not validatereturn ")
                    return@setOnClickListener
                }
                verifyDataForBilling()
            }

            // When the bill page or a message is showing, the button acts as "Home": it clears the
            // session and leaves.
            if(newBillingViewModel.isBillingWebviewVisible.get() == true){
                AppLogger.LOG.info("NewBillingActivity button_layout click web layout visible ")
                loadHomeScreen()
            }
            if(newBillingViewModel.isBillingMsgLayoutVisible.get() == true){
                AppLogger.LOG.info("NewBillingActivity button_layout click msg layout visible ")
                loadHomeScreen()
            }

        }

    }

    private fun updateBooking() {
        // Passes isSilent true to ProgressAsyncTask. Progress for this task is shown on the button
        // through onPreExecute and onPostExecute.
        mUpdateBookingTask = UpdateBookingTask(true)
        mUpdateBookingTask!!.execute()
    }

    /**
     * Caches the binding's views in the lateinit fields and wires the OTP field, its submit button
     * and the edit button. It then restores the billing state saved in shared preferences,
     * resuming the OTP step if it was interrupted.
     */
    private fun initializeViews() {
        // Page Layout
        layout_msg = binding.newBillingLayoutMsg
        layout_night_DA = binding.newBillingEtNightsDALayout
        toll_tax_info_layout = binding.newBillingCustomerInfoLayoutTolltax
        parking_info_layout = binding.newBillingCustomerInfoLayoutParking
        state_tax_info_layout = binding.newBillingCustomerInfoLayoutStatetax
        layout_webview = binding.newBillingLayoutBillView
        //Page Header and Text
        tv_bill_header_bookingID = binding.newBillingHeaderBookingId
        tv_bill_header_txt = binding.newBillingHeader
        tv_txt_msg = binding.newBillingMsgLayoutTxt
        tv_txt_billing_condition = binding.newBillingTxtConditionEnterKm
        tv_km_error_txt = binding.newBillingKmInputErrorTxt
        //Page EditText Box
        et_nightDA = binding.newBillingEtNightsDA
        et_km = binding.newBillingEtKm
        et_toll_tax = binding.newBillingCustomerInfoEtTolltax
        et_parking = binding.newBillingCustomerInfoEtParking
        et_state_tax = binding.newBillingCustomerInfoEtStatetax
        et_km_text_input_layout = binding.newBillingEtKmTextInputLayout
        et_toll_tax_text_input_layout = binding.newBillingCustomerInfoEtTolltaxTextInputLayout
        et_parking_text_input_layout = binding.newBillingCustomerInfoEtParkingTextInputLayout
        et_state_tax_text_input_layout = binding.newBillingCustomerInfoEtStatetaxTextInputLayout

        // Proceed Button
        button_layout = binding.newBillingBtnProceedLayout
        btn_txt = binding.newBillingBtnProceedText
        btn_progress = binding.newBillingBtnProceedProgress

        binding.newBillingWebview.setListener(this,this);
        binding.newBillingHeaderBookingId.text = mBooking?.booking_id ?: ""

        // Any change clears a previous error on the OTP field. Submission is enabled at four or
        // more characters: "123" keeps the grey background, "1234" switches to the active one.
        binding.setupOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (binding.setupOtp.error != null) {
                        binding.setupOtp.error = null
                    }
                }
                if (s != null && s.length >= 4) {
                    submitBtnEnable = true
                    binding.setupNext.setBackgroundResource(R.drawable.button_shape_color_savari)
                } else {
                    submitBtnEnable = false
                    binding.setupNext.setBackgroundResource(R.drawable.button_shape_color_savari_grey)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The progress dialog opened here is not cancelable. It is dismissed by the verification
        // success or failure observer in setLivedataObserver.
        binding.setupNext.setOnClickListener {
            if (submitBtnEnable){
                progessDialog = ProgressDialog.show(this, "", getString(R.string.processing))
                progessDialog?.setCancelable(false)
                val bookingId = mBooking!!.booking_id
                newBillingViewModel.verifyCustomerApprovalOtp(this , bookingId!! , binding.setupOtp.getText().toString())
            }
        }

        // Asks for confirmation before leaving the OTP step. Confirming cancels the timer so it
        // cannot auto-submit, returns to the input form and reapplies the night-allowance row
        // visibility. Cancel just closes the prompt.
        binding.btnEditBillInput.setOnClickListener {

            NewUtils.showPrompt(this@NewBillingActivity, getString(R.string.alert_title), getString(R.string.back_edit_billing_input_msg),
                *arrayOf(getString(R.string.confirm), getString(com.sollenex.thirdpartylibs.R.string.cancel))) { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        countDownTimer?.cancel()
                        newBillingViewModel.getBillingState().set(BillingState.BILLING_INPUT)
                        nightAllowanceVisibility()
                    }
                    DialogInterface.BUTTON_NEGATIVE -> { dialog.dismiss() }
                }
            }
        }

        // A state saved as OTP means the activity was recreated mid-approval. The entered values
        // are reloaded from BillingState preferences and the timer resumes with the remaining time
        // saved by onTick. An unparsable saved timer counts as 0, which gives countDownTime 300000
        // and a zero-length timer.
        val billingState = BillingState.getBillingStateFromSharedpref(this)
        if (billingState == BillingState.OTP){
            newBillingViewModel.extraKm.set(BillingState.getExKm(this))
            newBillingViewModel.nightAllowance.set(BillingState.getNightAllow(this))
            newBillingViewModel.stateTax.set(BillingState.getStateTax(this))
            newBillingViewModel.tollTax.set(BillingState.getTollTax(this))
            newBillingViewModel.parkingCharges.set(BillingState.getParking(this))
            val startCountDownTime5Min = TimeUnit.MINUTES.toMillis(5)
            val alreadyCountDownTime = BillingState.getTimer(this).toLongOrNull() ?: 0
            countDownTime = startCountDownTime5Min - alreadyCountDownTime
            startCountDownTimer()
        }
        // Applied after the OTP values are restored, and also for any other saved state, so the
        // view model's layout flags match the stored state.
        newBillingViewModel.getBillingState().set(billingState)
    }




    /**
     * Chooses the screen from the "BILL_SUMMARY" preference that UpdateBookingTask stores for
     * completed bookings. A positive total shows the bill page. actionNo 25 shows a thank-you
     * message and purges the session. Otherwise, unless the bill page is already showing,
     * non-corporate users get the km form and corporate users get the bill's screen message. Any
     * exception shows the no-bill error with a Home button.
     */
    private fun init() {
        try {
            val bill: SingleHttpResponse<*>? = PreferencesUtil.get(
                    this,  "BILL_SUMMARY",
                    SingleHttpResponse::class.java
            )
            AppLogger.LOG.info("NewBillingActivity Billing summary : ${bill?.bill_total_amt} , ${bill?.cashtoCollect}")
            // With no stored bill and the web view already visible, a bill is being shown and has
            // already been purged, so the method stops instead of replacing it.
            bill?.let { AppLogger.LOG.debug("Bill Action Number: ${it.actionNo}") } ?: run {
                if (newBillingViewModel.isBillingWebviewVisible.get() == true) {
                    AppLogger.LOG.debug("Bill is null which means its already being shown to the user")
                    return
                }
            }
            
            if (bill != null && bill.bill_total_amt > 0) {
                AppLogger.LOG.info("CHECK BILLING URL IN BILL ${bill.billing_url}")
                showBillSummary(bill.billing_url)
            } else if (bill != null && bill.actionNo == 25) {
                AppLogger.LOG.info("init() Block 02 called")
                newBillingViewModel.getBillingState().set(BillingState.SHOW_ERROR)
                btn_txt.setText(R.string.done)
                tv_bill_header_txt.text = getString(R.string.thank_you)
                tv_txt_msg.text = bill.bill_Screen_msg
                purgeSharedPref(this)
            }
            else {
                if (newBillingViewModel.isBillingWebviewVisible.get() != true
                ) {
                    val usertype = mBooking!!.usertype
                    // Compares after lowercasing, so "Corporate" and "CORPORATE" both take the
                    // message branch.
                    if (usertype!!.lowercase() != "corporate") {
                        displayKmEntry()
                    } else {
                        AppLogger.LOG.info("init() Block 01 called")
                        newBillingViewModel.getBillingState().set(BillingState.SHOW_ERROR)
                        btn_txt.setText(R.string.done)
                        tv_bill_header_txt.text = getString(R.string.thank_you)
                        tv_txt_msg.text = bill!!.bill_Screen_msg
                    }
                }
            }
            // Covers a SHOW_BILL state set earlier, for example one restored from preferences, by
            // loading the page again from the stored bill's URL.
            if (newBillingViewModel.getBillingState().get() == BillingState.SHOW_BILL) {
                AppLogger.LOG.info("state is Show Billing")
                showBillSummary(bill!!.billing_url)
            }
        }
        catch (e: Exception) {
            // The exception's cause and message are logged, and the screen falls back to the
            // no-bill message in place of the form.
            val string = e.cause.toString()
            val msg = e.message.toString()

            AppLogger.LOG.info("CHECK ERROR OCCURS $string : $msg : ${e.printStackTrace()}")
            AppLogger.LOG.info("NewBillingActivity init() Exception called")
            newBillingViewModel.getBillingState().set(BillingState.SHOW_ERROR)
            tv_txt_msg.text = resources.getString(R.string.no_bill_exist)
            btn_txt.text = resources.getString(R.string.home)
        }
    }

    private fun displayKmEntry() {

        // The map is fetched before the OTP check, so processDataForBilling has it even when this
        // method returns early.
        kmEntryMap = APIUtils.getKmEntryMap(this,mBooking!!.booking_id!!)
        // Leaves an OTP step that is in progress untouched, instead of switching back to the input
        // form.
        if ((newBillingViewModel.isOtpLayoutVisible.get() == true)){return}
        newBillingViewModel.getBillingState().set(BillingState.BILLING_INPUT)
        nightAllowanceVisibility()


        AppLogger.LOG.info("NewBillingActivity displayKmEntry  parking_visibility ${mBooking!!.parking_visibility.toString()} " +
                "statetax_visibility ${mBooking!!.statetax_visibility.toString()} " +
                "toll_visibility ${mBooking!!.toll_visibility}" )


        // A charge row is hidden only when its visibility flag is exactly 0. A null flag keeps the
        // row and its required input shown, and checkEditTextEntry then validates it.
        if (mBooking!!.parking_visibility != null && mBooking!!.parking_visibility == 0) {
            parking_info_layout.visibility = View.GONE
        }
        if (mBooking!!.statetax_visibility != null && mBooking!!.statetax_visibility == 0) {
            state_tax_info_layout.visibility = View.GONE
        }
        if (mBooking!!.toll_visibility != null && mBooking!!.toll_visibility == 0) {
            toll_tax_info_layout.visibility = View.GONE
        }
        tv_bill_header_txt.text = getString(R.string.trip_completed)
    }

    /**
     * Sets SHOW_BILL before loading, so the layout flags switch to the web view. Mixed content is
     * disallowed for the page. The session is purged as soon as the URL is requested, so the
     * booking counts as completed even if the page later fails to load.
     */
    private fun showBillSummary(url: String) {
        AppLogger.LOG.info("showBillSummary called url : $url")
        newBillingViewModel.getBillingState().set(BillingState.SHOW_BILL)
        binding.newBillingWebview.setMixedContentAllowed(false)
        binding.newBillingWebview.loadUrl(url)

        purgeSharedPref(this)
    }

    private fun purgeSharedPref(context: Context) {
        // Must run while the GlobalData session is still set, because the next line clears it. The
        // method can run more than once per visit, for example from showBillSummary and then
        // loadHomeScreen; later calls find the session already null.
        BookingDAO.updateCompletedBooking(context, GlobalData.getInstance(this).bookingSession)
        GlobalData.getInstance(context).bookingSession = null
        NewGlobalData.getInstance(context).setNewBookingSession(null)
        PreferencesUtil.remove(context, "destinationKey")
        PreferencesUtil.remove(context, "BILL_SUMMARY")
        AppLogger.LOG.info("cancel notification is called by purgeSharedPref() (NewBillingActivity.kt)")
        Utils.cancelNotification(context)
    }

    /**
     * Disables the proceed button while the bill page loads, so a tap cannot leave before the page
     * appears.
     */
    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        startBtnProgress()
    }

    override fun onPageFinished(url: String?) {
        // Once the page is loaded the button reads Home. Because the web view is visible, the
        // onStart listener then opens the home screen.
        btn_txt.text = resources.getString(R.string.home)
        stopBtnProgess()
    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        AppLogger.LOG.info("NewBillingActivity onPageError() CHECK BILLING URL ERROR_CODE : $errorCode, DESCRIPTION : $description, FAILING URL : $failingUrl")
        // On a load error the button is enabled again but its label is not changed.
        stopBtnProgess()
    }

    /**
     * Validates the form values before confirmation. Null observables become "0", but empty
     * strings stay empty until the defaults further down. An empty km returns silently, although
     * checkEditTextEntry has normally rejected that already. Each failed check shows a toast or
     * dialog and returns, leaving the form as it is.
     */
    private fun verifyDataForBilling() {
        AppLogger.LOG.info("NewBillingActivity verifyDataForBilling call ")
        var km = newBillingViewModel.extraKm.get() ?: "0"
        var nightDA = newBillingViewModel.nightAllowance.get() ?: "0"
        var stateTax = newBillingViewModel.stateTax.get() ?: "0"
        var tollTax = newBillingViewModel.tollTax.get() ?: "0"
        var parking = newBillingViewModel.parkingCharges.get() ?: "0"

        if (km.length <= 0) {
            return
        }

        // For airport and local trips km is limited by length, not by value: "999" passes and
        // "1000" is rejected. Leading zeros count toward the length, so "0999" is rejected too.
        if (mBooking!!.trip_type!!.lowercase().contains(("airport")) || mBooking!!.trip_type!!.lowercase().contains(("local")) ) {
            if (km.trim().length > 3) {
                Utils.showToast(
                    applicationContext,
                    "For Local & Airport transfers, total km cannot be more than 999 km. Please enter correct km for billing."
                )
                AppLogger.LOG.info("NewBillingActivity verifyDataForBilling For Local & Airport transfers, total km cannot be more than 999 km. Please enter correct km for billing. dialog shown ")
                return
            }
        }
        // Empty optional charges become "0", which the later toInt calls and the "0" comparisons
        // in showConfirmationDialog rely on.
        if (nightDA.isEmpty()) {
            nightDA = "0"
        }

        if (stateTax.isEmpty()) {
            stateTax = "0"
        }
        if (tollTax.isEmpty()) {
            tollTax = "0"
        }
        if (parking.isEmpty()) {
            parking = "0"
        }
        // A non-zero night allowance is refused when the booking marks it not eligible (flag 0).
        // With a maximum of 2, an entry of 3 is refused by the next check.
        if (nightDA.toInt() != 0 && mBooking!!.nightallowance_visibility != null && mBooking!!.nightallowance_visibility == 0) {
            showDialogforDA(getString(R.string.night_allowance_not_eligible))
            return
        }
        if (nightDA.toInt() != 0 && mBooking!!.max_nightallowance != null && nightDA.toInt() > mBooking!!.max_nightallowance!!) {
            showDialogforDA(getString(R.string.night_allowance_too_high))
            return
        }
        val packageKm = mBooking!!.trip_km
        val enteredKm = km.toInt()
        // When Utils.showPercentDialog returns true for the entered km against the package km, the
        // driver must confirm the difference before the summary dialog.
        if (Utils.showPercentDialog(enteredKm, packageKm)) {
            showDialogforKmPercent(packageKm, enteredKm, nightDA, km, parking, tollTax, stateTax)
            return
        }

        showConfirmationDialog(mBooking!!.booking_id, km, nightDA, parking, tollTax, stateTax)
    }

    /**
     * Posts the final km and charges. If the parameter map cannot be built, a report is sent and
     * nothing is posted. The timer is cancelled first, so its onFinish cannot post the same data
     * again. The response arrives through the view model's tripBillData or tripBillException.
     */
    private fun processDataForBilling(km: String , nightDA: String , parking: String , tollTax: String , stateTax: String ) {
        AppLogger.LOG.info("NewBillingActivity processDataForBilling called ")
        if (kmEntryMap == null) {
            kmEntryMap = APIUtils.getKmEntryMap(this, mBooking!!.booking_id!!)
        }
        // A second null means APIUtils could not build the map for this booking. Any progress
        // dialog the caller opened stays on screen in this case.
        if (kmEntryMap == null) {
            AppLogger.LOG.info("ERROR APIUtils.getKmEntryMap gives null object ")
            generateReport()
            return
        }

        countDownTimer?.cancel()

        // Reuses a dialog opened by the caller, or creates one when called directly, for example
        // from the confirmation dialog's continue path.
        if (progessDialog == null){
            progessDialog = ProgressDialog.show(this, "", getString(R.string.processing))
            progessDialog?.setCancelable(false)
        }
        progessDialog?.show()

        // The server receives the entered km under the key "msg"; the other keys carry the
        // night-allowance count and the three charge totals.
        kmEntryMap!!["msg"] = km
        kmEntryMap!!["driver_night_allowance_count"] = nightDA
        kmEntryMap!!["parking_total"] = parking
        kmEntryMap!!["toll_total"] = tollTax
        kmEntryMap!!["state_tax_total"] = stateTax

        newBillingViewModel.getTripBilled(kmEntryMap!!)
        // Observers are added on every call, after getTripBilled starts the request, and use this
        // activity as their lifecycle owner.
        newBillingViewModel.tripBillData.observe(this , Observer {
            stopBtnProgess()
            progessDialog?.dismiss()

            AppLogger.LOG.info("processDataForBilling STATUS CODE ${it.statusCode}")
            newBillingViewModel.isBillingButtonVisible.set(true)
            newBillingViewModel.isOtpLayoutVisible.set(false)

            // Only 200 and 101 count as success. Any other code shows statusDetails with a Home
            // button and purges the session.
            if (it.statusCode != 200 && it.statusCode != 101) {
                AppLogger.LOG.info("NewBillingActivity  processDataForBilling ${it.statusCode} SHOW_ERROR Set")
                newBillingViewModel.getBillingState().set(BillingState.SHOW_ERROR)
                tv_txt_msg.text = it.statusDetails
                btn_txt.text = resources.getString(R.string.home)
                purgeSharedPref(this)
            } else {
                // A success without a billingUrl leaves the current layout as it is; only the
                // spinner and dialog are cleared.
                if(it.billingUrl != null) {
                    it.billingDetails.let { AppLogger.LOG.info("processDataForBilling RESULT $it") }
                    bill_url = it.billingUrl
                    showBillSummary(bill_url!!)
                }
            }
        })
        // A thrown exception is shown like an error response, using its message, and also purges
        // the session.
        newBillingViewModel.tripBillException.observe(this , Observer {
            AppLogger.LOG.info("NewBillingActivity TripBill api Exception ${it.message}")
            progessDialog?.dismiss()
            stopBtnProgess()
            AppLogger.LOG.info("NewBillingActivity onPropertyChanged ${newBillingViewModel.getBillingState().get()?.name} SHOW_ERROR ")
            newBillingViewModel.getBillingState().set(BillingState.SHOW_ERROR)
            tv_txt_msg.text = it.message
            btn_txt.text = resources.getString(R.string.home)
            purgeSharedPref(this)
        })
    }

    /**
     * Dialog to show and inform the user about the percentage of km they are entering compared to the
     * package.
     *
     * @param enteredKm : total km entered by the user
     * @param packageKm : km mentioned on the package
     */

    fun showDialogforKmPercent(
        packageKm: Int,
        enteredKm: Int,
        enteredDays: String,
        StringEnteredKm: String,
        parking: String,
        tollTax: String,
        stateTax: String
    ) {
        AppLogger.LOG.info("NewBillingActivity showDialogforKmPercent called ")
        val dialogKm = AlertDialog.Builder(this)
        dialogKm.setTitle(resources.getString(R.string.km_percent_title))
        val mKmPercentMsg = resources.getString(R.string.km_percent_message)
        // The message template receives the entered km first and the package km second. Submit
        // continues to the summary dialog with the original strings; "Re-enter km" only closes the
        // dialog and leaves the form untouched.
        dialogKm.setMessage(String.format(mKmPercentMsg, enteredKm, packageKm))
            .setPositiveButton(
                "Submit"
            ) { dialog, i ->
                AppLogger.LOG.info("NewBillingActivity showDialogforKmPercent submit button click ")
                dialog.dismiss()

                showConfirmationDialog(mBooking!!.booking_id, StringEnteredKm, enteredDays, parking, tollTax, stateTax)
            }.setNegativeButton(
                "Re-enter km"
            ) { dialog, i ->
                dialog.dismiss()
            }
        val alertdialog = dialogKm.create()
        alertdialog.show()
    }

    /**
     * Returns true whenever the night-allowance row is hidden. Otherwise the entered days must not
     * exceed num_days: with num_days 3, "3" passes and "4" fails. Integer.valueOf throws on text
     * that is not a number.
     */
    private fun nightDAEligible(enteredDays: String): Boolean {
        val day = Integer.valueOf(enteredDays)
        return layout_night_DA.visibility != View.VISIBLE || day <= mBooking!!.num_days
    }

    fun showDialogforDA(body: String) {
        // Shows a single-button alert that only closes itself. The caller has already returned, so
        // the form stays open for correction.
        Utils.showPrompt(
            this@NewBillingActivity,
            getString(R.string.alert_title),
            body,
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    return
                }
            },
            getString(R.string.alert_ok)
        )
    }

    /**
     * Disabling button_layout blocks the onStart click handler until stopBtnProgess runs.
     */
    private fun startBtnProgress() {
        button_layout.isEnabled = false
        btn_txt.visibility = View.GONE
        btn_progress.visibility = View.VISIBLE
    }

    /**
     * Counterpart of startBtnProgress. It is called after every request or page load, including
     * failures, so the button does not stay locked.
     */
    private fun stopBtnProgess() {
        button_layout.isEnabled = true
        btn_txt.visibility = View.VISIBLE
        btn_progress.visibility = View.GONE
    }

    /*
    * Clears the stored booking data and opens the home activity
    * */
    private fun loadHomeScreen() {
        purgeSharedPref(this)
        // HomeActivity supplies the class to open. finish removes this screen, so Back from home
        // does not return to billing.
        val startHome = Intent(this, HomeActivity.getHomeActivityClass())
        startActivity(startHome)
        finish()
    }

    /**
     * Opens NpsImprovmentActivity only when the booking's flag_guide_driver is 1 and the state is
     * BILLING_INPUT. The resultCode goes into the "SESSION" extra.
     */
    private fun goToVisualInstaructionPage(mBookings: Booking, resultCode: Int) {
        if (mBookings.flag_guide_driver == 1) {
            val flag = newBillingViewModel.getBillingState().get() == BillingState.BILLING_INPUT
            if (flag) {
                val instruction = Intent(this, NpsImprovmentActivity::class.java)
                instruction.putExtra("SESSION", resultCode)
                startActivity(instruction)
            }
        }
    }

    /**
     * A non-cancelable dialog with two panels: a summary of the entered values, and a
     * customer-approval panel that replaces it when approval is required.
     */
    private fun showConfirmationDialog(
        bookingId: String?,
        km: String,
        nightDA: String,
        parking: String,
        tollTax: String,
        stateTax: String
    ) {
        AppLogger.LOG.info("NewBillingActivity showConfirmationDialog called ")
        val mDialog = Dialog(this)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setCancelable(false)
        mDialog.setContentView(R.layout.layout_billing_input_confirmation)
        val confirmationDialogContinueBtn =
            mDialog.findViewById<Button>(R.id.input_confirmation_btn_continue)
        val confirmationDialogGoBackBtn =
            mDialog.findViewById<Button>(R.id.input_confirmation_btn_go_back)
        val customerApprovalContinueBtn =
            mDialog.findViewById<Button>(R.id.customer_approval_layout_btn_continue)
        val customerApprovalGoBackBtn =
            mDialog.findViewById<Button>(R.id.customer_approval_layout_go_back_to_edit)
        val inputConfirmationtxtKm = mDialog.findViewById<TextView>(R.id.input_confirmation_txt_km)
        val inputConfirmationNightDA = mDialog.findViewById<TextView>(R.id.input_confirmation_txt_nighDA)
        val headerOtherAllowances = mDialog.findViewById<TextView>(R.id.input_confirmation_txt_header_other_allwonces)
        val inputconfirmationparking = mDialog.findViewById<TextView>(R.id.input_confirmation_txt_parking)
        val inputconfirmationtolltax = mDialog.findViewById<TextView>(R.id.input_confirmation_txt_tollTax)
        val inputconfirmationstatetax = mDialog.findViewById<TextView>(R.id.input_confirmation_txt_stateTax)
        val confirmationlayoutnightda = mDialog.findViewById<LinearLayout>(R.id.input_confirmation_layout_nightDA)
        val confirmationlayoutparking = mDialog.findViewById<LinearLayout>(R.id.input_confirmation_layout_parking)
        val confirmationlayouttoll = mDialog.findViewById<LinearLayout>(R.id.input_confirmation_layout_tollTax)
        val confirmationlayoutstate = mDialog.findViewById<LinearLayout>(R.id.input_confirmation_layout_statetax)
        inputConfirmationtxtKm.text = km
        // The comparisons use string equality, so only the exact text "0" hides a row; "00" would
        // still be listed.
        if (nightDA != "0") {
            confirmationlayoutnightda.visibility = View.VISIBLE
            inputConfirmationNightDA.text = nightDA
        }
        // The "other allowances" header appears only when at least one of parking, toll or state
        // tax differs from "0".
        if (parking == "0" && tollTax == "0" && stateTax == "0") {
            headerOtherAllowances.visibility = View.GONE
        } else {
            headerOtherAllowances.visibility = View.VISIBLE
            if (parking != "0") {
                confirmationlayoutparking.visibility = View.VISIBLE
                inputconfirmationparking.text = parking
            }
            if (tollTax != "0") {
                confirmationlayouttoll.visibility = View.VISIBLE
                inputconfirmationtolltax.text = tollTax
            }
            if (stateTax != "0") {
                confirmationlayoutstate.visibility = View.VISIBLE
                inputconfirmationstatetax.text = stateTax
            }
        }

        confirmationDialogContinueBtn.setOnClickListener {
            AppLogger.LOG.info("customer_otp_confirm: ${mBooking?.customer_otp_confirm}")
            Log.d("customer_otp_confirm", "showConfirmationDialog: ${mBooking?.customer_otp_confirm}")
            // customer_otp_confirm equal to 0 skips customer approval and submits directly. Any
            // other value, including null, shows the approval panel. The direct path reads the
            // values from the view model, not from this method's parameters.
            if (mBooking!!.customer_otp_confirm != null && mBooking!!.customer_otp_confirm == 0){
                mDialog.dismiss()
                progessDialog = ProgressDialog.show(this, "", getString(R.string.processing))
                progessDialog?.setCancelable(false)
                val km = newBillingViewModel.extraKm.get() ?: "0"
                val nightDA = newBillingViewModel.nightAllowance.get() ?: "0"
                val parking = newBillingViewModel.parkingCharges.get() ?: "0"
                val tollTax = newBillingViewModel.tollTax.get() ?: "0"
                val stateTax = newBillingViewModel.stateTax.get() ?: "0"
                processDataForBilling(km , nightDA , parking , tollTax , stateTax)
            }else{
                mDialog.findViewById<LinearLayout>(R.id.dialog_main_layout).visibility = View.GONE
                mDialog.findViewById<ConstraintLayout>(R.id.customer_approval_layout).visibility = View.VISIBLE
            }
        }
        confirmationDialogGoBackBtn.setOnClickListener {
            mDialog.dismiss()
        }

        // Posting approval info starts the button spinner. The response handler in
        // setLivedataObserver stops it and, on success, opens the OTP layout.
        customerApprovalContinueBtn.setOnClickListener {
            startBtnProgress()
            mDialog.dismiss()
            newBillingViewModel.postCustomerApprovalInfo(this , bookingId!!)
        }
        customerApprovalGoBackBtn.setOnClickListener { mDialog.dismiss() }
        mDialog.show()
    }

    /**
     * Handles Back in this order: an expanded BaseActivity bottom sheet is hidden first. While the
     * form or OTP layout is visible, the default Back behaviour runs without purging. On the bill
     * page or a message screen, Back goes home and clears the session.
     */
    override fun onBackPressed() {
        AppLogger.LOG.info("onBackPressed() (NewBillingActivity.kt)")
        if (sheetBehavior_tripDetails.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior_tripDetails.state = BottomSheetBehavior.STATE_HIDDEN
        }
        else if (sheetBehavior_driverRulesd.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior_driverRulesd.state = BottomSheetBehavior.STATE_HIDDEN
        }
        else if (newBillingViewModel.isBillingKmLayoutVisible.get() == true || newBillingViewModel.isOtpLayoutVisible.get() == true) {
            super.onBackPressed()
        } else {
            AppLogger.LOG.info("onBackPressed() - where mKmLayout is not visible (NewBillingActivity.kt)")
            loadHomeScreen()
        }
    }

    /**
     * Returns true if any field is invalid and shows each error on its input. km must parse as an
     * Int, so "12a" and "" are rejected. Each visible charge row must be non-empty, with a hint to
     * enter 0. Focus moves only to the first failing charge field, and only when km had no error.
     */
    private fun checkEditTextEntry(): Boolean {
        var countError = false
        // Comparing with != false treats a null visibility flag as visible, so km is still
        // validated in that case.
        if (newBillingViewModel.isBillingKmLayoutVisible.get() != false){
            if(newBillingViewModel.extraKm.get() != null && newBillingViewModel.extraKm.get()!!.isNotEmpty()) {
                if( newBillingViewModel.extraKm.get()!!.toIntOrNull() != null)
                { et_km_text_input_layout.error = null}
                else
                {   et_km_text_input_layout.error = getString(R.string.please_enter_valid_entry)
                    countError = true}
            } else {
                et_km_text_input_layout.error = getString(R.string.please_enter_valid_entry)
                countError = true
            }
        }

        if (state_tax_info_layout.visibility == View.VISIBLE) {
            if (newBillingViewModel.stateTax.get().isNullOrEmpty()){
                et_state_tax_text_input_layout.error = getString(R.string.enter_0_in_case_no_charges)
                if(!countError){binding.newBillingCustomerInfoEtStatetax.requestFocus()}
                countError = true
            }else{et_state_tax_text_input_layout.error = null}
        }
        if (toll_tax_info_layout.visibility == View.VISIBLE) {
            if (newBillingViewModel.tollTax.get().isNullOrEmpty()){
                et_toll_tax_text_input_layout.error = getString(R.string.enter_0_in_case_no_charges)
                if(!countError){binding.newBillingCustomerInfoEtTolltax.requestFocus()}
                countError = true
            }else{et_toll_tax_text_input_layout.error = null}
        }

        if (parking_info_layout.visibility == View.VISIBLE) {
            if (newBillingViewModel.parkingCharges.get().isNullOrEmpty()){
                et_parking_text_input_layout.error = getString(R.string.enter_0_in_case_no_charges)
                if(!countError){binding.newBillingCustomerInfoEtParking.requestFocus()}
                countError = true
            }else{et_parking_text_input_layout.error = null}
        }

        return countError
    }


    /**
     * Download requests from the bill page are ignored.
     */
    override fun onDownloadRequested(
        url: String?,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?
    ) {

    }

    /**
     * Requests to open external pages from the bill page are ignored.
     */
    override fun onExternalPageRequest(url: String?) {

    }

    private fun convertIntToDigitString(digit: Int): String {
        // Pads to two digits for the mm:ss countdown: 7 becomes "07", 12 stays "12".
        return if (digit < 10) "0$digit" else digit.toString()
    }


    private fun showCustomerOtpLayout() {
        // Resetting countDownTime gives a fresh approval the full five minutes. The OTP field and
        // inline error are cleared before the OTP state is set.
        countDownTime=0
        startCountDownTimer()
        binding.setupOtp.setText("");
        binding.setupOtp.error = null;
        binding.txtOtpError.visibility = View.GONE
        newBillingViewModel.getBillingState().set(BillingState.OTP)
    }

    fun startCountDownTimer(): Unit{
        // Duration is 300000 ms minus the time already used; ticks come every second.
        val startCountDownTime = 5 * 60 * 1000 -countDownTime
        countDownTimer = object : CountDownTimer(startCountDownTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                Log.i("TAG", "CustomerApprovalCountDownService seconds remaining: $seconds")
                // Saves the remaining milliseconds on every tick, so initializeViews can resume
                // the countdown after the activity is recreated.
                BillingState.saveTimer(this@NewBillingActivity , millisUntilFinished.toString())
                // With 125000 ms left, seconds is 125, minutes 2 and remaining seconds 5, which
                // gives "02:05".
                val minutes = seconds / 60
                val minutesString = convertIntToDigitString(minutes.toInt())
                val remainingSeconds =  seconds % 60
                val secondsString = convertIntToDigitString(remainingSeconds.toInt())
                val message = getString(R.string.navigate_to_billing_page_timer_message)
                binding.txtCountDown.text = String.format(message , "${minutesString}:${secondsString}")
            }
            // When time runs out, the values in the view model are submitted as if approval had
            // arrived, behind a new non-cancelable progress dialog.
            override fun onFinish() {
                AppLogger.LOG.info("NewBillingActivity startCountDownTimer  onFinish")
                progessDialog = ProgressDialog.show(this@NewBillingActivity, "", getString(R.string.processing))
                progessDialog?.setCancelable(false)
                val km = newBillingViewModel.extraKm.get() ?: "0"
                val nightDA = newBillingViewModel.nightAllowance.get() ?: "0"
                val parking = newBillingViewModel.parkingCharges.get() ?: "0"
                val tollTax = newBillingViewModel.tollTax.get() ?: "0"
                val stateTax = newBillingViewModel.stateTax.get() ?: "0"
                processDataForBilling(km , nightDA , parking , tollTax , stateTax)
            }
        }.start()
        AppLogger.LOG.info("NewBillingActivity startCountDownTimer  start")
    }

    private fun nightAllowanceVisibility(){
        AppLogger.LOG.info("NewBillingActivity nightAllowanceVisibility  ${mBooking?.nightallowance_visibility}")
        // Hidden only when the flag is exactly 0; a null flag or a missing booking keeps the row
        // visible.
        binding.newBillingEtNightsDALayout.visibility = if (mBooking?.nightallowance_visibility != null && mBooking?.nightallowance_visibility == 0) View.GONE else View.VISIBLE
    }

    /**
     * Logs the driver out after a token error. It removes the stored login and setup preferences,
     * resets stepKey to -1 and drops the destination and bill summary. It then marks the booking
     * sticky with the not-authenticated message and clears the session. The prompt cannot be
     * dismissed and leads only to SetupActivity, started as a new task, after which this screen
     * closes.
     */
    private fun userTokenError() {
        val context = this@NewBillingActivity
        PreferencesUtil.remove(context, "phoneNumberKey")
        PreferencesUtil.remove(context, "*TM@6S3!Un^ay_Q-7s")
        PreferencesUtil.remove(
            context,
            "appInitializedKey"
        )
        PreferencesUtil.putLong(
            context,
            "stepKey",
            -1L
        )
        PreferencesUtil.remove(context, "destinationKey")
        PreferencesUtil.remove(context, "BILL_SUMMARY")
        val message = resources
            .getString(R.string.device_not_authenticated)
        BookingDAO.updateStickyBooking(context, mBooking!!.booking_id, message)
        DialogActivity.clearSession(context, true)
        Utils.showNonCancelablePrompt(
            this@NewBillingActivity,
            resources.getString(R.string.invalid_token),
            message,
            { d, w ->
                d.dismiss()
                val location = Intent(
                    this@NewBillingActivity,
                    SetupActivity::class.java
                )
                location.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(location)
                finish()
            },
            resources.getString(R.string.alert_ok)
        )
    }
    override fun onDestroy() {
        AppLogger.LOG.info("NewBillingActivity onDestroy ")
        // Cancelling here keeps onFinish from opening a dialog and submitting billing after the
        // activity is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
    /**
     * Refreshes the booking from the server off the main thread and returns a status code.
     * onPostExecute turns that code into a logout, a screen choice through init(), or nothing.
     */
    private inner class UpdateBookingTask(isSilent: Boolean) : ProgressAsyncTask(isSilent) {
        override fun getActivity(): Activity {
            return this@NewBillingActivity
        }

        override fun onPreExecute() {
            super.onPreExecute()
            startBtnProgress()
        }

        override fun doInBackground(vararg input: String?): Int? {
            try {
                // Without a network, and whenever an exception occurs, the task returns 101, which
                // makes onPostExecute run init() with the data already stored.
                if (Utils.hasNetwork(context)) {
                    val token = AppConstants.getToken(context)!!
                    val result =
                        APIUtils.getBookingsResp(
                            context,
                            token, mBooking!!.booking_id!!
                        )
                    if (result != null) {
                        AppLogger.LOG.info("NewBillingActivity UpdateBookingTask-doInBckgrnd ${result.statusCode}")
                        val bookingList =
                            result.rows as List<Booking>
                        // These token-related codes are returned as they are, so onPostExecute can
                        // log the driver out.
                        return if (result.statusCode == 309 || result.statusCode == 502
                            || result.statusCode == 809 ||result.statusCode == 806||
                            result.statusCode == 807) {
                            result.statusCode
                        } else if (result.statusCode in 801..804) {
                            result.statusCode
                        } else {
                            if (bookingList.isNotEmpty()) {
                                // Replaces mBooking with the server's first row. A completed
                                // booking stores its bill summary for init() and returns the
                                // success code. An empty list or an incomplete billing returns
                                // 101.
                                mBooking = bookingList[0]
                                AppLogger.LOG.info("NewBillingActivity UpdateBookingTask  doInBackground bookingUpdate $mBooking")
                                if (mBooking!!.hasBillingCompleted()) {
                                    val bill = mBooking!!.billingSummary
                                    if (bill != null) {
                                        PreferencesUtil.put(
                                            context,
                                            "BILL_SUMMARY",
                                            bill
                                        )
                                    }
                                    return APIStatusCodes.SUCCESS.code
                                }
                            }
                            return 101
                        }
                    }
                }
                return 101
            } catch (e: Exception) {
                AppLogger.LOG.error("Exception UpdateBookingTask (NewBillingActivity.kt) : " + e.localizedMessage)
            }
            return 101
        }

        override fun onPostExecute(result: Int?) {
            super.onPostExecute(result)
            stopBtnProgess()
            result?.let { AppLogger.LOG.info("NewBillingActivity UpdateBookingTask-onPostExt : $it") }
                ?: kotlin.run { AppLogger.LOG.info("NewBillingActivity UpdateBookingTask-onPostExt result = null") }
            // Token error codes clear the same preferences and session as userTokenError. The
            // prompt appears only when isResume is true, and init() still runs afterwards.
            if (setOf(
                    807,
                    502,
                    806,
                    805,
                    803,
                    802,
                    309,
                    804,
                    809,
                    801
                ).contains(result)
            ) {
                PreferencesUtil.remove(context, "phoneNumberKey")
                PreferencesUtil.remove(context, "*TM@6S3!Un^ay_Q-7s")
                PreferencesUtil.remove(
                    applicationContext,
                    "appInitializedKey"
                )
                PreferencesUtil.putLong(
                    context,
                    "stepKey",
                    -1L
                )
                PreferencesUtil.remove(context, "destinationKey")
                PreferencesUtil.remove(context, "BILL_SUMMARY")
                val message = context.resources
                    .getString(R.string.device_not_authenticated)
                BookingDAO.updateStickyBooking(
                    context,
                    mBooking!!.booking_id, message
                )
                DialogActivity.clearSession(context, true)
                if (isResume) {
                    Utils.showNonCancelablePrompt(
                        activity,
                        context.resources.getString(R.string.invalid_token),
                        message,
                        { d, w ->
                            if (!isResume) {
                                return@showNonCancelablePrompt
                            }
                            d.dismiss()
                            val location = Intent(
                                context,
                                SetupActivity::class.java
                            )
                            location.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(location)
                            activity.finish()
                        },
                        context.resources.getString(R.string.alert_ok)
                    )
                }
                init()
            } else if (result != null && result == 101) {
                init()
            }
        }
    }

    /**
     * Starts the report service with a driver report for the current booking
     */
    private fun generateReport() {
        val reportServiceIntent = Intent(this, ReportService::class.java)
        reportServiceIntent.putExtra("report_type", "driver report")
        // The booking id is added only when a booking is known.
        mBooking?.let {
            reportServiceIntent.putExtra("booking_id", it.booking_id)
        }
        // Uses the simple class name of DriverState as the extra key, with this activity's name as
        // the value.
        reportServiceIntent.putExtra(DriverState::class.java.simpleName, "NewBillingActivity")
        this.startService(reportServiceIntent)
    }



}
