package com.ralrazo.astrology.ui.fragments.astrologyServices.dasha

import com.ralrazo.astrology.data.network.response.DashaModelData

/**
 * Click callback of a dasha row: MultiTypeAdapter hands the tapped period to the body that
 * DashaFragment passes in.
 */
class DashaEventLambda(private val onClick: (DashaModelData) -> Unit) : (DashaModelData) -> Unit {
    /**
     * Passes the tapped row's data through unchanged to the body DashaFragment supplied.
     */
    override fun invoke(dashaModelData: DashaModelData) = onClick(dashaModelData)
}
