/*
 * Routes one three-argument callback to one of three host fragments by caseIndex. Indexes 3 and 4
 * pass an EMI option, a bank name and an issuer bank code to members of a host cast to g or n. Any
 * other index reads the arguments as a clicked view, a payment mode and a list position on a host
 * cast to x. That branch checks the network and logs the tile click. It then fills and shows a d
 * for UPI, net banking, EMI and BNPL, hands a new g to the host's t for cards, or refreshes the
 * OTP parser and calls t.I for the rest.
 */
package com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.ralrazo.astrology.ui.adapters.ClickListener
import com.ralrazo.astrology.ui.adapters.ViewClickListener
import com.payu.base.models.BnplOption
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.otpparser.OtpParser
import com.payu.ui.R
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.customViews.d
import com.payu.ui.view.fragments.g
import com.payu.ui.view.fragments.n
import com.payu.ui.view.fragments.x

/**
 * Not built: cases 3 and up of OrderDetailsActionCallback, which the release build merged from the
 * PayU checkout UI (EMI tenure selection and the payment-mode click of its option lists); only the
 * PayU SDK copies, which stay out of the build, build the callback with them. Kept here
 * (src/main/not-built.txt).
 */
class OrderDetailsLibraryBranches(private val host: Fragment, private val caseIndex: Int) :
    Function3<Any?, Any?, Any?, Unit> {
    /**
     * Each branch casts the arguments to its own types, so a caller must pass them in that order
     * for its index, and a wrong type fails with ClassCastException. Cases 3 and 4 accept null for
     * all three arguments. The default branch needs a non-null view, mode and position because its
     * casts are not nullable.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseIndex) {
            3 -> {
                val emiOption = p1 as EMIOption?
                val bankName = p2 as String?
                val issuerBankCode = p3 as String?
                val ef = host as g
                val cardViewModel = ef.I
                if (cardViewModel != null) {
                    cardViewModel.m(emiOption, bankName, issuerBankCode)
                }
                val offerViewModel = ef.J
                if (offerViewModel != null) {
                    // The option's additional charge and GST go in second and third, and both are
                    // null when emiOption is null; the other three arguments are fixed at null,
                    // false and true.
                    offerViewModel.i(
                        null,
                        emiOption?.additionalCharge,
                        emiOption?.gst,
                        false,
                        true
                    )
                }
            }
            // This takes the same arguments as case 3, but on a host cast to n; only its B
            // receives them, and no charge update follows.
            4 -> {
                val emiOption = p1 as EMIOption?
                val bankName = p2 as String?
                val issuerBankCode = p3 as String?
                val tf = host as n
                val paymentViewModel = tf.B
                if (paymentViewModel != null) {
                    paymentViewModel.m(emiOption, bankName, issuerBankCode)
                }
            }
            else -> {
                val view = p1 as View
                val mode = p2 as PaymentMode
                val position = p3 as Int
                val viewPaymentOptionsFragment = host as x
                val activity = viewPaymentOptionsFragment.activity
                // Without an attached activity the click does nothing: no logging and no sheet.
                if (activity != null) {
                    // When offline, only the network error is shown; no d is created and nothing
                    // is logged.
                    if (!ViewUtils.isInternetAvailable(activity)) {
                        ViewUtils.showNetworkError(activity)
                    } else {
                        // A new d is made on every click from the host's child fragment manager
                        // and s, so fields set for an earlier tile do not carry over.
                        val bottomSheetFragment = d(
                            viewPaymentOptionsFragment.childFragmentManager,
                            viewPaymentOptionsFragment.s
                        )
                        // Each branch writes verificationState on its own terms: UPI sets its
                        // value to false, BNPL sets it to the option's eligibility, and the other
                        // branches leave it untouched.
                        val verificationState = bottomSheetFragment.C
                        // w takes the mode name for every type, even card and the fallback types,
                        // which never show this d.
                        bottomSheetFragment.w = mode.name

                        // A typed mode logs the CTA name that AnalyticsUtils gives for its type,
                        // and each log is skipped when that name is null. A mode without a type
                        // logs the fixed name Unlock Saved Options instead.
                        if (mode.type != null) {
                            val ctaValue = AnalyticsUtils.getCTANameValueForPaymentType(mode.type)
                            if (ctaValue != null)
                                AnalyticsUtils.logTilesData(
                                    viewPaymentOptionsFragment.requireContext(),
                                    ctaValue,
                                    "Tiles View Clicked",
                                    viewPaymentOptionsFragment.U,
                                    position
                                )
                            val kibanaCtaValue = AnalyticsUtils.getCTANameValueForPaymentType(mode.type)
                            if (kibanaCtaValue != null)
                                // This log takes the same values, but with position before U, the
                                // reverse of logTilesData.
                                AnalyticsUtils.logTilesDataForKibana(
                                    viewPaymentOptionsFragment.requireContext(),
                                    kibanaCtaValue,
                                    "Tiles View Clicked",
                                    position,
                                    viewPaymentOptionsFragment.U
                                )

                        } else {
                            AnalyticsUtils.logTilesData(
                                viewPaymentOptionsFragment.requireContext(),
                                "Unlock Saved Options",
                                "Tiles View Clicked",
                                viewPaymentOptionsFragment.U,
                                position
                            )
                            AnalyticsUtils.logTilesDataForKibana(
                                viewPaymentOptionsFragment.requireContext(),
                                "Unlock Saved Options",
                                "Tiles View Clicked",
                                position,
                                viewPaymentOptionsFragment.U
                            )
                        }

                        // A mode whose type is null lands in the final else branch, along with
                        // every type not listed.
                        when (mode.type) {
                            PaymentType.UPI -> {
                                val option = mode.optionDetail?.get(0)
                                val upiDrawable = viewPaymentOptionsFragment.context?.resources?.let {
                                    ResourcesCompat.getDrawable(
                                        it, R.drawable.powered_by_upi, null
                                    )
                                }
                                val upiOption = mode.optionDetail?.get(0) as UPIOption
                                // UPI starts with y empty and A null, sets verificationState to
                                // false and J to true, and gives B the payu_enter_vpa_id string;
                                // that string is null when the fragment has no context.
                                bottomSheetFragment.y = ""
                                bottomSheetFragment.A = null
                                verificationState.value = false
                                bottomSheetFragment.J = true
                                bottomSheetFragment.B =
                                    viewPaymentOptionsFragment.context?.getString(
                                        R.string.payu_enter_vpa_id
                                    )
                                // D gets c built from 1 and the UPI option, and E gets a
                                // ViewClickListener with the position, 7 and the same option. The
                                // drawable goes to G and is null without a context.
                                bottomSheetFragment.D = com.payu.socketverification.socketclient.parser.c(
                                    1,
                                    viewPaymentOptionsFragment,
                                    upiOption
                                )
                                bottomSheetFragment.E = ViewClickListener(
                                    viewPaymentOptionsFragment,
                                    position,
                                    7,
                                    upiOption
                                )
                                bottomSheetFragment.G = upiDrawable
                                bottomSheetFragment.M = option
                                bottomSheetFragment.L = viewPaymentOptionsFragment
                                // Only after every field for this type is set does a() run; the
                                // object it returns is shown by calling its c.show with its own a
                                // and b.
                                val bottomSheet = bottomSheetFragment.a()
                                bottomSheet.c.show(
                                    bottomSheet.a,
                                    bottomSheet.b
                                )
                            }

                            // Net banking and EMI share one setup: the mode's subtext, the first
                            // option's image URL, and a ClickListener holding option, mode and
                            // position. With no option details, option and the image URL are both
                            // null.
                            PaymentType.NET_BANKING, PaymentType.EMI -> {
                                val option = mode.optionDetail?.get(0)
                                bottomSheetFragment.H = mode.l1OptionSubText
                                bottomSheetFragment.F = option?.imageURL
                                bottomSheetFragment.E = ClickListener(
                                    viewPaymentOptionsFragment,
                                    option,
                                    mode,
                                    position
                                )
                                bottomSheetFragment.M = option
                                bottomSheetFragment.L = viewPaymentOptionsFragment
                                val bottomSheet = bottomSheetFragment.a()
                                bottomSheet.c.show(
                                    bottomSheet.a,
                                    bottomSheet.b
                                )
                            }

                            PaymentType.BNPL -> {
                                val option = mode.optionDetail?.get(0) as BnplOption
                                val viewModel = viewPaymentOptionsFragment.t
                                // The phone, eligibility, image and listener fields are set only
                                // when t, its P0 and the option's image URL are all non-null.
                                // Otherwise the d is still shown with just M, L and O set.
                                if (viewModel != null) {
                                    val phone = viewModel.P0
                                    if (phone != null) {
                                        val imageURL = option.imageURL
                                        if (imageURL != null) {
                                            // Only an isEligible of exactly true counts; null and
                                            // false both give false to verificationState and J.
                                            val disable = option.isEligible == true
                                            bottomSheetFragment.x = phone
                                            bottomSheetFragment.z = true
                                            verificationState.value = disable
                                            bottomSheetFragment.J = option.isEligible == true
                                            bottomSheetFragment.F = imageURL
                                            bottomSheetFragment.D = com.payu.socketverification.socketclient.parser.c(
                                                3,
                                                viewPaymentOptionsFragment,
                                                option
                                            )
                                            bottomSheetFragment.E = ViewClickListener(
                                                viewPaymentOptionsFragment,
                                                position,
                                                6,
                                                mode
                                            )
                                        }
                                    }
                                }
                                bottomSheetFragment.M = option
                                bottomSheetFragment.L = viewPaymentOptionsFragment
                                bottomSheetFragment.O = viewPaymentOptionsFragment
                                val bottomSheet = bottomSheetFragment.a()
                                bottomSheet.c.show(
                                    bottomSheet.a,
                                    bottomSheet.b
                                )
                            }

                            // Cards show no d: a new g whose arguments hold initiated_from = Cards
                            // goes to t.c with two nulls, and nothing happens when t is null.
                            PaymentType.CARD -> {
                                val cardFragment: Fragment = g()
                                val bundle = Bundle()
                                bundle.putSerializable("initiated_from", "Cards")
                                cardFragment.arguments = bundle
                                viewPaymentOptionsFragment.t?.c(cardFragment, null, null)
                            }

                            else -> {
                                val viewModel = viewPaymentOptionsFragment.t
                                if (viewModel != null) {
                                    val otpActivity = viewPaymentOptionsFragment.requireActivity()
                                    // release the previous parser before taking a fresh instance
                                    if (OtpParser.getInstance(otpActivity) != null) {
                                        OtpParser.getInstance(otpActivity)!!.lifeCycleOnDestroy()
                                    }
                                    viewModel.R0 = OtpParser.getInstance(otpActivity)
                                }
                                viewPaymentOptionsFragment.t?.I()
                            }
                        }
                    }
                }
            }
        }
    }
}
