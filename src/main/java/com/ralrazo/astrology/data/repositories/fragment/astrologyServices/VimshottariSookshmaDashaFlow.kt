package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.NetworkCoroutines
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
    private val headers: WeakHashMap<String, String>
) {
    /**
     * Emits exactly one NetworkBase per call, whatever execute returns, with the progress
     * indicator shown.
     */
    suspend operator fun invoke(emit: FlowCollector<NetworkBase>) = emit.emit(
        NetworkCoroutines.execute(isShowProgress = true) {
            // This endpoint is a blocking call, executed synchronously
            AppHelper.getAstrologyApi().fetchVimshottariSookshmaDasha(
                "Basic $authToken",
                birthDate,
                birthTime,
                birthPlace,
                language,
                headers
            ).execute()
        }
    )
}
