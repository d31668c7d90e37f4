/*
 * Type token for MultiHttpResponse with a nullable String first argument and a star-projected
 * SingleHttpResponse.
 */
package com.lorbera.net.api

import com.google.gson.reflect.TypeToken
import com.lorbera.net.MultiHttpResponse
import com.lorbera.net.SingleHttpResponse

internal class SendBatchStringType : TypeToken<MultiHttpResponse<String?, SingleHttpResponse<*>?>?>()
