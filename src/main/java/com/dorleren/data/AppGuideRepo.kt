/*
 * Exposes one LorberaAPI, built once from LorberaClient().api_live, plus a suspend call that packs
 * the action number, mobile number and token into LocalOpsContactCreds. It forwards urlExtra as
 * given and returns the raw Retrofit Response, so callers check the status and body themselves.
 */
package com.dorleren.data

import com.lorbera.driverapp.LorberaClient
import com.lorbera.driverapp.models.requests.LocalOpsContactCreds
import com.lorbera.driverapp.models.responses.LocalOpsContactResponse
import com.lorbera.driverapp.services.LorberaAPI

import retrofit2.Response

object AppGuideRepo {

    val api: LorberaAPI = LorberaClient().api_live

    //---------Call api
    suspend fun getLocalOpsContactDetails(mAction_no: String, mMobile_no: String, mToken: String?, urlExtra: String?): Response<LocalOpsContactResponse> {
        return api.getLocalOpsContactDetails(LocalOpsContactCreds(mAction_no, mMobile_no, mToken), urlExtra)
    }
}
