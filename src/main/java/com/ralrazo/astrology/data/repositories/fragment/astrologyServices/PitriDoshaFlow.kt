/*
 * Wraps the pitri dosha request in a cold flow that runs it on each collection and emits one
 * NetworkBase from execute.
 */
package com.ralrazo.astrology.data.repositories.fragment.astrologyServices

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.utils.AppHelper
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

fun pitriDoshaFlow(token:String, params:String, queryMap:WeakHashMap<String, Any>) =
    flow<NetworkBase> {
        emit(execute(returnRawBody = true) {
            // The token is passed without a scheme, since "Basic " is added here.
            AppHelper.getAstrologyApi().pitridoshakundli("Basic $token",params, queryMap)
        })
    }
