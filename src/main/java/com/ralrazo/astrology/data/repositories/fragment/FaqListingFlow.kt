/*
 * Gives a cold flow that runs the FAQ fetch through execute and emits its single result.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.data.network.execute
import kotlinx.coroutines.flow.flow

class FaqListingFlow {
    suspend fun get() = flow {
        emit(
            execute(
                request = FaqListingCall()
            )
        )
    }
}
