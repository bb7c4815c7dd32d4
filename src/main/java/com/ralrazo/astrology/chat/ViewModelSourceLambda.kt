package com.ralrazo.astrology.chat

// Supplies ChatActivity's view model store or creation extras, or ends the chat session, depending on the variant
class ViewModelSourceLambda(private val _n: Int, private val _instance: ChatActivity) : () -> Any? {
    /**
     * Variants 0 and 1 both end the chat session and return Unit; even variants from 2 give the
     * view model store, odd ones the creation extras.
     */
    override fun invoke(): Any? { return when(_n) {
        0 -> run { ChatActivity.endChatSession(_instance); Unit }
        1 -> run { ChatActivity.endChatSession(_instance); Unit }
        2 -> _instance.viewModelStore
        3 -> _instance.defaultViewModelCreationExtras
        4 -> _instance.viewModelStore
        5 -> _instance.defaultViewModelCreationExtras
        6 -> _instance.viewModelStore
        7 -> _instance.defaultViewModelCreationExtras
        8 -> _instance.viewModelStore
        9 -> _instance.defaultViewModelCreationExtras
        10 -> _instance.viewModelStore
        else -> _instance.defaultViewModelCreationExtras
    } }
}
