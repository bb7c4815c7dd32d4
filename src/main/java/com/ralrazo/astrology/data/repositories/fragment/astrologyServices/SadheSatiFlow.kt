package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.utils.AppHelper
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

fun sadheSatiFlow(token:String, params:String, queryMap:WeakHashMap<String, Any>) =
    flow<NetworkBase> {
        // Emits exactly one value, whatever execute returns for this call, the raw body as
        // DashaApiSuccess or DashaApiError.
        emit(execute(returnRawBody = true) {
            AppHelper.getAstrologyApi().sadhesatidoshakundli("Basic $token",params, queryMap)
        })
    }
