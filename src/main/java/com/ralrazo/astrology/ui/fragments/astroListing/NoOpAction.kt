package com.ralrazo.astrology.ui.fragments.astroListing

// Action that does nothing.
object NoOpAction : () -> Any {
    /**
     * Always returns Unit and has no side effects.
     */
    override fun invoke(): Any = Unit
}
