/*
 * Lists broadcast booking offers in a RecyclerView and lets the driver accept one. Assigning data
 * runs DiffCallback against the current list and dispatches only the resulting changes, while
 * addData appends in place and redraws every row. Each row fills its text fields from a
 * BroadcastDetailsItem. Unless the item has already been responded to, the row shows an accept
 * button whose click calls APIUtils.acceptBooking on the IO dispatcher. A successful reply shows a
 * non-cancelable prompt on the main thread, and dismissing it asks a DCODashboardActivity host to
 * reload its data.
 */
package com.lorbera.app.adapters

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lorbera.app.activities.DCODashboardActivity
import com.lorbera.driver.app.R
import com.lorbera.net.BroadcastDetailsItem
import com.lorbera.net.api.APIUtils
import com.lorbera.utils.Utils

import kotlinx.android.extensions.LayoutContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BusinessItemAdapter(val activity: Activity) :

    RecyclerView.Adapter<BusinessItemAdapter.Viewholder>() {
    var data: MutableList<BroadcastDetailsItem> = mutableListOf()
        set(newList) {
            // The diff is built while field still refers to the old list; assigning first would
            // compare the new list with itself and dispatch no changes.
            val diffCallBack = DiffCallback(field, newList)
            val diff: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallBack)
            diff.dispatchUpdatesTo(this)
            field = newList
        }

    /**
     * Appends to the same list object that data holds, so no diff runs; notifyDataSetChanged
     * rebinds every row, e.g. adding 2 items to 5 redraws all 7.
     */
    fun addData(items: List<BroadcastDetailsItem>) {
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        return Viewholder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_business_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * Inner so that the click handler can reach the adapter's activity for the prompt and the
     * reload.
     */
    inner class Viewholder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: BroadcastDetailsItem) {
            containerView.run {
                with(this) {
                    // Views are looked up again on every bind, and the !! means a layout missing
                    // any of these ids throws here rather than leaving a field blank.
                    val bookingIdBody = findViewById<TextView>(R.id.bookingIdBody)!!
                    val amountBody = findViewById<TextView>(R.id.amountBody)!!
                    val carTypeBody = findViewById<TextView>(R.id.carTypeBody)!!
                    val bookingTypeBody = findViewById<TextView>(R.id.bookingTypeBody)!!
                    val tripTypeBody = findViewById<TextView>(R.id.tripTypeBody)!!
                    val cashToCollectBody = findViewById<TextView>(R.id.cashToCollectBody)!!
                    val tripItineraryBody = findViewById<TextView>(R.id.tripItineraryBody)!!
                    val startDateBody = findViewById<TextView>(R.id.startDateBody)!!
                    val startTimeBody = findViewById<TextView>(R.id.startTimeBody)!!
                    val addressBody = findViewById<TextView>(R.id.addressBody)!!
                    val windowsEndTimeBody = findViewById<TextView>(R.id.windowsEndTimeBody)!!
                    val acceptBookingButton = findViewById<Button>(R.id.acceptBookingButton)!!
                    val vendorCost = findViewById<TextView>(R.id.vendorCostBody)!!
                    val bookingId = item.bookingId
                    // Only the booking ID gets a label prefix; bookingId 4512 shows as "Booking
                    // ID: 4512", and a null one shows "Booking ID: null".
                    bookingIdBody.text = "Booking ID: $bookingId"
                    amountBody.text = item.grossAmount
                    carTypeBody.text = item.carType
                    tripTypeBody.text = item.tripType
                    cashToCollectBody.text = item.cashtocollect
                    tripItineraryBody.text = item.itinerary
                    startDateBody.text = item.startDate
                    startTimeBody.text = item.startTime
                    addressBody.text = item.pickLoc
                    windowsEndTimeBody.text = item.windowEndTime
                    bookingTypeBody.text = item.bookingType
                    vendorCost.text = item.vendor_cost

                    // The match on "YES" ignores case; a null or any other value shows the accept
                    // button and hides the already-responded text.
                    if (item.hasResponded != null && item.hasResponded.equals("YES", true)) {
                        acceptBookingButton.visibility = View.GONE
                        val alreadyText = findViewById<AppCompatTextView>(R.id.alreadyResponded)!!
                        alreadyText.visibility = View.VISIBLE
                    } else {
                        acceptBookingButton.visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.alreadyResponded)!!.visibility = View.GONE
                    }
                    // Accept the booking off the main thread, then confirm it on the main thread
                    acceptBookingButton.setOnClickListener {
                        // The coroutine is not tied to the row or the activity, so it runs to
                        // completion even if the row is recycled meanwhile, using the item
                        // captured when the button was clicked. If broadcastId or bookingId is
                        // null, the !! throws inside the coroutine.
                        GlobalScope.launch {
                            val response = withContext(Dispatchers.IO) {
                                APIUtils.acceptBooking(
                                    this@run.context,
                                    item.broadcastId!!,
                                    item.bookingId!!
                                )
                            }
                            // A null response, or a status of false, ends the click with nothing
                            // shown; status itself must not be null.
                            response?.let {
                                if (it.status!!) {
                                    // The prompt touches views, so it is shown on the main
                                    // dispatcher rather than on the background thread the
                                    // coroutine runs on.
                                    withContext(Dispatchers.Main) {
                                        Utils.showNonCancelablePrompt(
                                            activity,
                                            "Message",
                                            it.message,
                                            DialogInterface.OnClickListener { dialogInterface, i ->
                                                dialogInterface.dismiss()
                                                // Only a DCODashboardActivity host is told to
                                                // reload; with any other activity, the prompt simply
                                                // closes.
                                                if (activity is DCODashboardActivity) {
                                                    (activity as DCODashboardActivity).reloadData()
                                                }
                                            },
                                            "OK"
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
