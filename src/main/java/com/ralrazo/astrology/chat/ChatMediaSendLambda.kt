/*
 * Sends an order feedback save made from the ledger id, name, media URL and call id through
 * execute. The result is then posted to walletState.
 */
package com.ralrazo.astrology.chat

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.activity.OrderFeedbackSave

class ChatMediaSendLambda(private val ledgerId: String, private val ledgerName: String, private val mediaUrl: String, private val callId: String, private val viewModel: ChatViewModel) {
    suspend fun run() {
        val networkResult = execute { OrderFeedbackSave(ledgerId, ledgerName, mediaUrl, callId)() }
        this.viewModel.walletState.setValue(networkResult)
    }
}
