/*
 * Holds appointment listing state. appointments shares its LiveData with mutableAppointments, and
 * state shares its MutableStateFlow with mutableState, so each public field sees what its mutable
 * twin holds. The state flow starts at null, and mutableError is a separate LiveData.
 */
package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AppointmentListingViewModel extends ViewModel {
  public final MutableLiveData mutableAppointments;

  public final MutableLiveData appointments;
  public final MutableStateFlow mutableState;
  public final MutableStateFlow state;
  public final MutableLiveData mutableError;

  public AppointmentListingViewModel() {
    // created but never kept
    new MutableLiveData();
    MutableLiveData mutableLiveData = new MutableLiveData();
    this.mutableAppointments = mutableLiveData;
    this.appointments = mutableLiveData;
    MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(null);
    this.mutableState = stateFlow;
    this.state = stateFlow;
    this.mutableError = new MutableLiveData();
  }
}
