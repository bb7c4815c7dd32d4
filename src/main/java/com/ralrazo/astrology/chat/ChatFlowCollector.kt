/*
 * Applies values from the chat fragment's flows to its message adapter, and kind decides how each
 * value is read. Kind 0 appends one ChatMessage. Kind 1 puts a page of older messages at the
 * front, records the newest and some recent messages in the chat view model, and may launch
 * ChatProfileShareCoroutine. Any other kind copies recordStatus onto the adapter entry that has
 * the same _id.
 */
package com.ralrazo.astrology.chat

import androidx.datastore.preferences.b
import androidx.lifecycle.lifecycleScope
import com.ralrazo.astrology.data.network.response.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ChatFlowCollector(
    private val chatFragment: ChatFragment,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Always picks kind 1, the page-loading branch that ChatMessageCollector uses.
     */
    constructor(chatFragment: ChatFragment, scope: CoroutineScope) : this(chatFragment, 1)

    private suspend fun emitMessage(value: Any?) {
        when (kind) {
            0 -> {
                val message = value as ChatMessage
                val fragment = this.chatFragment
                val adapter = fragment.messageAdapter
                val scrollAction = ChatProvider(fragment, 1)

                val list = adapter.messages
                list.add(message)
                // The new message sits at the last index, so only that row is announced before
                // scrollAction runs.
                adapter.notifyItemInserted(list.size - 1)

                scrollAction.invoke()
            }
            1 -> {
                // This branch later sets loadMoreState back to null, so null values also reach
                // this collector, and the check below skips them; each page is handled once.
                val list = value as List<ChatMessage>?
                if (list != null) {
                    if (list.isNotEmpty()) {
                        val last = list[list.size - 1]
                        val chatViewModel = chatFragment.chatViewModel
                        chatViewModel.lastMessage = last

                        // For example, 10 messages give subList(5, 10), the last five, while 6
                        // messages give subList(0, 5), every message but the last.
                        if (list.size > 6) {
                            chatViewModel.recentMessages = list.subList(list.size - 5, list.size)
                        } else {
                            chatViewModel.recentMessages = list.subList(0, list.size - 1)
                        }
                    }

                    val viewModel = chatFragment.chatViewModel
                    // After the launch, autoScroll is cleared, so later pages start the profile
                    // share only if autoScroll is set again.
                    if (viewModel.isChatRoomActive && chatFragment.autoScroll) {


                        val the_coroutine_act_as_an_action_callback =
                            ChatProfileShareCoroutine(chatFragment, list)

                        chatFragment.viewLifecycleOwner.lifecycleScope.launch {
                            the_coroutine_act_as_an_action_callback.invoke()
                        }
                        chatFragment.autoScroll = false

                    }

                    val fragment = this.chatFragment
                    val adapter = fragment.messageAdapter
                    val scrollAction = b(1, fragment, list)
                    
                    // Older messages go to the front and shift every index, so the whole data set
                    // is refreshed instead of single rows.
                    adapter.messages.addAll(0, list)
                    adapter.notifyDataSetChanged()
                    
                    scrollAction.invoke()
                    fragment.socketViewModel.loadMoreState.value = null
                }
            }
            else -> {
                val message = value as ChatMessage
                val adapter = chatFragment.messageAdapter
                val messages = adapter.messages
                // When nothing matches, indexOf(null) gives -1, the check below rejects it, and an
                // unknown _id changes nothing.
                val found = messages.firstOrNull { it._id == message._id }
                val index = messages.indexOf(found)
                
                if (0 != (index + 1)) {
                    val target = messages[index]
                    target.recordStatus = message.recordStatus
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        emitMessage(value)
    }
}
