/*
 * Fetches dashboard data for the section given at construction, using the dashboard action key.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper

class DashboardDataFetcher(private val section: String) {
    suspend operator fun invoke() =
        AppHelper.getMainApi().fetchDashboardData("dashboard", section).execute()
}
