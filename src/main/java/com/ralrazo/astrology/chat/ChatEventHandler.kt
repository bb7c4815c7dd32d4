/*
 * Dispatches chat callbacks by a fixed case index. Case 0 reacts to a message and its anchor view,
 * case 1 handles a review result bundle, and any other index applies a chosen predefined message.
 * Each branch casts its two untyped arguments to the types it expects, so a mismatch throws
 * ClassCastException, and every branch returns Unit.
 */
package com.ralrazo.astrology.chat

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import com.ralrazo.astrology.MenuRes
import com.ralrazo.astrology.data.network.response.ChatMessage
import com.ralrazo.astrology.data.network.response.ListValues

class ChatEventHandler(
    private val fragment: ChatFragment,
    private val caseIndex: Int,
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (caseIndex) {
            0 -> {
                val me = p1 as ChatMessage
                val anchor = p2 as View
                // Only message type 2 opens the popup menu
                if (me.messageType != 2) {
                    fragment.confirmDeleteMessage(me)
                } else {
                    PopupMenu(fragment.requireContext(), anchor).apply {
                        menuInflater.inflate(MenuRes.chat_popup_menu, menu)
                        setOnMenuItemClickListener(
                            MessageMenuClickListener(fragment, me)
                        )
                        show()
                    }
                }
                return Unit
            }

            1 -> {
                val key = p1 as String
                    val result = p2 as Bundle

                    // A review is sent only when the bundle's submit_review flag is true, and a
                    // missing rating or comment is interpolated as the text "null".
                    if (result.getBoolean("submit_review")) {
                        fragment.chatViewModel.submitReview(
                            "${fragment.chatViewModel.appointmentId}",
                            fragment.chatViewModel.callId,
                            "${result.getString("review_rating")}",
                            "${result.getString("review_comment")}"
                        )
                    }

                return Unit

            }

            else -> {
                val requestKey = p1 as String
                val result = p2 as Bundle
                // From API 33 the typed getParcelable overload is used, while earlier levels need
                // the deprecated untyped one.
                val selectedMessage = if (Build.VERSION.SDK_INT >= 33) {
                    result.getParcelable("selected_message", ListValues::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<ListValues>("selected_message")
                }
                val sendDirect = result.getBoolean("direct_message")

                // When direct_message is true the text is sent at once; otherwise it is placed in
                // the input field, and a missing selection gives the text "null".
                if (sendDirect) {
                    fragment.sendTypedMessage("${selectedMessage?.profileTypeValue}")
                } else {
                    fragment.binding.messageInput.setText("${selectedMessage?.profileTypeValue}")
                }

                return Unit

            }
        }
    }
}
