/*
 * Loads appointments for one ledger and assign status. fetchPendingAppointments launches a
 * LedgerFetchCoroutine on viewModelScope, whose invoke builds a flow from AppointmentsFlow and
 * collects it with a v made from the view model and 7. Because the launch uses viewModelScope,
 * clearing the view model cancels a load still in progress.
 */
package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType

import androidx.datastore.core.v
import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.data.repositories.fragment.AppointmentsFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Loads the professional's appointments with one assign status; the result is published on
 * AppointmentTypeViewModel.type (collector kind 7).
 */
class LedgerFetchCoroutine(
    private val ledgerId: String,
    private val status: Int,
    private val viewModel: AppointmentTypeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow(AppointmentsFlow(ledgerId, status)).collect(v(viewModel, 7))
    }
}

fun AppointmentTypeViewModel.fetchPendingAppointments(modelId: String, status: Int) {
    viewModelScope.launch(block = LedgerFetchCoroutine(modelId, status, this, null))
}
