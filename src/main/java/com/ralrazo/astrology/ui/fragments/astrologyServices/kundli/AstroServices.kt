package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli

import com.ralrazo.astrology.data.network.NetworkBase

/**
 * The requests made for the user's own kundli, in the order of the kundliFetchLambda functions;
 * KUNDLI_BIRTH is the partner's basic panchang. A service's ordinal is its KundliResultCollector
 * index, which picks the view model flow its results go to.
 */
enum class AstroServices {
    /**
     * Order matters: the ordinals are collector indexes. Inserting or moving a constant sends that
     * service's results to another view model flow.
     */
    KUNDLI_BASIC_PANCHANG,
    KUNDLI_KALDOSHA,
    KUNDLI_PREDICTION,
    KUNDLI_MANGLIK_DOSH,
    KUNDLI_PERSONAL_DETAIL,
    KUNDLI_PITRI_DOSH,
    KUNDLI_SADESATI,
    KUNDLI_BIRTH,
}

// Stores one result in the flow that the service's collector index selects.
suspend fun KundliViewModel.handleResult(service: AstroServices, result: NetworkBase) {
    KundliResultCollector(this, service.ordinal).emit(result)
}
