/*
 * Marks one stored notification's popup as shown by passing the given id to setPopupShownTrue in
 * AsyncTask's background step.
 */
package com.lorbera.db

import android.content.Context
import android.os.AsyncTask

import com.lorbera.db.room.notification_saver.NotificationDbClient

class SetPopupNotificationAsSeen(context : Context, id: Int) : AsyncTask<Void, Void, Void>() {
    private val mCtx : Context
    private val _id: Int

    init {
        _id = id
        this.mCtx = context.applicationContext
    }
    override fun doInBackground(vararg p0: Void?): Void? {
        // do update in the background
        NotificationDbClient
            .getInstance(mCtx).notificationDatabase.notificationDAO()
            .setPopupShownTrue(_id)
        // No result is produced and onPostExecute isn't overridden, so nothing is reported back.
        return null
    }
}
