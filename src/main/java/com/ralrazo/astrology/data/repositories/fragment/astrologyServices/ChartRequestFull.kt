package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkCoroutines
import com.ralrazo.astrology.utils.MyApp
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

class ChartRequestFull(
    private val authToken: String,
    private val birthDate: String,
    private val birthTime: String,
    private val params: WeakHashMap<String, String>
) {
    /**
     * Cold flow: each collection issues a new request and emits exactly one value.
     */
    fun fetch() = flow {
        // The call is made synchronously with execute() inside this block, so its result is what
        // gets emitted.
        emit(NetworkCoroutines.execute(showLoading = true) {
            MyApp.helper.getAstrologyApi()
                .fetchVimshottariAntarDasha("Basic $authToken", birthDate, birthTime, params)
                .execute()
        })
    }
}
