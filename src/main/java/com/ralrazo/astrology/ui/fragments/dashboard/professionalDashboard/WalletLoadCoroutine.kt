package com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard

import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.data.network.NetworkCoroutines
import com.ralrazo.astrology.data.repositories.fragment.ProfessionalLogoutCall
import kotlinx.coroutines.launch

fun ProfessionalDashboardViewModel.loadWalletCoroutine() {
    viewModelScope.launch {
        // Stores into the tertiary result; the argument 1 is passed to the call unchanged.
        val result = NetworkCoroutines.execute(apiCall = ProfessionalLogoutCall(1, null))
        tertiaryResult.value = result
    }
}
