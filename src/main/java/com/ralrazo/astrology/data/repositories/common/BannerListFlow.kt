/*
 * Builds a cold flow that, on each collection, runs one banner fetch through execute and emits its
 * result.
 */
package com.ralrazo.astrology.data.repositories.common

import com.ralrazo.astrology.data.network.execute
import kotlinx.coroutines.flow.flow

class BannerListFlow(private val type: String) {
    suspend fun get() = flow {
        emit(
            execute(
                request = BannerListFetch(
                    type
                )
            )
        )
    }
}
