/*
 * Tab listener whose select, unselect and reselect callbacks all do nothing, so attaching it
 * leaves tab changes unhandled.
 */
package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointment;

import com.google.android.material.tabs.TabLayout;

public final class NoOpTabSelectedListener implements TabLayout.OnTabSelectedListener {
  @Override
  public final void onTabSelected(TabLayout.Tab tab) {}

  @Override
  public final void onTabUnselected(TabLayout.Tab tab) {}

  @Override
  public final void onTabReselected(TabLayout.Tab tab) {}
}
