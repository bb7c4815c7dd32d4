package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.safeExecute
import com.ralrazo.astrology.utils.MyApp
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

/**
 * Cold flow emitting a single NetworkBase per collection; callers pass the raw token, since "Basic
 * " is prepended below.
 */
fun panchangFlow(token:String, params:String, queryMap:WeakHashMap<String,String>) =
    flow<NetworkBase> {
        emit(safeExecute(showLoading = true) {
            MyApp.astrologyApi.fetchPanchang("Basic $token",params, queryMap)
        })
    }
