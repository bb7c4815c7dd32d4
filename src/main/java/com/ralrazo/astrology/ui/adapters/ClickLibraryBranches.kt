// AnalyticsUtils' tile logging helpers are internal to the PayU UI module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralrazo.astrology.ui.adapters

import android.view.View
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.fragments.x

/**
 * Not built: the payment form of ClickListener (type 8 and the fallback), which the release build
 * merged from the PayU checkout UI's payment-option list; only the PayU SDK copies, which stay out
 * of the build, build it. Kept here (src/main/not-built.txt).
 */
class ClickLibraryBranches : View.OnClickListener {
    /**
     * The fields are untyped, and onClick casts them back. view must be x, data a PaymentOption or
     * null, and holder a non-null PaymentMode.
     */
    private var type: Int = 0
    private var pos: Int = 0
    private var view: Any? = null
    private var data: Any? = null
    private var holder: Any? = null

    /**
     * Payment form; any type outside 0 to 7, including this 8, runs the payment branch.
     */
    constructor(fragment: x, option: PaymentOption?, mode: PaymentMode, position: Int) {
        // The tile position goes to both analytics calls.
        this.pos = position
        this.view = fragment
        this.data = option
        this.holder = mode

        this.type = 8
    }

    override fun onClick(v: View) {
        when (type) {
            else -> {
                // Keyboard is hidden before the payment state changes.
                val fragment = view as x
                // requireActivity and requireContext throw IllegalStateException if the fragment
                // is detached when the click arrives.
                ViewUtils.hideSoftKeyboard(fragment.requireActivity())
                // A null option skips only the payment state update. The analytics below still
                // run.
                val option = data as PaymentOption?
                if (option != null) {
                    // Payment state is updated only when an option exists and yields a model; a
                    // missing API layer skips it silently.
                    val paymentModel = Utils.getPaymentModel(option, null)
                    if (paymentModel != null) {
                        SdkUiInitializer.getApiLayer()?.updatePaymentState(
                            paymentModel, ViewUtils.getToolbar(fragment.requireContext(), option.additionalCharge)
                        )
                    }
                }

                // Analytics are logged only when the mode has a type that maps to a CTA name.
                val payment = (holder as PaymentMode).type?.let { paymentType ->
                    AnalyticsUtils.getCTANameValueForPaymentType(
                        paymentType
                    )
                }

                // payment is null when the mode has no type or that type maps to no CTA name.
                if (payment != null) {
                    AnalyticsUtils.logTilesData(
                        fragment.requireContext(),
                        payment,
                        "Tiles Proceed Clicked",
                        fragment.U,
                        pos
                    )
                    // The same event goes to both logging paths with argument order differing
                    // between the two calls.
                    AnalyticsUtils.logTilesDataForKibana(
                        fragment.requireContext(),
                        payment,
                        "Tiles Proceed Clicked",
                        pos,
                        fragment.U
                    )
                }
            }
        }
    }
}
