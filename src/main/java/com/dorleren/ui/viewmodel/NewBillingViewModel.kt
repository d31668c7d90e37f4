/*
 * Holds the state of a trip billing screen. getTripBilled sends the km entry map to
 * TripBillingRepo in a coroutine and publishes either the response body or any thrown exception
 * through LiveData. The customer approval and OTP calls are enqueued Retrofit requests whose
 * callbacks post to paired success and failure LiveData. A BillingState ObservableField decides
 * which screen areas are visible. The view must call addBillingStateAddOnPropertyChangeCallBack
 * before changing the state, or the visibility flags keep their initial values and nothing is
 * stored to shared preferences.
 */
package com.dorleren.ui.viewmodel

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbera.driverapp.models.responses.CustomerApprovalInfoResponse
import com.lorbera.driverapp.models.responses.CustomerApprovalOtpVerificationResponse
import com.lorbera.driverapp.models.responses.TripBillingResponse
import com.lorbera.utils.AppLogger
import com.dorleren.data.TripBillingRepo
import com.dorleren.utils.BillingState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewBillingViewModel : ViewModel() {

    /**
     * Set only by getTripBilled, and only when the billing call returns a non-null body; observers
     * read it through tripBillData.
     */
    private val _tripBill: MutableLiveData<TripBillingResponse> = MutableLiveData()
    val tripBillData : LiveData<TripBillingResponse> = _tripBill

        private val _tripBillException: MutableLiveData<Throwable> = MutableLiveData()
    val tripBillException: MutableLiveData<Throwable> = _tripBillException

    /**
     * Any exception thrown inside a coroutine launched with this handler, such as one from
     * TripBillingRepo.getKmBilled, is posted to _tripBillException instead of going to the default
     * handler; postValue lets this run off the main thread.
     */
    private val coroutineExceptionHanlder = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable){
            _tripBillException.postValue(exception)
        }
    }

    fun getCoroutineExceptionHanlder() : CoroutineExceptionHandler{
        return coroutineExceptionHanlder
    }

    /**
     * Starts at BILLING_INPUT, which matches the initial values of the five visibility flags
     * below, so the screen is consistent before any state change.
     */
    private val billingState: ObservableField<BillingState> = ObservableField(BillingState.BILLING_INPUT)

    fun getBillingState(): ObservableField<BillingState> {
        return billingState
    }

    val isBillingButtonVisible = ObservableField(true)
    val isOtpLayoutVisible = ObservableField(false)
    val isBillingWebviewVisible = ObservableField(false)
    val isBillingKmLayoutVisible = ObservableField(true)
    val isBillingMsgLayoutVisible = ObservableField(false)

    /**
     * Each call registers another listener, so calling it twice would store and log every change
     * twice. ObservableField notifies only when set receives a value different from the current
     * one, so setting the same state again does not reapply the flags.
     */
    fun addBillingStateAddOnPropertyChangeCallBack(context: Context){
        billingState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The get()!! calls assume that no caller sets the state to null, since a null
                // would throw inside the callback.
                BillingState.storeBillingStateToSharedpref(context, billingState.get()!!)
                AppLogger.LOG.info("NewBillingActivity onPropertyChanged ${billingState.get()!!.name} ")
                // Each branch shows one content area. For example, OTP leaves only the OTP layout
                // visible and hides the billing button, while SHOW_BILL shows the webview together
                // with the button. Any other BillingState value falls to the empty else and leaves
                // the flags as they were.
                when(billingState.get()!!){
                    BillingState.BILLING_INPUT -> {
                        isOtpLayoutVisible.set(false)
                        isBillingButtonVisible.set(true)
                        isBillingKmLayoutVisible.set(true)
                        isBillingWebviewVisible.set(false)
                        isBillingMsgLayoutVisible.set(false)
                    }

                    BillingState.OTP -> {
                        isOtpLayoutVisible.set(true)
                        isBillingButtonVisible.set(false)
                        isBillingKmLayoutVisible.set(false)
                        isBillingWebviewVisible.set(false)
                        isBillingMsgLayoutVisible.set(false)
                    }

                    BillingState.SHOW_BILL -> {
                        isOtpLayoutVisible.set(false)
                        isBillingButtonVisible.set(true)
                        isBillingKmLayoutVisible.set(false)
                        isBillingWebviewVisible.set(true)
                        isBillingMsgLayoutVisible.set(false)
                    }

                    BillingState.SHOW_ERROR -> {
                        isOtpLayoutVisible.set(false)
                        isBillingButtonVisible.set(true)
                        isBillingKmLayoutVisible.set(false)
                        isBillingWebviewVisible.set(false)
                        isBillingMsgLayoutVisible.set(true)
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * Success gets the parsed body; failure gets a message string, which is empty for a response
     * without a body and may be null when it comes from a Throwable's message.
     */
    private val customerApprovalInfoSuccessResponseLivedata = MutableLiveData<CustomerApprovalInfoResponse>()
    private val customerApprovalInfoFailureResponseLivedata = MutableLiveData<String>()

    fun getCustomerApprovalInfoSuccessResponseLivedata(): MutableLiveData<CustomerApprovalInfoResponse> {
        return customerApprovalInfoSuccessResponseLivedata
    }

    fun getCustomerApprovalInfoFailureResponseLivedata(): MutableLiveData<String> {
        return customerApprovalInfoFailureResponseLivedata
    }

    private val customerApprovalOtpVerificationSuccessResponseLivedata = MutableLiveData<CustomerApprovalOtpVerificationResponse >()
    private val customerApprovalOtpVerificationFailureResponseLivedata = MutableLiveData<String>()

    fun getCustomerApprovalOtpVerificationSuccessResponseLivedata(): MutableLiveData<CustomerApprovalOtpVerificationResponse> {
        return customerApprovalOtpVerificationSuccessResponseLivedata
    }

    fun getCustomerApprovalOtpVerificationFailureResponseLivedata(): MutableLiveData<String> {
        return customerApprovalOtpVerificationFailureResponseLivedata
    }


    //Extra charges input fields
    val extraKm = ObservableField<String>()
    /**
     * Each field stays null until the view fills it; both the save and the approval request send
     * "0" for a null field.
     */
    val stateTax = ObservableField<String>()
    val nightAllowance = ObservableField<String>()
    val tollTax = ObservableField<String>()
    val parkingCharges = ObservableField<String>()


/**
 * Missing map keys print as "null" in the log line. One position is written as "***" instead of a
 * map value.
 */
fun getTripBilled(kmEntryMap: HashMap<String,String>){
    AppLogger.LOG.info("New Billing params " + kmEntryMap["action_no"] + " , "
            + kmEntryMap["msg"] + " , " + kmEntryMap["parking_total"] + " , "
            + kmEntryMap["toll_total"] + " , " + kmEntryMap["state_tax_total"]
            + " , " + kmEntryMap["driver_night_allowance_count"] + " , " + kmEntryMap["latitude"]
            + " , " + kmEntryMap["longitude"] + " , " + "***" + " , "
            + kmEntryMap["booking_id"] + " , " + kmEntryMap["mobile_no"] + " , "
            + kmEntryMap["play_store_email_id"] + " , " + kmEntryMap["dest"] + " , "
            + kmEntryMap["db_version"] + " , " + kmEntryMap["av"] + " , "
            + kmEntryMap["client_datetime"] + " , " + kmEntryMap["transmitted_bytes"] + " , "
            + kmEntryMap["udid"] + " , " + kmEntryMap["send"]+ ", "
            + kmEntryMap["total_distance_travelled"])

            // Launched in viewModelScope, so the request is cancelled when the ViewModel is
            // cleared. Thrown exceptions go to coroutineExceptionHanlder.
            viewModelScope.launch ( coroutineExceptionHanlder){
        // Retrofit's body() is null for a non-2xx response, and in that case nothing is posted, so
        // tripBillData observers see no update and no exception is reported.
        val kmEntryResponse= TripBillingRepo.getKmBilled(kmEntryMap).body()
        if (kmEntryResponse != null) {
            AppLogger.LOG.info("Km entry api response  " + kmEntryResponse + ", " + kmEntryResponse.statusCode)
            _tripBill.postValue(kmEntryResponse)
        }
    }

}



    //Post customer approval info
    fun postCustomerApprovalInfo(context: Context , bookingId : String){
        // The charges are saved in the order km, night allowance, state tax, toll and parking,
        // while the request below passes km, night allowance, parking, toll and state tax. Each
        // argument list has to follow its own callee's parameter order.
        BillingState.saveExtraChargesData(context , extraKm.get() ?: "0" , nightAllowance.get() ?: "0",
            stateTax.get() ?: "0" , tollTax.get() ?: "0" , parkingCharges.get() ?: "0")
        AppLogger.LOG.info("NewBillingActivity postCustomerApprovalInfo called ")
        // enqueue returns at once. The result arrives later through the callback, which on Android
        // Retrofit delivers on the main thread.
        TripBillingRepo.postCustomerApprovalInfo(context , extraKm.get() ?: "0" , nightAllowance.get() ?: "0",
            parkingCharges.get() ?: "0"  ,tollTax.get() ?: "0" , stateTax.get() ?: "0" , bookingId).enqueue(object :
            Callback<CustomerApprovalInfoResponse>{
            override fun onResponse(
                call: Call<CustomerApprovalInfoResponse>,
                response: Response<CustomerApprovalInfoResponse>
            ) {
                // This is posted for any HTTP status that carries a body. An empty body posts an
                // empty failure message. Only transport failures reach onFailure.
                val body = response.body()
                if (body != null) {
                    customerApprovalInfoSuccessResponseLivedata.postValue(body)
                } else {
                    customerApprovalInfoFailureResponseLivedata.postValue("")
                }
            }

            override fun onFailure(call: Call<CustomerApprovalInfoResponse>, t: Throwable) {
                AppLogger.LOG.info("NewBillingActivity postCustomerApprovalInfo Failed " + t + " " + call)
                // t.message can be null, so observers of the failure LiveData may receive null as
                // well as "".
                customerApprovalInfoFailureResponseLivedata.postValue(t.message)
            }
        })
}


    //Verify Customer Approval Otp
    fun verifyCustomerApprovalOtp(context : Context , bookingId : String , biilingOtp : String){
        // The OTP is sent along with the booking id. The outcome is reported only through the two
        // OTP verification LiveData.
        AppLogger.LOG.info("NewBillingActivity verifyCustomerApprovalOtp called")
        TripBillingRepo.getCustomerApprovalOtpVerify(context , bookingId , biilingOtp).enqueue(object : Callback<CustomerApprovalOtpVerificationResponse>{
            override fun onResponse(
                call: Call<CustomerApprovalOtpVerificationResponse>,
                response: Response<CustomerApprovalOtpVerificationResponse>
            ) {
                // Both a 2xx status and a non-null body are needed for success. Any other response
                // logs the body and error body, then posts an empty failure message.
                if(response.isSuccessful && response.body() != null){
                    AppLogger.LOG.info("NewBillingActivity verifyCustomerApprovalOtp isSuccessful " + response.body() )
                    customerApprovalOtpVerificationSuccessResponseLivedata.postValue(response.body()!!)
                }else{
                    AppLogger.LOG.info("NewBillingActivity verifyCustomerApprovalOtp isNotSuccessful " + response.body() )
                    AppLogger.LOG.info("NewBillingActivity verifyCustomerApprovalOtp isNotSuccessful error body " + response.errorBody() )
                    customerApprovalOtpVerificationFailureResponseLivedata.postValue("")
                }
            }

            override fun onFailure(call: Call<CustomerApprovalOtpVerificationResponse>, t: Throwable) {
                AppLogger.LOG.info("NewBillingActivity verifyCustomerApprovalOtp Failed " + t + " " + call)
                // As with the approval call, a transport failure posts the Throwable's message,
                // which may be null.
                customerApprovalOtpVerificationFailureResponseLivedata.postValue(t.message)
            }
        })
    }

}
