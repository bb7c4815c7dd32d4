/*
 * Fetches Manglik dosha details from the AppHelper astrology client via manglikdoshakundli,
 * sending auth behind a "Basic " prefix and passing updateCall straight through.
 */
package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.response.astrologyServices.ManglikDetails
import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response
import java.util.WeakHashMap

suspend fun ManglikDoshaRequest(auth: String, ACCEPT_LANGUAGE: String, updateCall: WeakHashMap<String, Any>): Response<ManglikDetails> {
    var retrofitClient = AppHelper.getAstrologyApi()
    return retrofitClient.manglikdoshakundli("Basic $auth", ACCEPT_LANGUAGE,updateCall)
}
