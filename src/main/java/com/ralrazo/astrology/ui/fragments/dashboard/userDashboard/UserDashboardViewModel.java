/*
 * Keeps user dashboard state across configuration changes: two ProfessionalDataToTransfer holders,
 * each created empty, and a dashboard state flow that starts null until a network result is set.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralrazo.astrology.data.network.NetworkBase;
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class UserDashboardViewModel extends ViewModel {
    public ProfessionalDataToTransfer professionalData = new ProfessionalDataToTransfer();
    public ProfessionalDataToTransfer selectedProfessional = new ProfessionalDataToTransfer();
    public final MutableStateFlow<NetworkBase> dashboardState = StateFlowKt.MutableStateFlow(null);
    /**
     * Same flow as dashboardState, not a copy, so reads and writes through either name meet.
     */
    public final MutableStateFlow<NetworkBase> dashboardStateFlow = dashboardState;

    public UserDashboardViewModel() {
        new MutableLiveData<>().setValue("This is dashboard Fragment");
    }
}
