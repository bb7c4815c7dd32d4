/*
 * Loads the professional list from the main API; the method string picks the server action.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

class ProfessionalListRequest {
    suspend operator fun invoke(): Response<*> {
        return AppHelper.getMainApi().professionals(
            method = "professional_list_call"
        ).execute()
    }
}
