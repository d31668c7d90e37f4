package com.dorleren.responoses

import com.lorbera.driverapp.models.responses.DriverStateResponse

/**
 * The outcome of a driver-state post: the server's reply (Success), or a failure: a failed call
 * with its message, or a call that timed out on the network.
 */
sealed class PostDriverStateAPIResponseState {
    data class Success(val driverStateResponse: DriverStateResponse) : PostDriverStateAPIResponseState()
    data class Error(val message: String) : PostDriverStateAPIResponseState()
    data class InternetError(val message: String) : PostDriverStateAPIResponseState()
}
