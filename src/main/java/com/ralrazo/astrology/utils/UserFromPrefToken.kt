/*
 * Gson type token for reading the saved user from preferences.
 */
package com.ralrazo.astrology.utils

import com.ralrazo.astrology.data.network.response.VerifyOtpModelData
import com.google.gson.reflect.TypeToken

class UserFromPrefToken : TypeToken<VerifyOtpModelData>()
