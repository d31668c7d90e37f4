/*
 * Room access to stored location rows: callers add rows one at a time, then read all of them back
 * and remove them singly or all at once.
 */
package com.lorbera.db.room.driver_new_location_update

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LocationUpdateDao {

    /**
     * REPLACE overwrites any row with the same clientDatetime key, so two fixes stamped with the
     * same time string keep only the later one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(locationUpdateRoomModel: LocationUpdateRoomModel): Long

    @Query("Select * from LocationUpdateRoomModel")
    fun getAllLocationUpdate(): List<LocationUpdateRoomModel>

    @Delete
    fun delete(locationUpdateRoomModel: LocationUpdateRoomModel)

    @Query("DELETE FROM LocationUpdateRoomModel")
    fun deleteAll()
}
