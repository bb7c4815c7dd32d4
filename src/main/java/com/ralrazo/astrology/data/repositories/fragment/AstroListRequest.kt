/*
 * Fetches available_professional_list entries for one category string, returned through execute().
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.MyApp

class AstroListRequest(
        private val category: String,
) {
    /**
     * category is sent as groupType.
     */
    suspend operator fun invoke() = MyApp.helper.getMainApi().fetchAstroList(
            method = "available_professional_list",
            groupType = category,
    ).execute()
}
