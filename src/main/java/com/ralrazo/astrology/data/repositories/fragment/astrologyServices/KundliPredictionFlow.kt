package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.NetworkCoroutines
import com.ralrazo.astrology.utils.AppHelper
import kotlinx.coroutines.flow.FlowCollector
import java.util.WeakHashMap

/**
 * Wraps one kundli prediction request using the shared token, details and header arguments.
 */
class KundliPredictionFlow(
    private val authToken: String,
    private val birthDetails: String,
    private val headers: WeakHashMap<String, String>
) {
    /**
     * Emits one NetworkBase per invocation, with the progress indicator shown during the call.
     */
    suspend operator fun invoke(emit: FlowCollector<NetworkBase>) = emit.emit(
        NetworkCoroutines.execute(isShowProgress = true) {
            AppHelper.getAstrologyApi()
                .fetchKundliPrediction("Basic $authToken", birthDetails, headers)
        }
    )
}
