package com.lorbera.db.room.driver_location

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface NewDriverLocationDao {
    /**
     * ABORT throws when a row with the same id exists; use update for a row loaded earlier.
     */
    @Insert
    fun insert(newDriverLocation: NewDriverLocation)

    @Update
    fun update(newDriverLocation: NewDriverLocation)

@Delete
    fun delete(newDriverLocation: NewDriverLocation)

    @Query("SELECT * FROM NewDriverLocation")
    fun getAllDriverLocation(): List<NewDriverLocation?>?


    @Query("SELECT * FROM NewDriverLocation WHERE bookingId =:bookingId")
    fun getDriverLocationByBookingId(bookingId: String?): List<NewDriverLocation>


    /**
     * Looks a row up by booking and row id.
     */
    @Query("SELECT * FROM NewDriverLocation WHERE bookingId=:bookingId AND id=:id")
    fun getDriverLocationListByBookingIdAndId(bookingId: String?, id:String?): List<NewDriverLocation?>?



}
