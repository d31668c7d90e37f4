/*
 * Binds a list of booking history rows to inflated item views and, on a button press, opens a bill
 * page for a row. When a new list is submitted, the ListAdapter's diff callback decides which rows
 * changed. onCreateViewHolder inflates the item layout and stores the parent's context in the
 * shared context field, and onBindViewHolder then looks up each child view and fills or hides it
 * from the row. The click listener built in each bind reads that context field, so it depends on
 * onCreateViewHolder having run first, which always happens because a holder is created before it
 * can be bound.
 */
package com.dorleren.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lorbera.app.activities.WebViewScreenActivity
import com.lorbera.driver.app.R
import com.lorbera.driverapp.models.responses.BookingHistoryRow

/**
 * Rows come from the list handed to the ListAdapter and are read back with getItem; the diff
 * callback below is passed to the ListAdapter constructor.
 */
class BookingHistoryAdapter :
    ListAdapter<BookingHistoryRow, BookingHistoryAdapter.BookingHistoryViewHolder>(object :
        DiffUtil.ItemCallback<BookingHistoryRow>() {
        /**
         * Two rows count as the same item only when they are equal by ==, so a row that is not
         * equal to its old version is treated as one item removed and another inserted.
         */
        override fun areItemsTheSame(
            oldItem: BookingHistoryRow,
            newItem: BookingHistoryRow
        ): Boolean {
            return oldItem == newItem
        }

        /**
         * This is only asked for pairs that already passed areItemsTheSame, and it compares the
         * toString() text of the two rows, so their contents match when the string forms are
         * identical.
         */
        override fun areContentsTheSame(
            oldItem: BookingHistoryRow,
            newItem: BookingHistoryRow
        ): Boolean {
            return oldItem.toString() == newItem.toString()
        }

    }) {
    // This is null until the first onCreateViewHolder call. After that it holds the context of the
    // most recent parent and is shared by every bound holder's click listener.
    var context: Context? = null

    // The holder keeps no view references, so onBindViewHolder looks up every child view again on
    // each bind.
    inner class BookingHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingHistoryViewHolder {
        /**
         * The context is stored here because the bill button listener, built later in
         * onBindViewHolder, needs a context to create and start its Intent.
         */
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.booking_history_item, parent, false)
        return BookingHistoryViewHolder(view)
    }

    // Each conditional view gets its visibility set on both branches of its check, so nothing
    // shown for a row bound earlier into this holder is left behind.
    override fun onBindViewHolder(holder: BookingHistoryViewHolder, position: Int) {
        val currentItem = getItem(position)
        val bookingIdTextView = holder.itemView.findViewById<TextView>(R.id.booking_history_item_tv_bookingID)
        val itineryTextView = holder.itemView.findViewById<TextView>(R.id.booking_history_item_tv_itinery)
        val startTripDate = holder.itemView.findViewById<TextView>(R.id.booking_history_item_tv_strttrip_date)
        val feedbackLayout = holder.itemView.findViewById<LinearLayout>(R.id.booking_history_item_layout_customer_feedback)
        val customerFeedback = holder.itemView.findViewById<TextView>(R.id.booking_history_item_tv_cust_feedback)
        val tripType = holder.itemView.findViewById<TextView>(R.id.booking_history_item_tv_trip_type)
        val ratingbar = holder.itemView.findViewById<RatingBar>(R.id.booking_history_item_ratingbar)
        val ratingLayout = holder.itemView.findViewById<RelativeLayout>(R.id.booking_history_item_layout_rating)
        val tableRowExtras1 = holder.itemView.findViewById<TableRow>(R.id.table_row_extras_1)
        val tvExtrasTitle1 = holder.itemView.findViewById<TextView>(R.id.tv_extras_title_1)
        val tvExtrasValue1 = holder.itemView.findViewById<TextView>(R.id.tv_extras_value_1)

        val tableRowExtras2 = holder.itemView.findViewById<TableRow>(R.id.table_row_extras_2)
        val tvExtrasTitle2 = holder.itemView.findViewById<TextView>(R.id.tv_extras_title_2)
        val tvExtrasValue2 = holder.itemView.findViewById<TextView>(R.id.tv_extras_value_2)

        val tableRowExtras3 = holder.itemView.findViewById<TableRow>(R.id.table_row_extras_3)
        val tvExtrasTitle3 = holder.itemView.findViewById<TextView>(R.id.tv_extras_title_3)
        val tvExtrasValue3 = holder.itemView.findViewById<TextView>(R.id.tv_extras_value_3)

        val tableRowExtras4 = holder.itemView.findViewById<TableRow>(R.id.table_row_extras_4)
        val tvExtrasTitle4 = holder.itemView.findViewById<TextView>(R.id.tv_extras_title_4)
        val tvExtrasValue4 = holder.itemView.findViewById<TextView>(R.id.tv_extras_value_4)

        val tableRowExtras5 = holder.itemView.findViewById<TableRow>(R.id.table_row_extras_5)
        val tvExtrasTitle5 = holder.itemView.findViewById<TextView>(R.id.tv_extras_title_5)
        val tvExtrasValue5 = holder.itemView.findViewById<TextView>(R.id.tv_extras_value_5)

        val tableRowExtras6 = holder.itemView.findViewById<TableRow>(R.id.table_row_extras_6)
        val tvExtrasTitle6 = holder.itemView.findViewById<TextView>(R.id.tv_extras_title_6)
        val tvExtrasValue6 = holder.itemView.findViewById<TextView>(R.id.tv_extras_value_6)

        val tableRowExtras7 = holder.itemView.findViewById<TableRow>(R.id.table_row_extras_7)
        val tvExtrasTitle7 = holder.itemView.findViewById<TextView>(R.id.tv_extras_title_7)
        val tvExtrasValue7 = holder.itemView.findViewById<TextView>(R.id.tv_extras_value_7)

        val tableRowExtras8 = holder.itemView.findViewById<TableRow>(R.id.table_row_extras_8)
        val tvExtrasTitle8 = holder.itemView.findViewById<TextView>(R.id.tv_extras_title_8)
        val tvExtrasValue8 = holder.itemView.findViewById<TextView>(R.id.tv_extras_value_8)

        val tableRowExtras9 = holder.itemView.findViewById<TableRow>(R.id.table_row_extras_9)
        val tvExtrasTitle9 = holder.itemView.findViewById<TextView>(R.id.tv_extras_title_9)
        val tvExtrasValue9 = holder.itemView.findViewById<TextView>(R.id.tv_extras_value_9)

        val tableRowExtras10 = holder.itemView.findViewById<TableRow>(R.id.table_row_extras_10)
        val tvExtrasTitle10 = holder.itemView.findViewById<TextView>(R.id.tv_extras_title_10)
        val tvExtrasValue10 = holder.itemView.findViewById<TextView>(R.id.tv_extras_value_10)

        val btnBillingRedirection = holder.itemView.findViewById<Button>(R.id.booking_history_item_btn_view_bill)
        // Replace the "&rarr;" substring with " to "
        val updatedItinerary = currentItem.itinerary.replace("&rarr;", " to ")


        // The booking id, trip start date and trip type are set on every bind without any check,
        // so they are never hidden.
        bookingIdTextView.setText(currentItem.bookingId)
        // For example, "A &rarr; B" becomes "A  to  B", with doubled spaces, because the entity's
        // own spaces are kept.
        itineryTextView.setText(updatedItinerary)
        startTripDate.setText(currentItem.tripStartDate)
        tripType.setText(currentItem.tripType)

        // The button is hidden only for a null or empty billing URL. For example, "" gives GONE,
        // while a URL made only of spaces still shows the button.
        if (currentItem.billing_url==null || currentItem.billing_url==""){
            btnBillingRedirection.visibility= View.GONE
        }else{
            btnBillingRedirection.visibility= View.VISIBLE
        }

        // Only null hides the feedback block, so an empty comment still shows the block with blank
        // text.
        if (currentItem.feedbackCustomerComment != null){
            feedbackLayout.visibility = View.VISIBLE
            customerFeedback.setText(currentItem.feedbackCustomerComment)
        }else{
            feedbackLayout.visibility = View.GONE
        }
        if (currentItem.overallScore!=null){
            ratingLayout.visibility = View.VISIBLE
            // The score is converted with toFloat to set the rating bar. A null score hides the
            // whole rating layout rather than showing zero stars.
            ratingbar.rating = currentItem.overallScore!!.toFloat()
        }else{
            ratingLayout.visibility = View.GONE
        }


        // An extras row is shown only when its value is non-empty; its title is shown as given,
        // even if null. Otherwise the row is set back to GONE, so a rebound holder does not keep
        // the row from an earlier bind. The same rule applies to rows 2 to 10.
        if (!currentItem.extra_value_1.isNullOrEmpty()){
            tableRowExtras1.visibility = View.VISIBLE
            tvExtrasTitle1.text = currentItem.extra_title_1
            tvExtrasValue1.text = currentItem.extra_value_1
        }else{
            tableRowExtras1.visibility = View.GONE
        }

        if (!currentItem.extra_value_2.isNullOrEmpty()){
            tableRowExtras2.visibility = View.VISIBLE
            tvExtrasTitle2.text = currentItem.extra_title_2
            tvExtrasValue2.text = currentItem.extra_value_2
        }else{
            tableRowExtras2.visibility = View.GONE
        }

        if (!currentItem.extra_value_3.isNullOrEmpty()){
            tableRowExtras3.visibility = View.VISIBLE
            tvExtrasTitle3.text = currentItem.extra_title_3
            tvExtrasValue3.text = currentItem.extra_value_3
        }else{
            tableRowExtras3.visibility = View.GONE
        }

        if (!currentItem.extra_value_4.isNullOrEmpty()){
            tableRowExtras4.visibility = View.VISIBLE
            tvExtrasTitle4.text = currentItem.extra_title_4
            tvExtrasValue4.text = currentItem.extra_value_4
        }else{
            tableRowExtras4.visibility = View.GONE
        }

        if (!currentItem.extra_value_5.isNullOrEmpty()){
            tableRowExtras5.visibility = View.VISIBLE
            tvExtrasTitle5.text = currentItem.extra_title_5
            tvExtrasValue5.text = currentItem.extra_value_5
        }else{
            tableRowExtras5.visibility = View.GONE
        }

        if (!currentItem.extra_value_6.isNullOrEmpty()){
            tableRowExtras6.visibility = View.VISIBLE
            tvExtrasTitle6.text = currentItem.extra_title_6
            tvExtrasValue6.text = currentItem.extra_value_6
        }else{
            tableRowExtras6.visibility = View.GONE
        }

        if (!currentItem.extra_value_7.isNullOrEmpty()){
            tableRowExtras7.visibility = View.VISIBLE
            tvExtrasTitle7.text = currentItem.extra_title_7
            tvExtrasValue7.text = currentItem.extra_value_7
        }else{
            tableRowExtras7.visibility = View.GONE
        }

        if (!currentItem.extra_value_8.isNullOrEmpty()){
            tableRowExtras8.visibility = View.VISIBLE
            tvExtrasTitle8.text = currentItem.extra_title_8
            tvExtrasValue8.text = currentItem.extra_value_8
        }else{
            tableRowExtras8.visibility = View.GONE
        }

        if (!currentItem.extra_value_9.isNullOrEmpty()){
            tableRowExtras9.visibility = View.VISIBLE
            tvExtrasTitle9.text = currentItem.extra_title_9
            tvExtrasValue9.text = currentItem.extra_value_9
        }else{
            tableRowExtras9.visibility = View.GONE
        }

        if (!currentItem.extra_value_10.isNullOrEmpty()){
            tableRowExtras10.visibility = View.VISIBLE
            tvExtrasTitle10.text = currentItem.extra_title_10
            tvExtrasValue10.text = currentItem.extra_value_10
        }else{
            tableRowExtras10.visibility = View.GONE
        }

        // Each bind sets a new listener that replaces the holder's earlier one and captures this
        // bind's currentItem, so a reused holder opens the bill of the row it now shows. The
        // listener is attached even when the button is GONE.
        btnBillingRedirection.setOnClickListener {
            val intent = Intent(context, WebViewScreenActivity::class.java)
            // The extras carry the billing URL and the booking id under these string keys, and
            // whatever receives the Intent must use the same keys to read them.
            intent.putExtra("SHOW_BILL_VIEW", currentItem.billing_url)
            intent.putExtra("BOOKING_ID", currentItem.bookingId)
            // context is set by this point, because this holder was made by onCreateViewHolder
            // before it could be bound and clicked.
            context!!.startActivity(intent)
        }


    }
    // The item id is just the adapter position, so position 3 gets id 3. An id therefore follows
    // the slot in the list, not the booking shown in it.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Each position is its own view type, so RecyclerView only reuses a holder for the same
    // position and calls onCreateViewHolder once for each new position shown. For example, the
    // holders for positions 0 and 5 are never swapped.
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
