/*
 * Runs as a suspend block: it sends a lawyer order status update for the order, status and user
 * through execute and puts the returned NetworkBase into the view model's resultLiveData.
 */
package com.ralrazo.astrology.ui.activities.agora

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.activity.LawyerOrderStatusUpdate
import kotlinx.coroutines.CoroutineScope

class FetchAgoraIntsCoroutine(private val orderId: Int, private val statusId: Int, private val userId: Int, private val over: AgoraViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result: NetworkBase = execute { LawyerOrderStatusUpdate(orderId, statusId, userId)() }
        // LiveData.setValue works only on the main thread, so this block has to resume there.
        over.resultLiveData.value = result
    }
}
