package com.ralrazo.astrology.ui.fragments.payment.paymentPlans

import androidx.datastore.core.v
import com.ralrazo.astrology.data.repositories.fragment.RechargePlansFlow
import kotlinx.coroutines.flow.w

/**
 * planId is not used; the flow is built with fixed arguments and collected into the view model.
 */
suspend fun loadPaymentPlansCoroutine(planId: String, viewModel: PaymentPlansViewModel) {
    val ds = w(RechargePlansFlow(2, null))
    ds.collect(v(viewModel, 22))
}
