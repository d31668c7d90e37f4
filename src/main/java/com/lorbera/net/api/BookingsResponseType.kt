/*
 * Subclassing TypeToken keeps the nullable Booking list inside SingleHttpResponse resolvable at
 * runtime.
 */
package com.lorbera.net.api

import com.google.gson.reflect.TypeToken
import com.lorbera.model.business.Booking
import com.lorbera.net.SingleHttpResponse

internal class BookingsResponseType : TypeToken<SingleHttpResponse<List<Booking?>?>?>()
