package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli

import com.ralrazo.astrology.data.network.DashaApiError
import com.ralrazo.astrology.data.network.DashaApiSuccess
import com.ralrazo.astrology.data.network.ErrorResult
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.response.astrologyServices.BasicPanchang
import com.ralrazo.astrology.data.network.response.astrologyServices.KundliAstrologyDetails
import com.ralrazo.astrology.data.network.response.astrologyServices.MatchMakingBasicPanchang
import com.ralrazo.astrology.data.network.response.astrologyServices.MatchMakingKundliAstrologyDetails

// A missing result on either side yields an empty success rather than an error
internal fun combineBasicPanchang(b: NetworkBase?, c: NetworkBase?): NetworkBase {
    return if (b != null && c != null) {
        if (b is DashaApiSuccess && c is DashaApiSuccess) {
            // Data must be BasicPanchang or null; any other type makes this cast throw
            // ClassCastException.
            val first = b.data as BasicPanchang?
            val second = if (first != null) c.data as BasicPanchang? else null
            val data = if (first != null && second != null) MatchMakingBasicPanchang(first, second) else null
            DashaApiSuccess(data)
        } else when {
            // When both sides failed, the first side's error wins.
            b is DashaApiError -> DashaApiError(b.error)
            c is DashaApiError -> DashaApiError(c.error)
            else -> ErrorResult("Something went wrong")
        }
    } else {
        DashaApiSuccess(null)
    }
}

internal fun combineKundliAstrologyDetails(b: NetworkBase?, c: NetworkBase?): NetworkBase {
    return if (b != null && c != null) {
        if (b is DashaApiSuccess && c is DashaApiSuccess) {
            // Data must be KundliAstrologyDetails or null; any other type makes this cast throw
            // ClassCastException.
            val first = b.data as KundliAstrologyDetails?
            val second = if (first != null) c.data as KundliAstrologyDetails? else null
            val data = if (first != null && second != null) MatchMakingKundliAstrologyDetails(first, second) else null
            DashaApiSuccess(data)
        } else when {
            b is DashaApiError -> DashaApiError(b.error)
            c is DashaApiError -> DashaApiError(c.error)
            else -> ErrorResult("Something went wrong")
        }
    } else {
        DashaApiSuccess(null)
    }
}
