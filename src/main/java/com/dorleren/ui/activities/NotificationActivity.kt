/*
 * Shows the notifications saved in the local notification database as a list, or an empty-state
 * view when there are none. Each onStart reloads them on a background AsyncTask, whose
 * onPostExecute toggles no_view and builds the adapter on the main thread. The adapter reports
 * deletions through OnDeleteNotification with the remaining list, which rebuilds the list and
 * rechecks the empty state. onCreate must bind no_view and recyclerView first, because the later
 * steps dereference them with !!.
 */
package com.dorleren.ui.activities

import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorbera.app.interfaces.OnDeleteNotification
import com.lorbera.db.room.notification_saver.NotificationDbClient
import com.lorbera.db.room.notification_saver.Notifications
import com.lorbera.driver.app.R
import com.lorbera.utils.AppLogger
import com.dorleren.adapter.NotificationListAdapter

class NotificationActivity : AppCompatActivity(), OnDeleteNotification{
    var toolbar: Toolbar? = null
    var adapter: NotificationListAdapter? = null
    var recyclerView: RecyclerView? = null
    var no_view: RelativeLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        setToolbar()
        no_view=findViewById(R.id.notification_activity_no_view)
        recyclerView=findViewById(R.id.notification_activity_recyclerview)
    }

    override fun onStart() {
        super.onStart()
        // Loading in onStart rather than onCreate refreshes the list each time the screen becomes
        // visible again, such as after returning from another activity.
        GetSavedNotification().execute()
    }

    private fun setToolbar() {
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        supportActionBar!!.title="";
        (findViewById<View>(R.id.toolbar_text) as TextView).setText(R.string.notification);
        toolbar!!.setBackgroundColor(resources.getColor(R.color.lorbera_blue));
        supportActionBar!!.setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow behaves like the back key.
        toolbar!!.setNavigationOnClickListener { onBackPressed() }
    }

    private inner class GetSavedNotification : AsyncTask<Void, Void, List<Notifications>?>() {
        override fun doInBackground( vararg params: Void?): List<Notifications>? {
            try {
                return NotificationDbClient.getInstance(applicationContext).notificationDatabase.notificationDAO()
                    .allNotifications
            } catch (e: Exception) {
                // A failed query is logged and turned into null, which onPostExecute treats the
                // same as an empty list.
                AppLogger.LOG.info("Error @ GetSavedNotification doInBackground : " + e.message)
            }
            return null
        }


        override fun onPostExecute(notifications_list: List<Notifications>?) {
            super.onPostExecute(notifications_list)
            if (notifications_list != null) {

                if(notifications_list.isNotEmpty() ) {
                    no_view!!.visibility = View.GONE
                    populateList(notifications_list)
                }
                else
                {
                    no_view!!.visibility = View.VISIBLE
                }
            }
            else
            {
                no_view!!.visibility = View.VISIBLE
            }
        }
    }

    private fun populateList(data: List<Notifications>) {
        // A new adapter is created on every call instead of updating the old one, so the data
        // passed in fully replaces what was shown.
        adapter= NotificationListAdapter(this,data,this,this)
        val manager = LinearLayoutManager(this)
        // Reversing the layout and stacking from the end shows the last element of the list first,
        // at the top.
        manager.reverseLayout= true;
        manager.stackFromEnd =true;
        recyclerView!!.layoutManager = manager
        recyclerView!!.adapter = adapter
        adapter!!.notifyDataSetChanged();
    }

    override fun onNotificationDeleted(data: List<Notifications>) {
        // The adapter supplies the list left after a deletion. The list is rebuilt from it, and
        // the empty view appears once nothing remains.
        populateList(data);
        activityView(data);
    }

    private fun activityView(notifications_list: List<Notifications>?) {
        if (notifications_list != null) {

            if(notifications_list.isNotEmpty() ) {
                no_view!!.visibility = View.GONE

            }
            else
            {
                no_view!!.visibility = View.VISIBLE
            }
        }
        else
        {
            no_view!!.visibility = View.VISIBLE
        }
    }
}
