/*
 * Subclassing TypeToken keeps MultiHttpResponse<HttpResponse?, SingleHttpResponse<*>?> readable at
 * runtime, so Gson can deserialize the nested generics.
 */
package com.lorbera.net.api

import com.google.gson.reflect.TypeToken
import com.lorbera.net.HttpResponse
import com.lorbera.net.MultiHttpResponse
import com.lorbera.net.SingleHttpResponse

internal class BillSignatureType : TypeToken<MultiHttpResponse<HttpResponse?, SingleHttpResponse<*>?>?>()
