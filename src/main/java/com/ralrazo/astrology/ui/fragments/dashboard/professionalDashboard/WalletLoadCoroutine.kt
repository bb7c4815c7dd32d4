package com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard

import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.ProfessionalLogoutCall
import kotlinx.coroutines.launch

/** The name the account settings screen calls the wallet check by. */
fun ProfessionalDashboardViewModel.walletLoad() = loadWalletCoroutine()

fun ProfessionalDashboardViewModel.loadWalletCoroutine() {
    viewModelScope.launch {
        // Stores into the tertiary result.
        val result = execute { ProfessionalLogoutCall()() }
        tertiaryResult.value = result
    }
}
