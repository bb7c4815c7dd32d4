/*
 * Loads the dashboard data for a ledger id in the ViewModel's scope and publishes it to
 * primaryResult, which reads null while the request runs.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard

import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.DashboardDataFetcher
import kotlinx.coroutines.launch

fun ProfessionalDashboardViewModel.loadLedgerCoroutine(ledgerId: String) {
    viewModelScope.launch {
        // Clear the previous result before the new request
        primaryResult.value = null
        val result = execute(true) { DashboardDataFetcher(ledgerId)() }
        primaryResult.value = result
    }
}
