package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.utils.AppHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.WeakHashMap
import kotlinx.coroutines.flow.flow

/**
 * Wraps one kaldosha kundli request with the same token, details and header arguments as the
 * panchang flow.
 */
class KaldoshaKundliFlow(
    private val authToken: String,
    private val birthDetails: String,
    private val headers: WeakHashMap<String, Any>
) : suspend (FlowCollector<NetworkBase>) -> Unit {
    /**
     * Emits one NetworkBase per invocation, the raw body as DashaApiSuccess or DashaApiError.
     */
    override suspend operator fun invoke(emit: FlowCollector<NetworkBase>) = emit.emit(
        execute(returnRawBody = true) {
            AppHelper.getAstrologyApi()
                .kaldoshakundli("Basic $authToken", birthDetails, headers)
        }
    )
}

/**
 * The request as a cold flow: each collection sends it once and emits its one result.
 */
fun kaldoshaKundliFlow(apiKey: String, language: String, headers: WeakHashMap<String, Any>): Flow<NetworkBase> =
    flow(KaldoshaKundliFlow(apiKey, language, headers))
