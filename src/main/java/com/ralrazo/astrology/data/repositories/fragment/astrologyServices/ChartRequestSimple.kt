package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkCoroutines
import com.ralrazo.astrology.utils.MyApp
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

class ChartRequestSimple(
    private val authToken: String,
    private val birthDate: String,
    private val birthTime: String,
    private val birthPlace: String,
    private val params: WeakHashMap<String, String>
) {
    /**
     * This request identifies the location by birthPlace rather than by coordinates or timezone.
     */
    fun fetch() = flow {
        emit(NetworkCoroutines.execute(showLoading = true) {
            // One synchronous call per collection, emitted once with the loading indicator
            // requested.
            MyApp.helper.getAstrologyApi()
                .fetchVimshottariPratyantarDasha("Basic $authToken", birthDate, birthTime, birthPlace, params)
                .execute()
        })
    }
}
