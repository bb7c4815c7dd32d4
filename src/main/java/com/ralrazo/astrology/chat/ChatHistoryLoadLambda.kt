package com.ralrazo.astrology.chat

import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.ralrazo.astrology.ColorResourceIds
import com.ralrazo.astrology.data.network.response.ChatHistoryModelData
import com.ralrazo.astrology.data.network.response.custom.ChatEndModel
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer
import com.google.android.material.card.MaterialCardView

/**
 * When ended is true the chat is closed down and the method returns early; otherwise the session
 * is restored from chatHistory.
 */
class ChatHistoryLoadLambda(private val activity: ChatActivity, private val ended: Boolean, private val chatHistory: ChatHistoryModelData?) {
    fun run() {
        com.payu.gpay.utils.b.i((activity.binding.actionBar as androidx.appcompat.widget.u).e_2)
        com.payu.gpay.utils.b.i((activity.binding.actionBar as androidx.appcompat.widget.u).c_2 as MaterialCardView)
        // Stops the running call timer in both paths so elapsed time no longer updates.
        activity.callTimer?.cancel()
        if (ended) {
            val viewModel = activity.getChatViewModel()
            val sessionId = activity.getChatViewModel().sessionId
            viewModel.fetchSingleRoomData(sessionId)
            com.payu.gpay.utils.b.i(activity.binding.rootLayout as RelativeLayout)
            // Posts the end state before chatState so observers of chat end see the final isEnded
            // flag.
            activity.getChatViewModel().chatEndState.setValue(ChatEndModel(true, activity.getChatViewModel().isEnded))
            activity.getChatViewModel().chatState.setValue(true)
            // Marks the call view model ended so call screens treat the session as over.
            activity.getCallViewModel().chatEnded = true
            val audioVideoCallFragment = activity.audioVideoCallFragment
            if (audioVideoCallFragment != null) {
                audioVideoCallFragment.getBinding().callStatus.setText("Call Ended")
                audioVideoCallFragment.getBinding().callStatus.setTextColor(ContextCompat.getColor(audioVideoCallFragment.getBinding().callStatus.getContext(), ColorResourceIds.Busy))
                val rtcEngine = audioVideoCallFragment.rtcEngine
                // The engine may not have been created yet; only a live engine leaves its channel.
                if (rtcEngine != null) {
                    rtcEngine.leaveChannel()
                }
            }
            com.payu.gpay.utils.b.i(activity.binding.floatingButton as LinearLayout)
            com.payu.gpay.utils.b.i(activity.binding.profileImage)
            return
        }
        val viewModel2 = activity.getChatViewModel()
        val chatHistory = chatHistory
        // String templates turn a null history or field into the text "null", so these ids are
        // never Kotlin null.
        viewModel2.sessionId = "${chatHistory?.getChatRoomId()}"
        activity.getChatViewModel().orderId = "${chatHistory?.getChatRoomLedger()}"
        activity.getChatViewModel().astrologerId = "${chatHistory?.getChatRoomLedgerId()}"
        // A missing history or value defaults retryCount to 0, which is also copied into the
        // socket view model's pageIndex.
        activity.getChatViewModel().retryCount = chatHistory?.getAI() ?: 0
        (activity.socketViewModel.value as ChatViewModel2).pageIndex = activity.getChatViewModel().retryCount
        activity.getChatViewModel().professionalData = ProfessionalDataToTransfer(activity.getChatViewModel().orderId, activity.getChatViewModel().astrologerId, "${chatHistory?.getSmallMediaUrl()}")
        val viewModel3 = activity.getChatViewModel()
        val sessionId2 = activity.getChatViewModel().sessionId
        // Fetches room data only after sessionId, orderId and astrologerId are set from the
        // history.
        viewModel3.fetchSingleRoomData(sessionId2)
        activity.showUserInfo("${chatHistory?.getChatRoomLedger()}", "${chatHistory?.getSmallMediaUrl()}")
        activity.getChatViewModel().chatState.setValue(true)
    }
}
