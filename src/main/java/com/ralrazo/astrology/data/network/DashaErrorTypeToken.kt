/*
 * Subclassing TypeToken gives Gson the DashaError type to deserialize error bodies into.
 */
package com.ralrazo.astrology.data.network

import com.ralrazo.astrology.data.network.response.DashaError
import com.google.gson.reflect.TypeToken

class DashaErrorTypeToken : TypeToken<DashaError>()
