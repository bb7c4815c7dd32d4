/*
 * Decides whether to post the user's profile details into the chat and then sends them.
 * Non-professionals on page 0 never send. A send is also skipped when all of these hold: the last
 * message belongs to this appointment, one of recentMessages came from the current user, and the
 * page list is not empty. Page 0 sends through sendMessage and then shows the view model's
 * messages. Other pages use sendTypedMessage and pass the messages and channelId to
 * messageSendCoroutine.
 */
package com.ralrazo.astrology.chat

import androidx.lifecycle.lifecycleScope
import com.ralrazo.astrology.data.network.response.ChatMessage
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.UserRole
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatProfileShareCoroutine(
    private val chatFragment: ChatFragment,
    private val messages: List<ChatMessage>
) {
    suspend fun invoke() {
        val f = chatFragment
        // The function waits 400 ms, so lastMessage and recentMessages are read only after this
        // delay.
        delay(400L)

        val userRole = AppHelper2.preferences!!.getString("USER_ROLE", "5") as String
        val isProfessional = userRole == UserRole.PROFESSIONAL.value

        // After this check, only professionals can reach the page-0 path below.
        if (!isProfessional && f.socketViewModel.pageIndex == 0) {
            return
        }
        val user = f.chatViewModel.lastMessage
        val isSameAppointment = user != null && user.appointmentId == f.chatViewModel.appointmentId

        // Details are not sent again when a recent message of this appointment came from the current user
        var shouldSend = true
        if (isSameAppointment) {

            val recent = f.chatViewModel.recentMessages as List<ChatMessage>
            val iterator = recent.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                item.messageText
                val senderId = item.senderId
                val user_info = AppHelper.getUserFromPref()
                // This compares text: senderId against the stored user's ledgerId, and with no
                // stored user the right side becomes the string "null".
                if (senderId == user_info?.ledgerId.toString()) {
                    shouldSend = false
                    break
                }
            }
        }
        // An empty page still sends, even when the current user had sent a recent message.
        if (!shouldSend && messages.isNotEmpty()) {
            return
        }

        if (f.socketViewModel.pageIndex == 0) {
            val info = f.chatViewModel.ledgerInfo
            val builder = StringBuilder().apply {
                append("Hi,\nHere are my details:\n")
                append("Name: ").append(info.firstName).append(" ").append(info.lastName)
                append("\nDOB: ").append(AppHelper2.formatDate(6, info.birthDate))
                append("\nGender: ").append(info.gender)
                append("\nTOB: ").append(AppHelper2.formatDate(1, info.birthTime))
                append("\nPOB: ").append(info.birthPlace)
            }
            val payload = f
            payload.sendMessage(
                payload.chatViewModel.sessionId,
                builder.toString(),
                "",
                info.ledgerId.toString(),
                1,
                payload.chatViewModel.appointmentId
            )
            // Both send paths wait 200 ms before they read chatViewModel.messages.
            delay(200L)
            payload.showMessages(payload.chatViewModel.messages)
            return
        }

        val info = f.chatViewModel.ledgerInfo
        val builder = StringBuilder().apply {
            append("Hi,\nHere are my details:\n")
            append("Name: ").append(info.firstName).append(" ").append(info.lastName)
            append("\nDOB: ").append(AppHelper2.formatDate(6, info.birthDate))
            append("\nGender: ").append(info.gender)
            append("\nTOB: ").append(AppHelper2.formatDate(1, info.birthTime))
            append("\nPOB: ").append(info.birthPlace)
        }
        f.sendTypedMessage(builder.toString())
        delay(200L)
        val msgList = f.chatViewModel.messages
        val template = f.chatViewModel.channelId
        // The launch uses the view lifecycle scope, so messageSendCoroutine is cancelled when the
        // fragment's view is destroyed.
        f.viewLifecycleOwner.lifecycleScope.launch {
            messageSendCoroutine(msgList as List<String>, f, template)
        }
    }
}
