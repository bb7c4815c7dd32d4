package com.ralrazo.astrology.ui.fragments.astroListing

import androidx.datastore.core.v
import kotlinx.coroutines.CoroutineScope

// Collects the listing view model's selection flow for the fragment.
class ListingStateCollector(private val fragment: AstroListingFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the flow keeps emitting; emissions go to the collector created
        // from the fragment with id 8.
        fragment.listingViewModel.selectionFlow.collect(v(this.fragment, 8))
    }
}
