/*
 * Defines the stored form of one location fix, keyed by its client timestamp string. Its helpers
 * convert it to and from LocationRow, always passing latitude, longitude and timestamp in that
 * order.
 */
package com.lorbera.db.room.driver_new_location_update

import android.location.Location
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorbera.driverapp.models.entities.LocationRow

/**
 * The table name defaults to the class name, which the DAO queries use; one row exists per
 * timestamp string.
 */
@Entity
data class LocationUpdateRoomModel(
    val latitude: Double,
    val longitude: Double,
    @PrimaryKey
    val clientDatetime: String
)
{
    companion object {
        fun getLocationRow(locationUpdateRoomModel: LocationUpdateRoomModel) :LocationRow {
            return LocationRow(
                locationUpdateRoomModel.latitude,
                locationUpdateRoomModel.longitude,
                locationUpdateRoomModel.clientDatetime
            )
        }
        fun getLocationRoomModel(locationRow: LocationRow) :LocationUpdateRoomModel {
            return LocationUpdateRoomModel(
                locationRow.latitude,
                locationRow.longitude,
                locationRow.clientDatetime
            )
        }
        /**
         * A null location still yields a row: (null, t) gives latitude 0.0 and longitude 0.0 with
         * time t.
         */
        fun getLocationRoomModel(location:Location?,time:String) :LocationUpdateRoomModel {
            return LocationUpdateRoomModel(
                location?.latitude ?:0.0,
                location?.longitude ?:0.0,
                time
            )
        }
    }
}
