/*
 * Builds NavDirections from the caller's values. The private constructor leaves the companion
 * functions as the only entry points, and each returns a new action object that carries its
 * arguments to its destination.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription

import androidx.navigation.NavDirections
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.custom.PaymentFieldsObject
import com.ralrazo.astrology.utils.PaymentType

/**
 * The navigation actions that leave the item description screen.
 */
class ItemDescriptionFragmentDirections private constructor() {
    companion object {
        /**
         * paymentData may be null; header and paymentType are required.
         */
        fun actionItemDescriptionFragmentToPaymentPlansFragment(
            header: BaseUiModel,
            paymentType: PaymentType,
            paymentData: PaymentFieldsObject?
        ): NavDirections = ActionItemDescriptionFragmentToPaymentPlansFragment(header, paymentType, paymentData)

        fun actionItemDescriptionFragmentToSendOtpNewFragment(header: BaseUiModel): NavDirections =
            ActionItemDescriptionToSendOtp(header)
    }
}
