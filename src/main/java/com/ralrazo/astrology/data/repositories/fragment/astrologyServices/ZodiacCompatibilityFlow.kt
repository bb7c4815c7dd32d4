/*
 * Wraps the zodiac compatibility request in a cold flow that emits one NetworkBase from execute
 * each time it is collected.
 */
package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.utils.AppHelper
import kotlinx.coroutines.flow.flow

fun zodiacCompatibilityFlow(params1:String, params2:String, token:String, query:String) =
    flow<NetworkBase> {
        emit(execute(returnRawBody = true) {
            // The two params strings come before the "Basic " header here, unlike the other
            // astrology calls.
            AppHelper.getAstrologyApi().fetchZodiacCompatibility(params1, params2,"Basic $token", query)
        })
    }
