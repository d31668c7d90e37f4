/*
 * Lazily builds one Room database file named "NewDriverLocation" and caches its DAO in the
 * companion. The @Synchronized getter locks on the companion, so concurrent first calls still
 * build only one instance, and later calls return the cached DAO.
 */
package com.lorbera.db.room.driver_location

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [NewDriverLocation::class],
    version = 1,
    exportSchema = false
)
abstract class NewDriverLocationDatabase : RoomDatabase() {

    abstract fun newBookingDao(): NewDriverLocationDao

    companion object {
        private var db: NewDriverLocationDao? = null
        @Synchronized
        fun getNewBookigDAO(context: Context): NewDriverLocationDao {
            if (db == null) {
                db = Room.databaseBuilder(context, NewDriverLocationDatabase::class.java, "NewDriverLocation")
                    .build()
                    .newBookingDao()
            }
            return db!!
        }

    }


}
