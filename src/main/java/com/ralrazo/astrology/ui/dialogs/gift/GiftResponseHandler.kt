package com.ralrazo.astrology.ui.dialogs.gift

import com.ralrazo.astrology.data.network.response.AstroListResponseDataService

/**
 * Tap handler of the gift grid (MultiTypeAdapter type 7): gets the gift that was tapped.
 */
fun interface GiftResponseHandler {
    /**
     * As a fun interface, a Kotlin lambda can stand in for the handler.
     */
    fun invoke(gift: AstroListResponseDataService)
}
