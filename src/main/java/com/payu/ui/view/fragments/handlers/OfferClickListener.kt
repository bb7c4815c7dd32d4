/*
 * Handles clicks on offer controls. Mode 0 drops the user's chosen offer and resets the EMI tenure
 * screen through its view models, and any other mode marks an offer as selected.
 */
package com.payu.ui.view.fragments.handlers

import android.view.View
import androidx.core.provider.c
import com.payu.base.models.InternalConfig
import com.payu.ui.view.fragments.EmiTenuresFragment

internal class OfferClickListener(
    private val fragment: c,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (mode) {

            // clears the chosen offer and resets the EMI state
            0 -> {
                // This global is cleared before the cast below, so it is already null even if that
                // cast throws.
                InternalConfig.userSelectedOfferInfo = null
                (fragment.b_2 as EmiTenuresFragment).apply {
                    activityViewModel?.showChangeOfferView(false)
                    paymentViewModel?.resetCardState()
                    paymentViewModel?.setEmiLoading(false)
                }
            }

            else -> {
                (fragment.b_2 as EmiTenuresFragment).apply {
                    // Only the selected flag is set here, and InternalConfig.userSelectedOfferInfo
                    // is left as it is.
                    activityViewModel?.setOfferSelected(true)
                }
            }
        }


    }

}
