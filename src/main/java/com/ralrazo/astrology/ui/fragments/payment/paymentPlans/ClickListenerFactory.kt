/*
 * Routes the payment plans screen's callbacks to PaymentPlansFragment by an integer kind fixed at
 * construction: kind 0 and kinds 4 to 8 start a payment, 1 shows a wallet balance result, 2
 * handles the outcome of a payment, 3 resets the amounts, and any other kind treats its argument
 * as a tapped RechargePlan. Every branch runs inside fragment.run, so bare names such as binding,
 * paymentViewModel, taxPercent, baseAmount and serviceFee are the fragment's own members. The plan
 * branch therefore writes its running totals back into the fragment, where later taps build on
 * them. The payment outcome branch reads paymentViewModel.purchaseEventData for analytics and then
 * replaces it, so its events carry whatever purchase data the view model held when the result
 * arrived.
 */
package com.ralrazo.astrology.ui.fragments.payment.paymentPlans

import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.ralrazo.astrology.data.network.response.GenericResponseNew
import com.ralrazo.astrology.data.network.response.RechargePlan
import com.ralrazo.astrology.data.network.response.WalletBalanceModel
import com.ralrazo.astrology.data.network.response.custom.PurchaseEventDataTransfer
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.activities.base.ReviewFlowListener
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.PaymentType
import com.ralrazo.astrology.utils.PlanType
import com.facebook.appevents.AppEventsConstants
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Locale

