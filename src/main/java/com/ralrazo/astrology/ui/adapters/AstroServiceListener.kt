package com.ralrazo.astrology.ui.adapters

import com.ralrazo.astrology.data.network.response.AstroListResponseDataService

/** Click on one service card of an astrologer: receives that service. */
typealias AstroServiceListener = (AstroListResponseDataService) -> Unit
