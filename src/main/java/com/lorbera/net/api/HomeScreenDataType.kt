/*
 * Public TypeToken keeping SingleHttpResponse<List<HomeItem>> resolvable at runtime for Gson.
 */
package com.lorbera.net.api

import com.google.gson.reflect.TypeToken
import com.lorbera.model.HomeItem
import com.lorbera.net.SingleHttpResponse

class HomeScreenDataType : TypeToken<SingleHttpResponse<List<HomeItem>>>()
