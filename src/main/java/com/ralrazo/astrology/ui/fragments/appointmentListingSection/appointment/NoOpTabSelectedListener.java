package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointment;

import com.google.android.material.tabs.d;
import com.google.android.material.tabs.g;

/**
 * Tab listener whose callback does nothing, for places where a listener is required but no
 * reaction is wanted.
 */
public final class NoOpTabSelectedListener implements d {
  @Override // com.google.android.material.tabs.d
  public final void a(g tab) {}
}