// kind selects which fragment callback this instance serves.
class ClickListenerFactory(val fragment: PaymentPlansFragment, val kind: Int) :
    Function1<Any?, Unit> {
    /**
     * Each instance serves exactly one kind, so the argument's expected type depends on kind: it
     * is ignored for 0, 3 and 4 to 8, it is a NetworkBase? for 1 and 2, and it is a RechargePlan
     * otherwise, where any other value makes the cast throw.
     */
    override fun invoke(it: Any?) {
        fragment.run {
            when (kind) {
                0 -> {
                    // Passing false here and true for kinds 4 to 8 is the only difference between
                    // the kinds that start a payment.
                    startPayment(false)
                }
                1 -> {
                    // A null result is ignored entirely, with no balance update, toast or error
                    // handling.
                    val result = it as NetworkBase?
                    if (result != null) {
                        if (result is Success) {
                            (result.data as WalletBalanceModel?)?.let {
                                // A response can succeed at the network level yet carry status
                                // false, in which case its message is shown instead of a balance.
                                if (it.status) {
                                    // finalBalance goes through toFloat, so a whole balance shows
                                    // with a trailing .0; for example, 500 is shown as 500.0 after
                                    // the currency symbol.
                                    binding.walletBalanceTv.text =
                                        AppHelper.getUserFromPref()?.countrySymbol + it.data.finalBalance.toFloat()
                                } else {
                                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                                }
                            }
                        } else {
                            // Network-level failures go to the shared error handler together with
                            // the fragment's activity.
                            AppHelper.handleErrorForContext(
                                true, result, activity, true
                            )
                        }
                    }
                }
                2 -> {
                    // Unlike kind 1, a null result is not skipped here: it fails the Success check
                    // and is passed to the error handler below.
                    val result = it as NetworkBase?
                    if (result is Success) {
                        (result.data as GenericResponseNew?)?.let { response ->
                            if (response.status == true) {
                                Toast.makeText(context, response.message, Toast.LENGTH_LONG)
                                    .show()

                                // The pay button is disabled once the server accepts the payment,
                                // and tapping any plan re-enables it.
                                setPayButtonEnabled(false)

                                when (paymentArgs.paymentType) {
                                    PaymentType.RECHARGE -> {
                                        // A purchase price of at least 100 (100.0 qualifies, 99.99
                                        // does not) also requests an in-app review flow from the
                                        // Play review library, and the completion listener
                                        // receives the activity and the manager.
                                        if (paymentViewModel.purchaseEventData.price >= 100.0) {
                                            val baseActivity = context as BaseActivity
                                            // The review manager is built from the application
                                            // context when there is one and falls back to the
                                            // activity itself.
                                            val context = baseActivity.applicationContext ?: baseActivity
                                            val reviewManager = ReviewManagerFactory.create(context)
                                            val task = reviewManager.requestReviewFlow()
                                            task.addOnCompleteListener(ReviewFlowListener(baseActivity, reviewManager))
                                        }

                                        // 1st Google, 2nd Facebook.
                                        AppHelper.getUserFromPref()?.run {
                                            // The payment is initiated only when a stored user
                                            // with a non-null ledgerId exists, while the analytics
                                            // below run in either case.
                                            ledgerId?.let { paymentViewModel.initiatePayment(it) }
                                        }
                                        val purchaseEventData = paymentViewModel.purchaseEventData
                                        // The same order id serves as the transaction id in every
                                        // event logged below.
                                        val transactionId = paymentViewModel.purchaseEventData.orderId
                                        // Google.
                                        AppHelper.logFirebaseEvent(
                                            FirebaseAnalytics.Event.PURCHASE, Bundle().apply {
                                                putString(
                                                    FirebaseAnalytics.Param.CURRENCY, purchaseEventData.currency
                                                )
                                                putDouble(
                                                    FirebaseAnalytics.Param.VALUE, purchaseEventData.price
                                                )
                                                putDouble("tax", purchaseEventData.tax)
                                                putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
                                                putString("payment_type", purchaseEventData.paymentType)
                                            }, true
                                        )
                                        // Facebook.
                                        val bundle = Bundle().apply {
                                            putString(
                                                AppEventsConstants.EVENT_PARAM_CURRENCY, purchaseEventData.currency
                                            )
                                            putDouble("value", purchaseEventData.price)
                                            putDouble("tax", purchaseEventData.tax)
                                            putString("transaction_id", transactionId)
                                            putString("payment_type", purchaseEventData.paymentType)
                                        }
                                        // Building the BigDecimal from the Double's string form
                                        // keeps the printed decimal digits, giving 118.0 rather
                                        // than the binary expansion of the double.
                                        val bigDecimal = BigDecimal(purchaseEventData.price.toString())
                                        // The Facebook purchase is logged only when
                                        // MyApp.loginState is 1, and with a fixed INR currency,
                                        // while the bundle carries purchaseEventData.currency.
                                        if (MyApp.loginState == 1) {
                                            AppHelper.facebookLogger.logPurchase(
                                                bigDecimal, Currency.getInstance("INR"), bundle
                                            )
                                        }
                                        // itemLimit is set from the plans response config. A price
                                        // strictly above it adds a second Google and Facebook pair
                                        // of purchase_big events with the same fields, so a price
                                        // equal to the limit logs none.
                                        if (purchaseEventData.price > itemLimit) {
                                            // Google.
                                            AppHelper.logFirebaseEvent(
                                                "purchase_big", Bundle().apply {
                                                    putString(
                                                        FirebaseAnalytics.Param.CURRENCY, purchaseEventData.currency
                                                    )
                                                    putDouble(
                                                        FirebaseAnalytics.Param.VALUE, purchaseEventData.price
                                                    )
                                                    putDouble("tax", purchaseEventData.tax)
                                                    putString(
                                                        FirebaseAnalytics.Param.TRANSACTION_ID, transactionId
                                                    )
                                                    putString("payment_type", purchaseEventData.paymentType)
                                                }, true
                                            )
                                            // Facebook.
                                            AppHelper.logFacebookEvent(Bundle().apply {
                                                putString(
                                                    AppEventsConstants.EVENT_PARAM_CURRENCY, purchaseEventData.currency
                                                )
                                                putDouble("value", purchaseEventData.price)
                                                putDouble("tax", purchaseEventData.tax)
                                                putString("transaction_id", transactionId)
                                                putString("payment_type", purchaseEventData.paymentType)
                                            }, "purchase_big")
                                        }

                                        // This runs after all logging has read the purchase data.
                                        // It clears the stored purchase result and status and
                                        // swaps in a fresh PurchaseEventDataTransfer, so the next
                                        // recharge starts from empty event data.
                                        with(paymentViewModel) {
                                            mutablePurchaseResult.value = null
                                            mutablePaymentStatus.value = null
                                            this.purchaseEventData = PurchaseEventDataTransfer()
                                        }
                                    }
                                    PaymentType.KUNDLI -> {
                                        // For kundli and gift flows, the calling screen learns
                                        // that a payment was attempted through a fragment result
                                        // under its own key, and then this screen pops off the
                                        // back stack.
                                        setFragmentResult("puja_recharge", bundleOf("paymentAttempted" to true))
                                        findNavController().navigateUp()
                                    }
                                    PaymentType.GIFT -> {
                                        setFragmentResult("gift_recharge", bundleOf("paymentAttempted" to true))
                                        findNavController().navigateUp()
                                    }
                                    else -> {}
                                }
                            } else {
                                // A rejected payment sends kundli and gift callers the same
                                // paymentAttempted true bundle as an accepted one, and leaves the
                                // screen before the toast is shown.
                                when (paymentArgs.paymentType) {
                                    PaymentType.KUNDLI -> {
                                        setFragmentResult("puja_recharge", bundleOf("paymentAttempted" to true))
                                        findNavController().navigateUp()
                                    }
                                    PaymentType.GIFT -> {
                                        setFragmentResult("gift_recharge", bundleOf("paymentAttempted" to true))
                                        findNavController().navigateUp()
                                    }
                                    else -> {}
                                }

                                // For recharge and other payment types, the screen stays open and
                                // only the server message is shown.
                                Toast.makeText(context, response.message, Toast.LENGTH_LONG)
                                    .show()
                            }
                        }
                    } else {
                        AppHelper.handleErrorForContext(
                            true, result, activity, true
                        )
                    }
                    (context as BaseActivity).hideProgressDialog()
                }
                3 -> {
                    resetAmounts()
                }
                4, 5, 6, 7, 8 -> {
                    startPayment(true)
                }
                else -> {
                    // Tapping a plan re-enables the pay button and records the plan as the
                    // fragment's current selection.
                    val plan = it as RechargePlan
                    setPayButtonEnabled(true)
                    selectedPlan = plan

                    // FIXED replaces the amounts with this plan's, and any other discount type
                    // adds to the running totals. With taxPercent 18, tapping plans of 100 then
                    // 200 gives base 200 and fee 36 under FIXED, but 300 and 54 otherwise.
                    if (discountType == PlanType.FIXED) {
                        baseAmount = plan.planAmount.toDouble()
                        serviceFee = plan.planAmount * (taxPercent / 100)
                    } else {
                        baseAmount += plan.planAmount.toDouble()
                        serviceFee += plan.planAmount * (taxPercent / 100)
                    }

                    // The base amount is shown unrounded, while the tax and total below are
                    // rounded to at most two decimals.
                    binding.paymentAmountTv.text = baseAmount.toString()
                    binding.paymentTaxTv.text = DecimalFormat(
                        "#.##",
                        DecimalFormatSymbols(Locale.US)
                    ).apply { roundingMode = RoundingMode.HALF_DOWN }
                        .format(serviceFee).toDouble().toString()

                    // This rounds the unrounded sum rather than adding the two displayed values;
                    // for example, base 10.0 and fee 1.125 show 11.12 here next to a tax of 1.12.
                    binding.paymentTotalTv.text = DecimalFormat(
                        "#.##",
                        DecimalFormatSymbols(Locale.US)
                    ).apply { roundingMode = RoundingMode.HALF_DOWN }
                        .format(baseAmount + serviceFee)
                        .toDouble().toString()
                }
            }
        }
    }
}
