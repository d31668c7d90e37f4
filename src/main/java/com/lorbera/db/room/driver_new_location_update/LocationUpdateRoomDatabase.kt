/*
 * Builds the Room database that holds location rows and hands out one shared DAO for it. The
 * companion caches the DAO after the first successful build. Every later call returns that same
 * instance, whatever context is passed.
 */
package com.lorbera.db.room.driver_new_location_update

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [LocationUpdateRoomModel::class], version = 1, exportSchema = false)
abstract class LocationUpdateRoomDatabase : RoomDatabase() {
    abstract fun locationUpdateDao(): LocationUpdateDao

    companion object {

        // DAO of the lazily built database, shared across calls
        private var db: LocationUpdateDao? = null

        /**
         * Synchronized so two threads making the first call at once cannot each build a database.
         */
        @Synchronized
        fun getLocationUpdateDao(context: Context): LocationUpdateDao {
            try {
                if (db == null) {
                    db = Room.databaseBuilder(
                        context,
                        LocationUpdateRoomDatabase::class.java,
                        "LocationUpdateRoomDatabase"
                    ).build().locationUpdateDao()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            // If the build threw, db is still null and the !! throws a NullPointerException to the
            // caller.
            return db!!
        }
    }
}
