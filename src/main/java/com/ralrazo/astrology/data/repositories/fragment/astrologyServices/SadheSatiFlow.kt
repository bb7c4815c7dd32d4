package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.safeExecute
import com.ralrazo.astrology.utils.MyApp
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

fun sadheSatiFlow(token:String, params:String, queryMap:WeakHashMap<String,String>) =
    flow<NetworkBase> {
        // Emits exactly one value, whatever safeExecute returns for this call, with the loading
        // indicator requested.
        emit(safeExecute(showLoading = true) {
            MyApp.astrologyApi.sadhesatidoshakundli("Basic $token",params, queryMap)
        })
    }
