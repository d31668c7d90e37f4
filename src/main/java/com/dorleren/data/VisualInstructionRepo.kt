/*
 * Gives one suspending call that passes a URL fragment to the live API client and returns the raw
 * Retrofit response with visual trip instructions.
 */
package com.dorleren.data

import com.lorbera.driverapp.LorberaClient
import com.lorbera.driverapp.models.responses.TripVisualInstructionResponse
import com.lorbera.driverapp.services.LorberaAPI
import retrofit2.Response

object VisualInstructionRepo {

    val api : LorberaAPI = LorberaClient().api_live

    suspend fun getVisualInstData(urlExtra: String) : Response<TripVisualInstructionResponse>{
        return api.getVisualInstructionData(urlExtra)
    }
}
