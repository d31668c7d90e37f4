/*
 * Captures MultiHttpResponse<HttpResponse?, SingleHttpResponse<*>?> at runtime; the star
 * projection leaves the inner payload type open.
 */
package com.lorbera.net.api

import com.google.gson.reflect.TypeToken
import com.lorbera.net.HttpResponse
import com.lorbera.net.MultiHttpResponse
import com.lorbera.net.SingleHttpResponse

internal class KmEntryDataType : TypeToken<MultiHttpResponse<HttpResponse?, SingleHttpResponse<*>?>?>()
