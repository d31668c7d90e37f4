/*
 * Captures a nullable, star-projected SingleHttpResponse type for Gson deserialization.
 */
package com.lorbera.net.api

import com.google.gson.reflect.TypeToken
import com.lorbera.net.SingleHttpResponse

internal class SendEventInfoType : TypeToken<SingleHttpResponse<*>?>()
