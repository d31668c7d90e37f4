/*
 * Builds two Retrofit clients for LorberaAPI that share one OkHttpClient with two-minute connect,
 * read and write timeouts. The clients differ only in base URL: a fixed debug host, or
 * APIUrl.BASE_URL. All properties are set up when the class is constructed, so each instance
 * creates both clients.
 */
package com.lorbera.driverapp

import com.lorbera.driverapp.services.LorberaAPI
import com.lorbera.net.api.APIUrl
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class LorberaClient {

    private val BASE_URL_DEBUG = "https://api-beta.ridehub.example"
    private val BASE_URL_LIVE = APIUrl.BASE_URL.fullPath

    var okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(2, TimeUnit.MINUTES)
        .readTimeout(2, TimeUnit.MINUTES)
        .writeTimeout(2, TimeUnit.MINUTES)
        .build()

    /**
     * Moshi converts JSON request and response bodies to and from the API's model types.
     */
    val retrofit1 = Retrofit.Builder()
        .baseUrl(BASE_URL_DEBUG)
        .addConverterFactory(MoshiConverterFactory.create())
        .client(okHttpClient)
        .build()

    val retrofitLive = Retrofit.Builder()
        .baseUrl(BASE_URL_LIVE)
        .addConverterFactory(MoshiConverterFactory.create())
        .client(okHttpClient)
        .build()

    /**
     * Requests made through each created interface go to that Retrofit's base URL.
     */
    val api_debug: LorberaAPI = retrofit1.create(LorberaAPI::class.java)

    val api_live: LorberaAPI = retrofitLive.create(LorberaAPI::class.java)
}
