/*
 * Calls fetchRecommendedAstroList with the recommended_professional method.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.MyApp

class RecommendedAstroListRequest {
    /**
     * The value returned is whatever the API method returns; nothing further is called on it here.
     */
    suspend operator fun invoke() = MyApp.helper.getMainApi().fetchRecommendedAstroList(
        method = "recommended_professional"
    )
}
