package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.safeExecute
import com.ralrazo.astrology.data.network.response.ChartsType
import com.ralrazo.astrology.utils.MyApp
import kotlinx.coroutines.coroutineScope
import java.util.WeakHashMap

// Runs the blocking Retrofit call and returns its wrapped result.
suspend fun astrologyChartsFlow(token:String, params:String,
                                chartsType: ChartsType, queryMap:WeakHashMap<String,String>) =
    coroutineScope {
        // Unlike the flows, loading is left to safeExecute's default and the call is executed
        // synchronously, so its result is returned directly.
        safeExecute {
            // The chart type contributes only its chartId to the request.
            MyApp.astrologyApi.fetchAstrologyCharts("Basic $token",params,chartsType.chartId, queryMap).execute()
        }
    }
