/*
 * Gson type token for parsing a list of service entries.
 */
package com.ralrazo.astrology.utils

import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.google.gson.reflect.TypeToken

class ServiceIdsToken : TypeToken<List<AstroListResponseDataService>>()
