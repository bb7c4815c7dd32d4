package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper

class ProfessionalListRequest {
    /**
     * Takes no parameters; every call requests the same professional list.
     */
    suspend operator fun invoke(): Any? {
        return AppHelper.getMainApi().professionals(
            method = "professional_list_call"
        ).execute()
    }
}
