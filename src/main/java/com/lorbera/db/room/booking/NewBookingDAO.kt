/*
 * Room DAO for NewBooking rows: insert-or-replace, update and delete by entity, plus queries for
 * all rows and for one row by bookingId.
 */
package com.lorbera.db.room.booking

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface NewBookingDAO {
    /**
     * REPLACE removes any row with the same primary key before inserting.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(newBooking: NewBooking)

    @Update
    fun update(newBooking: NewBooking)

    @Delete
    fun delete(newBooking: NewBooking)


    /**
     * Returns every booking.
     */
    @Query("SELECT * FROM NewBooking")
    fun getUserMode(): List<NewBooking>?

    @Query("SELECT * FROM NewBooking WHERE bookingId=:id")
    fun getBookingById(id: String?): NewBooking?




}
