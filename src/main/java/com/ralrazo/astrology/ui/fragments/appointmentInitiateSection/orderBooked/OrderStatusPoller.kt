package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderBooked

import androidx.lifecycle.viewModelScope
import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.AppointmentAssignStatusCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Asks once whether the order's appointment has been assigned; the result reaches orderBooked.
fun OrderBookedViewModel.executeAppointStatusCall(orderId: Int) {
    // viewModelScope runs on the main thread, so orderBooked can be set directly. Clearing the
    // view model cancels the call, and the value is then never set.
    viewModelScope.launch {
        orderBooked.value = execute { AppointmentAssignStatusCall(orderId)() }
    }
}

/**
 * Schedules the next status check of the booked order (see OrderBookedFragment.pollOrderStatus).
 */
class OrderStatusPoller(
    private val fragment: OrderBookedFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and the completion are not used; each invocation runs one pollOrderStatus.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.pollOrderStatus()
    }
}

/**
 * Leaves the screen for the appointments after the short delay (see
 * OrderBookedFragment.navigateAfterDelay).
 */
class NavigateAfterDelay(
    private val fragment: OrderBookedFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.navigateAfterDelay()
    }
}
