/*
 * Shows the booking history for the phone number stored in preferences as a list, or an error
 * panel when the data can't be shown. onCreate looks up the toolbar, list, progress and error
 * views, shows the progress bar, then asks BookingHistoryViewModel for the history with that
 * number and the saved token. Two observed LiveData streams drive the screen: historyData either
 * fills the adapter or shows the server's status text with an asset image, while
 * bookingHistoryException shows a fixed network message. Both observers hide the progress bar, so
 * every view must be found before either can fire.
 */
package com.dorleren.ui.activities

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.lorbera.driver.app.R
import com.lorbera.model.business.Booking
import com.lorbera.utils.AppConstants
import com.lorbera.utils.AppLogger
import com.lorbera.utils.PreferencesUtil
import com.dorleren.adapter.BookingHistoryAdapter
import com.dorleren.ui.viewmodel.BookingHistoryViewModel

class BookingHistoryActivity : AppCompatActivity() {

    var toolbar: Toolbar? = null
    var toolbarTxt: TextView? = null
    var progressBar: ProgressBar? = null
    var recyclerView: RecyclerView? = null
    var errorLayout: LinearLayout? = null

    private lateinit var bookingHistoryAdapert: BookingHistoryAdapter
    private lateinit var bookingHistoryViewModel: BookingHistoryViewModel

    var session: Booking? = null
    var errorText: TextView? = null
    var errorImage: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_history)
        // The provider scoped to this activity hands back the same view model across configuration
        // changes.
        bookingHistoryViewModel = ViewModelProvider(this).get(BookingHistoryViewModel::class.java)
        // Runs after setContentView because its view lookups need the inflated layout.
        setToolbar()
        progressBar = findViewById(R.id.history_act_progresbar)

        bookingHistoryAdapert = BookingHistoryAdapter()


        recyclerView = findViewById(R.id.history_act_recyclerview)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty, and rows arrive later through submitList.
        recyclerView?.adapter = bookingHistoryAdapert

        errorLayout = findViewById(R.id.history_act_error_layout)
        errorImage = findViewById<ImageView>(R.id.history_act_error_img)
        errorText = findViewById(R.id.history_act_error_msg)
        progressBar!!.visibility = View.VISIBLE

        val mobileNumber = PreferencesUtil.getString(applicationContext, "phoneNumberKey", "")
        val token = AppConstants.getToken(this)?.token;
        // The token itself is not logged, only whether one is present
        AppLogger.LOG.info("CHECK Mobile and Token Data ${mobileNumber} : ${token != null}")
        // The request starts before the observers are registered, which works because LiveData
        // hands its latest value to an observer once it becomes active.
        bookingHistoryViewModel.getBookingHistoryData("34",mobileNumber,token)
        bookingHistoryViewModel.historyData.observe(this, { response ->
            progressBar!!.visibility = View.GONE

            // Both 200 and 101 count as success, and any other code shows the error panel with
            // statusDetails.
            if (response.statusCode == 200 || response.statusCode == 101) {
                bookingHistoryAdapert.submitList(response.rows)
            }else{
                errorLayout?.visibility = View.VISIBLE
                errorText?.setText(response.statusDetails)
                // Glide loads the empty-page image from the app's assets through this file URI.
                val imageUri: Uri = Uri.parse("file:///android_asset/images/empty_page.png")

                val request: RequestBuilder<Drawable> = Glide.with(this).load(imageUri)
                request.into(errorImage!!)
            }

        })

        // On failure only the text is set here, so the error image keeps whatever it had.
        bookingHistoryViewModel.bookingHistoryException.observe(this, { error ->
            errorLayout?.visibility = View.VISIBLE
            errorText?.setText(getString(R.string.network_unreachable))
            progressBar!!.visibility = View.GONE
            AppLogger.LOG.info("Booking History data failed ${error.message}")
        })

    }

    private fun setToolbar() {
        toolbar = findViewById(R.id.history_act_toolbar)
        // The title is blanked so only toolbarTxt shows a heading.
        toolbar!!.title = ""
        setSupportActionBar(toolbar)
        toolbar!!.setBackgroundColor(resources.getColor(R.color.lorbera_blue))
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbarTxt = findViewById(R.id.toolbar_text)
        toolbarTxt!!.setText(getString(R.string.booking_history))
        // The up arrow acts the same as the back button.
        toolbar!!.setNavigationOnClickListener { onBackPressed() }
    }
}
