package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper

// dashboard network call with an empty section

class DashboardFetcher {
    /**
     * Always sends an empty section, unlike DashboardDataFetcher, which takes a caller-supplied
     * one.
     */
    suspend operator fun invoke() =
        AppHelper.getMainApi().fetchDashboardData("dashboard", "").execute()
}
