/*
 * Fetches personal details as a Retrofit Response of KundliAstrologyDetails; callers pass only the
 * credential, because "Basic " is prepended here before the call.
 */
package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.response.astrologyServices.KundliAstrologyDetails
import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response
import java.util.WeakHashMap

suspend fun PersonalDetailRequest(auth: String, ACCEPT_LANGUAGE: String, updateCall: WeakHashMap<String, Any>): Response<KundliAstrologyDetails> {
    var retrofitClient = AppHelper.getAstrologyApi()
    return retrofitClient.personalDetail("Basic $auth", ACCEPT_LANGUAGE,updateCall)
}
