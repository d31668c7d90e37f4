/*
 * Captures MultiHttpResponse<HttpResponse?, SingleHttpResponse<*>?> so Gson can rebuild the nested
 * generic type at runtime.
 */
package com.lorbera.net.api

import com.google.gson.reflect.TypeToken
import com.lorbera.net.HttpResponse
import com.lorbera.net.MultiHttpResponse
import com.lorbera.net.SingleHttpResponse

internal class SendBatchHttpType : TypeToken<MultiHttpResponse<HttpResponse?, SingleHttpResponse<*>?>?>()
