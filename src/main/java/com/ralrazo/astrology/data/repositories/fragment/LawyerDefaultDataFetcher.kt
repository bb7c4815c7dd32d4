/*
 * Fetches default data for one lawyer id, using the lawyer_default_data action key.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper

class LawyerDefaultDataFetcher(private val lawyerId: String) {
    suspend operator fun invoke() =
        AppHelper.getMainApi().fetchLawyerDefaultData("lawyer_default_data", lawyerId).execute()
}
