/*
 * Clears the view model's selection, then collects a flow whose body is an AstroListFlow built for
 * the given listing type.
 */
package com.ralrazo.astrology.ui.fragments.astroListing

import androidx.datastore.core.v
import com.ralrazo.astrology.data.repositories.fragment.AstroListFlow
import kotlinx.coroutines.flow.flow

suspend fun loadAstroListing(viewModel: AstroListingViewModel, listingType: String) {
    viewModel.selectionFlow.value = null
    flow(AstroListFlow(listingType)).collect(v(viewModel, 9))
}
