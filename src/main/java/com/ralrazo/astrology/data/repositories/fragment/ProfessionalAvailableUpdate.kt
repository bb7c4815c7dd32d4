/*
 * Sends one availability value to professionalServiceUpdate with the professional_available_update
 * action key and returns the executed result.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper

// professional_available_update network call

class ProfessionalAvailableUpdate(private val availability: String) {
    suspend operator fun invoke() =
        AppHelper.getMainApi().professionalServiceUpdate("professional_available_update", availability).execute()
}
