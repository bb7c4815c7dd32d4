/*
 * Gives a cold flow that runs the recharge plans fetch through execute and emits its single
 * result.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.data.network.execute
import kotlinx.coroutines.flow.flow

class RechargePlansFlow {
    suspend fun get() = flow {
        emit(
            execute(
                request = RechargePlansCall()
            )
        )
    }
}
