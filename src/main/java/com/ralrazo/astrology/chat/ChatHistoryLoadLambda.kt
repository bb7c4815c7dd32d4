/*
 * Applies the result of loading chat history to the chat activity. The end-chat views are always
 * passed to the hide call and any call timer is cancelled. An ended chat then refreshes the room,
 * shuts the call UI and returns early. Otherwise the session fields are copied from the history
 * and the user info is shown.
 */
package com.ralrazo.astrology.chat

import androidx.core.content.ContextCompat
import com.ralrazo.astrology.ColorResourceIds
import com.ralrazo.astrology.data.network.response.ChatHistoryModelData
import com.ralrazo.astrology.data.network.response.custom.ChatEndModel
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer

class ChatHistoryLoadLambda(private val activity: ChatActivity, private val ended: Boolean, private val chatHistory: ChatHistoryModelData?) {
    fun run() {
        com.payu.gpay.utils.b.hide(activity.binding.chatToolbarRl.endChatTv)
        com.payu.gpay.utils.b.hide(activity.binding.chatToolbarRl.endChatMcv)
        activity.callTimer?.cancel()
        if (ended) {
            val viewModel = activity.chatViewModel
            val sessionId = activity.chatViewModel.sessionId
            viewModel.fetchSingleRoomData(sessionId)
            com.payu.gpay.utils.b.hide(activity.binding.rootLayout)
            activity.chatViewModel.chatEndState.setValue(ChatEndModel(true, activity.chatViewModel.isEnded))
            // Ended: the chat screen's setup (ChatSetupCoroutine) closes the input and does not join again.
            activity.chatViewModel.isEnded = true
            activity.chatViewModel.chatState.setValue(true)
            activity.callViewModel.micMuted = true
            val audioVideoCallFragment = activity.audioVideoCallFragment
            if (audioVideoCallFragment != null) {
                audioVideoCallFragment.binding.callStatusTv.setText("Call Ended")
                audioVideoCallFragment.binding.callStatusTv.setTextColor(ContextCompat.getColor(audioVideoCallFragment.binding.callStatusTv.getContext(), ColorResourceIds.Busy))
                val rtcEngine = audioVideoCallFragment.rtcEngine
                if (rtcEngine != null) {
                    // The channel is left only when the call fragment already has an RTC engine.
                    rtcEngine.leaveChannel()
                }
            }
            com.payu.gpay.utils.b.hide(activity.binding.floatingButton)
            com.payu.gpay.utils.b.hide(activity.binding.profileImage)
            return
        }
        val viewModel2 = activity.chatViewModel
        val chatHistory = chatHistory
        // With a null history, each of these templates stores the literal text "null" rather than
        // an empty value.
        viewModel2.sessionId = "${chatHistory?.chatRoomId}"
        activity.chatViewModel.orderId = "${chatHistory?.chatRoomLedger}"
        activity.chatViewModel.astrologerId = "${chatHistory?.chatRoomLedgerId}"
        // A missing value falls back to 0, and the socket view model's page index copies the
        // result.
        activity.chatViewModel.retryCount = chatHistory?.AI ?: 0
        activity.socketViewModel.value.pageIndex = activity.chatViewModel.retryCount
        // This is built from orderId and astrologerId, so the two assignments above must run
        // first.
        activity.chatViewModel.professionalData = ProfessionalDataToTransfer(activity.chatViewModel.orderId, activity.chatViewModel.astrologerId, "${chatHistory?.smallMediaUrl}")
        val viewModel3 = activity.chatViewModel
        val sessionId2 = activity.chatViewModel.sessionId
        // The room fetch uses the session id that was just assigned, not the previous one.
        viewModel3.fetchSingleRoomData(sessionId2)
        activity.showUserInfo("${chatHistory?.chatRoomLedger}", "${chatHistory?.smallMediaUrl}")
        activity.chatViewModel.chatState.setValue(true)
    }
}
