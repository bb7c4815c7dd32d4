package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.network.response.ChartsType
import com.ralrazo.astrology.utils.AppHelper
import kotlinx.coroutines.coroutineScope
import java.util.WeakHashMap

// Runs the blocking Retrofit call and returns its wrapped result.
suspend fun astrologyChartsFlow(token:String, params:String,
                                chartsType: ChartsType, queryMap:WeakHashMap<String, Any>) =
    coroutineScope {
        // Unlike the flows, the raw-body flag is left to execute's default (false) and the call is
        // executed synchronously, so its result is returned directly.
        execute {
            // The chart type contributes only its chartId to the request.
            AppHelper.getAstrologyApi().fetchAstrologyCharts("Basic $token",params,chartsType.chartId, queryMap).execute()
        }
    }
