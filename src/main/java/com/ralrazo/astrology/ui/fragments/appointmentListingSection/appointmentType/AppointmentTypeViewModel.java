/*
 * Holds one state flow that starts at null; type and mutableType point to the same
 * MutableStateFlow object.
 */
package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AppointmentTypeViewModel extends ViewModel {
  public final MutableStateFlow mutableType = StateFlowKt.MutableStateFlow(null);
  public final MutableStateFlow type = this.mutableType;
}
