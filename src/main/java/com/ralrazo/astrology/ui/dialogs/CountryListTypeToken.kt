/*
 * Gson type token that keeps ArrayList<CountryModel> as the deserialization target at runtime.
 */
package com.ralrazo.astrology.ui.dialogs

import com.ralrazo.astrology.data.network.response.CountryModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

internal class CountryListTypeToken : TypeToken<ArrayList<CountryModel>>()
