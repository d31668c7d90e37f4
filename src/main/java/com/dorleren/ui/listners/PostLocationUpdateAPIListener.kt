/*
 * Two success and failure pairs for location point updates, one for the server and one for the
 * Firebase backup; failures carry only a message string.
 */
package com.dorleren.ui.listners

import com.lorbera.driverapp.models.responses.DriverLocationPointsUpdateResponse

interface PostLocationUpdateAPIListener {
    fun onPostLocationUpdateSuccessResponseFirebaseBackup(updateResponse: DriverLocationPointsUpdateResponse)
    fun onPostLocationUpdateFailureResponseFirebaseBackup(errMsg:String)

    fun onPostLocationUpdateToServerSuccessResponse(updateResponse: DriverLocationPointsUpdateResponse)
    fun onPostLocationUpdateToServerFailureResponse(errMsg:String)
}
