/*
 * Success receives only the Success state, while failure takes the base type, so any state variant
 * may arrive there.
 */
package com.dorleren.ui.listners

import com.dorleren.responoses.PostDriverStateAPIResponseState

interface PostDriverStateApiCallBack {
    fun onPostDriverStateSuccessResponse(driverState:PostDriverStateAPIResponseState.Success)
    fun onPostDriverStateFailureResponse(driverState:PostDriverStateAPIResponseState)
}
