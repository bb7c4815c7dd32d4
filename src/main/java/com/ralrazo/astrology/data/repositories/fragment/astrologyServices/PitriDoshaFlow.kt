package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.safeExecute
import com.ralrazo.astrology.utils.MyApp
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

/**
 * Cold flow: nothing is sent until collected, and each collection repeats the request. The token
 * gets the "Basic " prefix here.
 */
fun pitriDoshaFlow(token:String, params:String, queryMap:WeakHashMap<String,String>) =
    flow<NetworkBase> {
        emit(safeExecute(showLoading = true) {
            MyApp.astrologyApi.pitridoshakundli("Basic $token",params, queryMap)
        })
    }
