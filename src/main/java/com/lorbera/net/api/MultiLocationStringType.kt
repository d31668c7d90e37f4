/*
 * Runtime type token for MultiHttpResponse with a nullable String as its first type argument.
 */
package com.lorbera.net.api

import com.google.gson.reflect.TypeToken
import com.lorbera.net.MultiHttpResponse
import com.lorbera.net.SingleHttpResponse

internal class MultiLocationStringType : TypeToken<MultiHttpResponse<String?, SingleHttpResponse<*>?>?>()
