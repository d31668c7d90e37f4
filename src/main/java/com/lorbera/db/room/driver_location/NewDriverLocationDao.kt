package com.lorbera.db.room.driver_location

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface NewDriverLocationDao {
    /**
     * REPLACE overwrites the row with the same id, so inserting a row that was loaded earlier
     * updates it in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(newDriverLocation: NewDriverLocation)

    @Update
    fun update(newDriverLocation: NewDriverLocation)

@Delete
    fun delete(newDriverLocation: NewDriverLocation)

    @Query("SELECT * from driverlocation ORDER BY id DESC")
    fun getAllDriverLocation(): List<NewDriverLocation?>?


    @Query("SELECT * from driverlocation where booking_id = :bookingId ORDER BY clientTime")
    fun getDriverLocationByBookingId(bookingId: String?): List<NewDriverLocation>


    /**
     * batch_id is compared as a string; results come back with the highest id first.
     */
    @Query("SELECT * from driverlocation where booking_id = :bookingId and batch_id = :id ORDER BY id DESC")
    fun getDriverLocationListByBookingIdAndId(bookingId: String?, id:String?): List<NewDriverLocation?>?



}
