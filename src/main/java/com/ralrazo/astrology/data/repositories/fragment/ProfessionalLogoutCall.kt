/*
 * Sends the professional_logout request, which takes no arguments beyond its action key.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper

class ProfessionalLogoutCall {
    suspend operator fun invoke() =
        AppHelper.getMainApi().professionalLogout("professional_logout").execute()
}
