package com.ralrazo.astrology.ui.fragments.faq.faqListing

import com.ralrazo.astrology.data.network.response.FaqModelData

/** What the FAQ list screen shows: the loaded entries, a loader, or one of two failures. */
sealed class FAQViewState {
    /**
     * Holds the list as received; an empty list is still a success.
     */
    data class onSuccess(val faqList: List<FaqModelData>) : FAQViewState()
    object showLoader : FAQViewState()
    object showServerError : FAQViewState()
    object showErrorMessage : FAQViewState()
}
