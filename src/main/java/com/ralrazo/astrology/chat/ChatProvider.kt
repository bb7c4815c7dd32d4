/*
 * Supplies values to the chat fragment by a fixed case index: adapters for the message list and
 * for predefined messages, a reload-and-scroll action, a loading-flag update, and the activity's
 * ViewModel store and creation extras. Any other index returns the fragment itself.
 */
package com.ralrazo.astrology.chat

import com.ralrazo.astrology.ui.adapters.PredefinedMessagesAdapter

class ChatProvider(
    private val fragment: ChatFragment,
    private val caseIndex: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val adapter =
                   ChatAdapter(fragment.chatViewModel.channelId, ChatFragmentCallback(fragment, 0),
                       ChatEventHandler(fragment, 0)
                   )
                return adapter
            }
            1 -> {
                fragment.socketViewModel.loadMessages()
                // The list scrolls to the last message by index: with 5 messages that is 4, and an
                // empty list gives -1.
                val position = fragment.messageAdapter.messages.size - 1
                fragment.binding.messageRecyclerView.scrollToPosition(position)

                return Unit
            }

            2 -> {
                val buttonCallback = ChatFragmentCallback(fragment, 2)
                val adapterNew = PredefinedMessagesAdapter(2, buttonCallback)
                return adapterNew

            }

            // JoinRoomAction registers this case, through ChatEventListener, for the socket's
            // disconnect event.
            3 -> {
                // The work is posted to the UI thread and is skipped when the fragment has no
                // activity: a dropped socket marks the room for rejoining on the next connect.
                fragment.activity?.runOnUiThread { fragment.isLoading = true }

                return Unit
            }
            4 -> {
                // Indices 4 to 11 work in pairs. Each even index returns the activity's
                // ViewModelStore and the following odd index its default creation extras, the two
                // values that activity-scoped view models need. requireActivity throws if the
                // fragment is detached.
                return fragment.requireActivity().viewModelStore
            }
            5 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            6 -> {
                return fragment.requireActivity().viewModelStore
            }
            7 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            8 -> {
                return fragment.requireActivity().viewModelStore
            }
            9 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            10 -> {
                return fragment.requireActivity().viewModelStore
            }
            11 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                return fragment
            }
        }
    }
}
