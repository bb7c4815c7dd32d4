/*
 * Runs as a suspend block: it sends the appointment-complete call for an order with its status and
 * remarks through execute and puts the returned NetworkBase into statusLiveData.
 */
package com.ralrazo.astrology.ui.activities.agora

import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.activity.AppointmentCompleteCall
import kotlinx.coroutines.CoroutineScope

class FetchAgoraStringsCoroutine(private val orderId: String, private val status: String, private val remarks: String, private val over: AgoraViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result: NetworkBase = execute { AppointmentCompleteCall(orderId, status, remarks)() }
        // This is set directly rather than posted, so the block has to resume on the main thread.
        over.statusLiveData.value = result
    }
}
