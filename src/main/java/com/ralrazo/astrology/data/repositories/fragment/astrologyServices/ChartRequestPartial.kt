package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkCoroutines
import com.ralrazo.astrology.utils.MyApp
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

class ChartRequestPartial(
    private val authToken: String,
    private val birthDate: String,
    private val params: WeakHashMap<String, String>
) {
    /**
     * Emits a single result per collection; collecting twice repeats the call.
     */
    fun fetch() = flow {
        // Unlike the other requests, this one sends only the birth date, with no birth time.
        emit(NetworkCoroutines.execute(showLoading = true) {
            MyApp.helper.getAstrologyApi().fetchVimshottariMajorDasha("Basic $authToken", birthDate, params).execute()
        })
    }
}
