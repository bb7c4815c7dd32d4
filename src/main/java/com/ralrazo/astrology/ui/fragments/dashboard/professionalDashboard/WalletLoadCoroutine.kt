package com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard

import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.ProfessionalLogoutCall
import kotlinx.coroutines.launch

fun ProfessionalDashboardViewModel.loadWalletCoroutine() {
    viewModelScope.launch {
        // Stores into the tertiary result.
        val result = execute { ProfessionalLogoutCall()() }
        tertiaryResult.value = result
    }
}
