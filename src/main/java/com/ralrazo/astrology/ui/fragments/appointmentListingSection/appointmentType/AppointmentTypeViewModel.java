package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.C;
import kotlinx.coroutines.flow.I;

public final class AppointmentTypeViewModel extends ViewModel {
  /**
   * Starts at null until a value is emitted; type shares this same flow for read access.
   */
  public final I mutableType = C.b(null);
  public final I type = this.mutableType;
}
