/*
 * While the view lifecycle is at least STARTED, collects the ledger view model's type flow into v
 * built with mode 6, and restarts after each stop.
 */
package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType

import androidx.datastore.core.v
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun AppointmentTypeFragment.collectStateOnStart() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ledgerViewModel.type.collect(v(this@collectStateOnStart, 6))
    }
}
