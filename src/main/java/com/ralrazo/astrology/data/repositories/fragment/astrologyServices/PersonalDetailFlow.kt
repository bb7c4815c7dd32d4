/*
 * Builds a cold Flow for the personal detail request, so nothing is sent until collection, and
 * every collector triggers a fresh execute call with returnRawBody set.
 */
package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

fun personalDetailFlow(apiKey: String, language: String, headers: WeakHashMap<String, Any>): Flow<NetworkBase> {
    return flow {
        val result: NetworkBase = execute(returnRawBody = true) {
            PersonalDetailRequest(apiKey, language, headers)
        }
        emit(result)
    }
}
