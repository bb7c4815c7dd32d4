/*
 * Packs several zero-argument actions for AstroListingFragment into one Function0, chosen by kind.
 */
package com.ralrazo.astrology.ui.fragments.astroListing

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Scroll-to-top actions and view model owner / argument producers, selected by [kind]. */
class ListingLambda(
    private val fragment: AstroListingFragment,
    private val kind: Int,
) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 10, 11 ->
                fragment.binding.astroListingRv.scrollToPosition(0)
            // Scrolls only when refreshListing has raised the flag, then clears it, so one refresh
            // gives one jump; the other kinds from 0 to 11 scroll every time.
            9 -> {
                if (fragment.scrollToTopPending) {
                    fragment.binding.astroListingRv.scrollToPosition(0)
                    fragment.scrollToTopPending = false
                }
                Unit
            }
            12 -> fragment.requireActivity().viewModelStore
            13 -> fragment.requireActivity().defaultViewModelCreationExtras
            // Missing arguments throw instead of returning null; any unlisted kind returns the
            // fragment.
            14 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
}
