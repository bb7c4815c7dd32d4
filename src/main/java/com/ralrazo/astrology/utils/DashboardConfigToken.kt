/*
 * Gson type token for parsing the stored Config JSON.
 */
package com.ralrazo.astrology.utils

import com.ralrazo.astrology.data.network.response.Config
import com.google.gson.reflect.TypeToken

class DashboardConfigToken : TypeToken<Config>()
