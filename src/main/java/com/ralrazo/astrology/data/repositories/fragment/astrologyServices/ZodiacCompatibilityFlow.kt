package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.safeExecute
import com.ralrazo.astrology.utils.MyApp
import kotlinx.coroutines.flow.flow

fun zodiacCompatibilityFlow(params1:String, params2:String, token:String, query:String) =
    flow<NetworkBase> {
        emit(safeExecute(showLoading = true) {
            // Argument order differs from the other flows: both path params come before the
            // authorization header, then the query string.
            MyApp.astrologyApi.fetchZodiacCompatibility(params1, params2,"Basic $token", query)
        })
    }
