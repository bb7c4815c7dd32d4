package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.NetworkCoroutines
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

fun PersonalDetailFlow(auth: String, ACCEPT_LANGUAGE: String,updateCall: WeakHashMap<String, String>): Flow<NetworkBase> {
    return flow {
        // Nothing runs until the flow is collected, and each collection sends its own request and
        // emits exactly one NetworkBase result.
        val result: NetworkBase = NetworkCoroutines.execute(showLoader = true) {
            PersonalDetailRequest(auth, ACCEPT_LANGUAGE,updateCall)
        }
        emit(result)
    }
}
