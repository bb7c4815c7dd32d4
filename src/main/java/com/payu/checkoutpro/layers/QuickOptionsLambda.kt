/*
 * Applies a payment response to the shared quick-options list in CheckoutProUtils. Kind 0
 * refreshes the first closed-loop wallet entry with balance data, kind 1 replaces the first Sodexo
 * entry, and any other kind forwards the argument to callback. Both update branches then wrap the
 * updated list in a QuickOptionsModel inside a PayUApiResponse, publish it through UpiSdkState,
 * invoke its listener with the response and clear the listener again. A null list or no matching
 * entry leaves all state untouched and returns Unit.
 */
package com.payu.checkoutpro.layers

import com.payu.base.models.PayUApiResponse
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.QuickOptionsModel
import com.payu.base.models.SodexoCardOption
import com.payu.checkoutpro.utils.CheckoutProUtils
import com.payu.india.Model.PayUResponse
import com.payu.upisdk.util.UpiSdkState

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Shared body of several one-argument callbacks; [kind] selects which one runs.
 */
internal class QuickOptionsLambda(
    @JvmField val kind: Int,
    @JvmField val callback: Function1<Any?, Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Needed for the casts of callback to a Unit-returning function type in both update branches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val payuResponse = p1 as PayUResponse?
                CheckoutProUtils.quickOptionsList?.let { options ->
                    for ((index, paymentMode) in options.withIndex()) {
                        if (paymentMode.type == PaymentType.CLOSED_LOOP_WALLET) {
                            val quickOptions = CheckoutProUtils.quickOptionsList
                            val option = if (!paymentMode.optionDetail.isNullOrEmpty()) {
                                // A first detail that is not a SodexoCardOption, or an empty
                                // detail list, is replaced by a fresh SodexoCardOption.
                                paymentMode.optionDetail?.get(0) as? SodexoCardOption ?: SodexoCardOption()
                            } else {
                                SodexoCardOption()
                            }
                            CheckoutProUtils.sodexoCardOption = option
                            // Status is reset to 0 before the balance check and set to 1 only when
                            // the response balance is non-empty and parses as a number: "250.75"
                            // gives 1, while "" or "n/a" keeps 0.
                            option.fetchedStatus = 0
                            payuResponse?.balanceDetails?.balance?.isEmpty()?.takeIf { !it }
                                ?.also {
                                    if (payuResponse?.balanceDetails?.balance?.toDoubleOrNull() != null) {
                                        // CheckoutProUtils.sodexoCardOption is the same object as
                                        // option, assigned just above.
                                        CheckoutProUtils.sodexoCardOption.balance = payuResponse.balanceDetails.balance
                                        CheckoutProUtils.sodexoCardOption.fetchedStatus = 1
                                    }
                                }
                            // Replaces any other details with a single-entry list holding that
                            // option.
                            paymentMode.optionDetail = arrayListOf<PaymentOption>(CheckoutProUtils.sodexoCardOption)
                            quickOptions!!.set(index, paymentMode)
                            PayUApiResponse(
                                callback as Function1<Any?, Unit>,
                                false,
                                QuickOptionsModel().apply {
                                    quickOptionsList = CheckoutProUtils.quickOptionsList
                                }
                            ).also {
                                UpiSdkState.apiResponse = it
                            }.run {
                                // The listener is published in UpiSdkState only while it is being
                                // invoked and is cleared right after.
                                val responseListener = listener
                                UpiSdkState.apiResponseListener = responseListener
                                responseListener?.invoke(response)
                                UpiSdkState.apiResponseListener = null
                            }
                            // Only the first closed-loop wallet entry is updated.
                            break
                        }
                    }
                }
                Unit
            }
            1 -> {
                val payuResponse = p1 as PayUResponse?
                CheckoutProUtils.quickOptionsList?.let { options ->
                    for ((index, paymentMode) in options.withIndex()) {
                        if (paymentMode.type == PaymentType.SODEXO) {
                            // The entry is replaced by whatever getSodexoPaymentMode returns for
                            // the response, and the loop stops after the first Sodexo entry.
                            CheckoutProUtils.quickOptionsList?.set(
                                index,
                                CheckoutProUtils.getSodexoPaymentMode(payuResponse)
                            )
                            PayUApiResponse(
                                callback as Function1<Any?, Unit>,
                                false,
                                QuickOptionsModel().apply {
                                    quickOptionsList = CheckoutProUtils.quickOptionsList
                                }
                            ).also {
                                UpiSdkState.apiResponse = it
                            }.run {
                                val responseListener = listener
                                UpiSdkState.apiResponseListener = responseListener
                                responseListener?.invoke(response)
                                UpiSdkState.apiResponseListener = null
                            }
                            break
                        }
                    }
                }
                Unit
            }
            else -> callback.invoke(p1)
        }
    }
}
