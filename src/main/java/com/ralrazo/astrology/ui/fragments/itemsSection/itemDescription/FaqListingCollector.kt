package com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription

/** Collects the FAQ view model's state and hands each value to the handler that drops it. */
suspend fun ItemDescriptionFragment.collectFaqState() {
    // Suspends for as long as the flow keeps emitting, so the calling coroutine's scope decides
    // when collection stops.
    faqViewModel.state.collect { state -> FaqDataIgnoringHandler.instance(state) }
}
