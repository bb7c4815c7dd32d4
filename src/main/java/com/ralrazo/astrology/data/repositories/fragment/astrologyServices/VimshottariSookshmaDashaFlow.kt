package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.utils.AppHelper
import kotlinx.coroutines.flow.FlowCollector
import java.util.WeakHashMap

/**
 * Wraps one Vimshottari Sookshma Dasha request as a callable step for a flow builder; the token is
 * sent with a "Basic " prefix and the header map is passed through unchanged.
 */
class VimshottariSookshmaDashaFlow(
    private val authToken: String,
    private val birthDate: String,
    private val birthTime: String,
    private val birthPlace: String,
    private val language: String,
    private val data: WeakHashMap<String, Any>
) : suspend (FlowCollector<NetworkBase>) -> Unit {
    /**
     * Emits exactly one NetworkBase per call, whatever execute returns, the raw body as
     * DashaApiSuccess or DashaApiError.
     */
    override suspend operator fun invoke(emit: FlowCollector<NetworkBase>) = emit.emit(
        execute(returnRawBody = true) {
            // This endpoint is a blocking call, executed synchronously
            AppHelper.getAstrologyApi().fetchVimshottariSookshmaDasha(
                "Basic $authToken",
                birthDate,
                birthTime,
                birthPlace,
                language,
                data
            ).execute()
        }
    )
}
