/*
 * Shows a paged list of business items fetched from the server and appends each page to a
 * BusinessItemAdapter as the user scrolls down. onCreate sets up the RecyclerView and a scroll
 * listener, then starts a GetNewBusiness task for page 1. Each task reads the shared page field,
 * and the loading flag keeps the listener from requesting another page while one is pending.
 * onPostExecute re-enables paging only when a page carried data, and reloadData restarts from page
 * 1 with an empty list.
 */
package com.lorbera.app.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbera.app.adapters.BusinessItemAdapter
import com.lorbera.driver.app.R
import com.lorbera.net.NewBusinessResponse
import com.lorbera.net.api.APIUtils
import com.lorbera.utils.ProgressAsyncTask
import com.lorbera.utils.Utils

class DCODashboardActivity : AppCompatActivity() {

    private var newBusinessRecyclerView: RecyclerView? = null
    private lateinit var adapter: BusinessItemAdapter
    lateinit var getNewBusiness: GetNewBusiness
    var page = 1
    /**
     * True means the scroll listener may request another page. It stays false after a failed
     * response or one without a list, so no further pages load on scroll.
     */
    private var loading = true
    private lateinit var layoutManager: LinearLayoutManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dcodashboard)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = "Get More Bookings"
        newBusinessRecyclerView = findViewById(R.id.newBusinessRecyclerView)
        adapter = BusinessItemAdapter(this)
        layoutManager = LinearLayoutManager(applicationContext)
        newBusinessRecyclerView!!.adapter = adapter
        newBusinessRecyclerView!!.layoutManager = layoutManager
        newBusinessRecyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) { //check for scroll down
                    val visibleItemCount: Int = layoutManager.childCount
                    val totalItemCount: Int = layoutManager.itemCount
                    val pastVisiblesItems: Int = layoutManager.findFirstVisibleItemPosition()
                    if (loading) {
                        // Reached the end of the list: load the next page
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Example: 5 visible rows starting at position 15 of 20 give 5 + 15 >=
                            // 20, so page 2 is requested. Clearing loading first stops later
                            // scroll events from requesting the same page again.
                            loading = false
                            page += 1
                            getNewBusiness = GetNewBusiness()
                            getNewBusiness.execute()
                        }
                    }
                }
            }
        })
        getNewBusiness = GetNewBusiness()
        getNewBusiness.execute()
    }

    override fun onSupportNavigateUp(): Boolean {
        // User has pressed Back key. So Finish the activity
        onBackPressed()
        return true
    }

    override fun onPause() {
        super.onPause()
        // Calls setCancel(true) on whichever task was started last; the call in onCreate ensures
        // this lateinit field is set by now.
        getNewBusiness.setCancel(true)
    }

    @SuppressLint("StaticFieldLeak")
    inner class GetNewBusiness : ProgressAsyncTask() {
        private var response: NewBusinessResponse? = null
        override fun getActivity(): Activity {
            return this@DCODashboardActivity
        }

        /**
         * Runs off the main thread and reads page at that moment; returns 101 when the response
         * status is true and 1 otherwise, which is the code onPostExecute checks.
         */
        override fun doInBackground(vararg params: String?): Int? {
            response = APIUtils.getNewBusiness(getContext(), page)
            if (response!!.status!!)
                return 101
            return 1
        }

        override fun onPostExecute(result: Int?) {
            super.onPostExecute(result)
            if (result == null || result != 101) {
                Toast.makeText(applicationContext, getString(R.string.error), Toast.LENGTH_SHORT)
                    .show()
                return
            }
            // Only a response with a non-null broadcastDetails list re-enables paging; null
            // entries are dropped before appending.
            response?.let {
                it.resultset?.let { data ->
                        data.broadcastDetails?.let { list ->
                            adapter.addData(list.filterNotNull())
                            loading = true
                        }
                    }
            }
            // Checked after appending, so the prompt appears only when no page so far has produced
            // an item; its OK button closes the activity.
            if (adapter.itemCount == 0) {
                Utils.showNonCancelablePrompt(
                    this@DCODashboardActivity,
                    "Message",
                    "No New Business",
                    { dialog, _ ->
                        dialog.dismiss()
                        this@DCODashboardActivity.finish()
                    },
                    "OK"
                )
            }
        }
    }

    // Clears the list and loads the first page again
    fun reloadData() {
        // Reset before the task starts, because doInBackground reads this field when it runs.
        page = 1
        adapter.data = mutableListOf()
        getNewBusiness = GetNewBusiness()
        getNewBusiness.execute()
    }
}
