/*
 * Reads and writes the stored user mode off the main thread, using AsyncTask subclasses backed by
 * the Room client singleton. Each public call starts its task at once. The task does its database
 * work in doInBackground and passes the resulting list to the listener's onModeFetch, or null if
 * an exception was logged. The write path inserts the mode, trims the table and then reads it
 * again, so the callback sees the stored state after the write.
 */
package com.dorleren.data

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import com.lorbera.db.room.user_mode_data.UserMode
import com.lorbera.db.room.user_mode_data.UserModeDbClient
import com.dorleren.listners.OnFetchModeListner

class UserModeRepo {
    fun getModeData(context: Context, callback: OnFetchModeListner) {
        ModeData(context, callback).execute()
    }

    fun setModeData(context: Context, callback: OnFetchModeListner, mode: UserMode) {
        InsertModeData(context, callback, mode).execute()
    }

    private class ModeData(
        var context: Context,
        var callback: OnFetchModeListner
    ) :
        AsyncTask<Void?, Void?, List<UserMode>?>() {
        /**
         * Any exception from the DAO is logged and turned into a null result, so the worker thread
         * does not crash.
         */
        protected override fun doInBackground(vararg voids: Void?): List<UserMode>? {
            try {
                return UserModeDbClient.getInstance(context).getUserModeDatabase()
                    .userModeDAO().getUserMode()
            } catch (e: Exception) {
                Log.d("TAG", "CHECK LIST SIZE ERROR 1: " + e.message)
            }
            return null
        }

        protected override fun onPostExecute(userModes: List<UserMode>?) {
            // Runs on the main thread, so the listener may update views; it gets null when the
            // query failed.
            callback.onModeFetch(userModes)
        }
    }

    private class InsertModeData(
        var context: Context,
        var callback: OnFetchModeListner,
        var mode: UserMode
    ) :
        AsyncTask<Void?, Void?, List<UserMode>?>() {
        protected override fun doInBackground(vararg voids: Void?): List<UserMode>? {
            try {
                val instance = UserModeDbClient.getInstance(context)

                // These calls are not in one transaction, so a failure after the insert still
                // leaves the row stored while the callback gets null.
                instance.getUserModeDatabase().userModeDAO().insert(mode)

                // delete single data from database if more than one exists
                instance.getUserModeDatabase().userModeDAO().keepSingleModeData()

                // return all entries
                return instance.getUserModeDatabase().userModeDAO().getUserMode()
            } catch (e: Exception) {
                Log.d("TAG", "CHECK LIST SIZE ERROR 2: " + e.message)
            }
            return null
        }

        protected override fun onPostExecute(userModes: List<UserMode>?) {
            callback.onModeFetch(userModes)
        }
    }
}
