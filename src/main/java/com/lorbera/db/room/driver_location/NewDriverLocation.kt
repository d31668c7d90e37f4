package com.lorbera.db.room.driver_location

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorbera.net.api.SyncStatus

/**
 * New rows default to batch "0.0.0" and FAILED sync status; the id is stored as given.
 */
@Entity
data class NewDriverLocation(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Double,
    var checkpoint: String,
    var capturedTime: Long,
    val travelled: Double,
    val spanTravelled: Double,
    val day: Int,
    var valid: Int,
    val speed: Float,
    val gpsSource: String,
    val clientTime: Long,
    @ColumnInfo(name = "batch_id")
    val batch_id: String = "0.0.0",
    val travelledTime: Double,
    val bookingId: String,
    val syncAttempt: Int,
    val lastSyncTime: Float = 0F,
    @PrimaryKey
    val id: Int,
    val syncStatus: String = SyncStatus.FAILED.name
)
