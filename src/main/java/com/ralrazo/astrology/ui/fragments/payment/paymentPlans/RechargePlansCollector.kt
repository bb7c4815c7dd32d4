/*
 * Handles each recharge plans response emitted by the fragment view model's flowState. A
 * successful response with status true picks the payment gateway by id, defaulting to PAYU, and
 * writes the merchant key, client id and salt into the three shared refs, so whoever holds those
 * refs reads the latest values after each emission. Only for the recharge payment type does it
 * also set the discount type, plan list, tax and analytics limits that ClickListenerFactory's plan
 * and payment branches read. A false status shows the server message, and network failures go to
 * the shared error handler.
 */
package com.ralrazo.astrology.ui.fragments.payment.paymentPlans

import android.widget.Toast
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.RechargePlan
import com.ralrazo.astrology.data.network.response.RechargePlansModel
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.PaymentGateway
import com.ralrazo.astrology.utils.PlanType
import com.ralrazo.astrology.utils.PaymentType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class RechargePlansCollector(val fragment: PaymentPlansFragment,
                             val merchantKeyRef: Ref.ObjectRef<String?>,
                             val clientIdRef: Ref.ObjectRef<String?>,
                             val saltRef: Ref.ObjectRef<String?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as NetworkBase?
        if (result != null) {
            if (result is Success) {
                // A Success with null data is ignored.
                result.data?.let {
                    it as RechargePlansModel
                    if (it.status) {
                        // An unknown gateway type id falls back to PAYU rather than keeping the
                        // previous gateway.
                        fragment.paymentGateway =
                            PaymentGateway.entries.firstOrNull { pg ->
                                pg.id == it.data.paymentGetway.paymentGetwayType
                            } ?: PaymentGateway.PAYU
                        val paymentGatewayId = it.data.paymentGetway.paymentGetwayId
                        merchantKeyRef.element = it.data.paymentGetway.merchantKey
                        clientIdRef.element = it.data.paymentGetway.clientId
                        saltRef.element = it.data.paymentGetway.salt1
                        when (fragment.paymentArgs.paymentType) {
                            PaymentType.RECHARGE -> {
                                // discountType decides whether tapping a plan replaces or adds to
                                // the amounts, and an unmatched id gives FIXED.
                                fragment.discountType = PlanType.entries
                                    .firstOrNull { pt -> pt.id == it.data.paymentGetway.planType }
                                        ?: PlanType.FIXED
                                // With a null or empty plan list, the adapter, tax and limits keep
                                // their previous values, although the discount type above has
                                // already been updated.
                                if (!it.data.allPlans.isNullOrEmpty()) {
                                    fragment.planAdapter.value.run {
                                        plans = it.data.allPlans as ArrayList<RechargePlan>
                                        notifyDataSetChanged()
                                    }

                                    // The charge is a percentage, so a charge of 18 makes each
                                    // plan's service fee 18% of its amount.
                                    fragment.taxPercent = it.data.tax.charge.toDouble()
                                    fragment.taxId = it.data.tax.ledgerId
                                    // Facebook.
                                    it.data.config.event_Purchase
                                    // Google.
                                    fragment.itemLimit = it.data.config.event_Purchase_Big

                                    // This is stored on the fragment alongside itemLimit, which
                                    // sets the price above which a recharge also logs purchase_big
                                    // events.
                                    fragment.discountPercent =
                                        it.data.config.event_Purchase_Amount_Percent
                                }
                            }
                            else -> {}
                        }
                    } else {
                        // A false status shows the server message and changes neither the gateway
                        // nor the refs.
                        Toast.makeText(fragment.context, it.message, Toast.LENGTH_LONG).show()
                    }
                }
            } else {
                AppHelper.handleErrorForContext(
                    true, result, fragment.activity, true
                )
            }
        }
    }
}
