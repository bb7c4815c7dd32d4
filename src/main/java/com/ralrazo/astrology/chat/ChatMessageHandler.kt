/*
 * Dispatches by a fixed case index, carrying a message object and a fragment object that each
 * branch casts to what it needs. Case 0 acts on a result bundle, case 1 forwards a click to an
 * order-details holder's listener, and other indices return false.
 */
package com.ralrazo.astrology.chat

import android.os.Bundle
import com.ralrazo.astrology.data.network.response.ChatMessage
import com.ralrazo.astrology.data.network.response.Services

class ChatMessageHandler(
    private val caseIndex: Int,
    private val message: Any?,
    private val chatFragment: Any?
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (caseIndex) {
            0 -> {
                val requestKey = p1 as String
                    val result = p2 as Bundle

                    if (result.getBoolean("download_image")) {
                        (message as ChatMessage?)?.let { receivedMessage ->
                            val fragment = chatFragment as ChatFragment
                            // The thread starts only when download_image is true and the message
                            // is non-null. The fragment's context must be a ChatActivity, so a
                            // detached fragment throws here.
                            Thread(
                                androidx.emoji2.text.l(
                                    receivedMessage.messageUrl ?: "",
                                    fragment.context as ChatActivity,
                                    receivedMessage.addedDate ?: "",
                                    3
                                )
                            ).start()
                        }
                    }

                    return Unit

            }

            1 -> {
                val key = p1 as String
                val bundle = p2 as String

                // Here message must be an OrderDetailsViewHolder and chatFragment a Services, and
                // the second argument is expected to be a String.
                val callback = (message as com.ralrazo.astrology.ui.adapters.OrderDetailsViewHolder).clickListener
                callback.invoke(
                    chatFragment as Services,
                    key,
                    bundle
                )

                return Unit

            }

            else -> {
                // Other cases were a kotlin-reflect descriptor comparison, merged here by the release
                // build; nothing here builds them.
                return false
            }
        }
    }
}
