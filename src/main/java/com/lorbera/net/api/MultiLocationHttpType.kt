/*
 * Runtime type token for MultiHttpResponse with HttpResponse as the first argument and a
 * star-projected SingleHttpResponse second.
 */
package com.lorbera.net.api

import com.google.gson.reflect.TypeToken
import com.lorbera.net.HttpResponse
import com.lorbera.net.MultiHttpResponse
import com.lorbera.net.SingleHttpResponse

internal class MultiLocationHttpType : TypeToken<MultiHttpResponse<HttpResponse?, SingleHttpResponse<*>?>?>()
