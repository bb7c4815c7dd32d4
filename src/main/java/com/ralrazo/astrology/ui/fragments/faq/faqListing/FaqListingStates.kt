package com.ralrazo.astrology.ui.fragments.faq.faqListing

import com.ralrazo.astrology.data.network.HttpError
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.FaqModel
import com.ralrazo.astrology.data.repositories.fragment.FaqListingFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Requests the FAQ list and turns the result into a screen state: a successful response with a
 * true status gives its entries, a server answer with an error status code gives showServerError,
 * and anything else gives showErrorMessage.
 */
suspend fun FaqListingViewModel.getFaqListingFlow(): Flow<FAQViewState> =
    FaqListingFlow().get().map { result ->
        val model = (result as? Success)?.data as FaqModel?
        when {
            // A success with a false status is not an HttpError, so it gives showErrorMessage
            // rather than showServerError. A null model falls through the same way.
            model != null && model.status -> FAQViewState.onSuccess(model.data)
            result is HttpError -> FAQViewState.showServerError
            else -> FAQViewState.showErrorMessage
        }
    }
