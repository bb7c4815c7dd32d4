/*
 * Prepares the chat screen. It passes the status and action layouts to b.hide and watches
 * ratingState only for the client role. It then either stops for an ended chat or calls setupChat
 * with the room's identifiers.
 */
package com.ralrazo.astrology.chat

import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.UserRole
import com.payu.gpay.utils.b

class ChatSetupCoroutine(private val chatFragment: ChatFragment) {
    operator fun invoke() {
        b.hide(chatFragment.binding.statusLayout)
        b.hide(chatFragment.binding.chatActionLayout)

        val userRole = AppHelper2.preferences!!.getString("USER_ROLE", "5") as String

        if (userRole == UserRole.CLIENT.value) {
            chatFragment.chatViewModel.ratingState.observe(
                chatFragment.viewLifecycleOwner,
                LambdaObserverAdapter(1, ChatFragmentCallback(chatFragment, 1))
            )
        }
        // An ended chat removes globalLayoutListener and returns without calling setupChat.
        if (chatFragment.chatViewModel.isEnded) {
            val observer = chatFragment.binding.root.viewTreeObserver
            observer.removeOnGlobalLayoutListener(chatFragment.globalLayoutListener)
            return
        }
        val single = chatFragment.chatViewModel.chatHistoryData
        // When chatHistoryData is null, roomId and ledgerId become the text "null", because
        // toString is called on a null value.
        val roomId = single?.chatRoomId.toString()
        val appId = chatFragment.chatViewModel.appointmentId.toString()
        val ledgerId = single?.chatRoomLedgerId.toString()
        chatFragment.setupChat(roomId, appId, ledgerId, null, null)
    }
}
