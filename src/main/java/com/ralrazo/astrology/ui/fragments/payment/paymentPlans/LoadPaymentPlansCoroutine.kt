/*
 * Collects the flow from RechargePlansFlow().get(), handing each emission to a collector built
 * from the view model.
 */
package com.ralrazo.astrology.ui.fragments.payment.paymentPlans

import androidx.datastore.core.v
import com.ralrazo.astrology.data.repositories.fragment.RechargePlansFlow

suspend fun loadPaymentPlansCoroutine(planId: String, viewModel: PaymentPlansViewModel) {
    val ds = RechargePlansFlow().get()
    ds.collect(v(viewModel, 22))
}
