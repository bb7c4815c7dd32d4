package com.ralrazo.astrology.ui.fragments.astroListing

// Supplies the hosting activity's default view model factory.
class ActivityViewModelFactoryProvider(private val fragment: AstroListingFragment) : () -> Any {
    /**
     * Requires an attached activity; requireActivity throws when the fragment is detached.
     */
    override fun invoke(): Any = fragment.requireActivity().defaultViewModelProviderFactory
}
