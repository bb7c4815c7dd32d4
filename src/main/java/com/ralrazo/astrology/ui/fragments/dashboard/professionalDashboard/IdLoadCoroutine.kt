/*
 * Launches the availability update in the ViewModel's scope and stores its outcome in
 * secondaryResult for observers; the request string is passed through unchanged.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard

import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.ProfessionalAvailableUpdate
import kotlinx.coroutines.launch

/** The name the dashboard's service action calls the availability update by. */
fun ProfessionalDashboardViewModel.getBalance(request: String) = loadIdCoroutine(request)

fun ProfessionalDashboardViewModel.loadIdCoroutine(request: String) {
    viewModelScope.launch {
        val result = execute { ProfessionalAvailableUpdate(request)() }
        // viewModelScope runs on the main dispatcher, so this is set on the main thread once
        // execute returns.
        secondaryResult.value = result
    }
}
