package com.ralrazo.astrology.ui.fragments.payment.paymentPlans

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Feeds the view model's recharge plan results into the fragment and the gateway credential refs.
class ObserveAmountsCoroutine(
    val fragment: PaymentPlansFragment,
    val merchantKeyRef: Ref.ObjectRef<String?>,
    val clientIdRef: Ref.ObjectRef<String?>,
    val saltRef: Ref.ObjectRef<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the flow emits. The refs are shared so the caller sees the
        // latest gateway credentials.
        fragment.paymentViewModel.flowState.collect(
            RechargePlansCollector(fragment, merchantKeyRef, clientIdRef, saltRef)
        )
    }
}
