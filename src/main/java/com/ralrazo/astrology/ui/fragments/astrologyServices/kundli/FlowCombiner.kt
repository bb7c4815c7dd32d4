/*
 * Merges paired network results for match mode into one result per pair. Each combine helper first
 * checks that both sides are present, then that both succeeded, and only then wraps the two
 * payloads into a single match-making model. When both sides failed, the first side's error is
 * reported. The view-model extensions pass flow pairs through kotlinx combine, which emits once
 * each flow has produced a value and again on every later emission from either.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli

import com.ralrazo.astrology.data.network.DashaApiError
import com.ralrazo.astrology.data.network.DashaApiSuccess
import com.ralrazo.astrology.data.network.Error
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.response.astrologyServices.BasicPanchang
import com.ralrazo.astrology.data.network.response.astrologyServices.KundliAstrologyDetails
import com.ralrazo.astrology.data.network.response.astrologyServices.MatchMakingBasicPanchang
import com.ralrazo.astrology.data.network.response.astrologyServices.MatchMakingKundliAstrologyDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

// A missing result on either side yields an empty success rather than an error
internal fun combineBasicPanchang(b: NetworkBase?, c: NetworkBase?): NetworkBase {
    return if (b != null && c != null) {
        if (b is DashaApiSuccess && c is DashaApiSuccess) {
            // Data must be BasicPanchang or null, or the cast throws; the second side is cast only
            // when the first holds data.
            val first = b.data as BasicPanchang?
            val second = if (first != null) c.data as BasicPanchang? else null
            val data = if (first != null && second != null) MatchMakingBasicPanchang(first, second) else null
            DashaApiSuccess(data)
        } else when {
            // A success paired with a result that is neither a success nor a DashaApiError becomes
            // a generic Error.
            b is DashaApiError -> DashaApiError(b.error)
            c is DashaApiError -> DashaApiError(c.error)
            else -> Error("Something went wrong")
        }
    } else {
        DashaApiSuccess(null)
    }
}

internal fun combineKundliAstrologyDetails(b: NetworkBase?, c: NetworkBase?): NetworkBase {
    return if (b != null && c != null) {
        if (b is DashaApiSuccess && c is DashaApiSuccess) {
            val first = b.data as KundliAstrologyDetails?
            val second = if (first != null) c.data as KundliAstrologyDetails? else null
            val data = if (first != null && second != null) MatchMakingKundliAstrologyDetails(first, second) else null
            DashaApiSuccess(data)
        } else when {
            b is DashaApiError -> DashaApiError(b.error)
            c is DashaApiError -> DashaApiError(c.error)
            else -> Error("Something went wrong")
        }
    } else {
        DashaApiSuccess(null)
    }
}

// Match mode shows both people's details side by side: the user's and the partner's results are
// combined as soon as both flows hold one.
fun KundliViewModel.combinedPrimaryDetails(): Flow<NetworkBase> =
    combine(flow0, flow1) { first, second -> combineKundliAstrologyDetails(first, second) }

/**
 * Works like the primary details but pairs panchang results; a null in either flow yields an empty
 * success, not a failure.
 */
fun KundliViewModel.combinedSecondaryDetails(): Flow<NetworkBase> =
    combine(flow2, flow3) { first, second -> combineBasicPanchang(first, second) }
