/*
 * Loads recent popup notifications from the Room database inside AsyncTask's background step, then
 * hands the list, or null on error, to the callback in onPostExecute.
 */
package com.lorbera.db

import android.content.Context
import android.os.AsyncTask
import android.util.Log

import com.lorbera.app.interfaces.OnFetchPopupNotification
import com.lorbera.db.room.notification_saver.NotificationDbClient
import com.lorbera.db.room.notification_saver.Notifications
import com.lorbera.utils.AppLogger

class FetchPopupNotification(context : Context, callback: OnFetchPopupNotification) : AsyncTask<Void, Void, List<Notifications>>() {

    private val mCtx : Context
    private val mCallBack : OnFetchPopupNotification

    init {
        // Only the application context is kept, so the task doesn't hold a shorter-lived context
        // passed in.
        this.mCtx = context.applicationContext
        this.mCallBack = callback
    }

    override fun doInBackground(vararg p0: Void?): List<Notifications>? {
        Log.d("TAG", "doInBackground running")
        return try {
            val valueList: MutableList<Int> = ArrayList()
            valueList.add(1)
            valueList.add(2)
            // Values 1 and 2 are passed as the filter list to the DAO query, which decides what
            // they match.
            val data = NotificationDbClient.getInstance(mCtx).notificationDatabase.notificationDAO()
                .getRecentPopUpNotification(valueList)
            data
        } catch (e : Exception){
            AppLogger.LOG.info("FetchPopupNotification catch block error : ${e.printStackTrace()}")
            // Null on any failure, which onPostExecute passes straight to the callback.
            null
        }
    }

    override fun onPostExecute(result: List<Notifications>?) {
        super.onPostExecute(result)
        mCallBack.onFetchPopupResult(result)
    }
}
