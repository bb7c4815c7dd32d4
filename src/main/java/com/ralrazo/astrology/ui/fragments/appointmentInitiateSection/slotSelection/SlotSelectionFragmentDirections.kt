/*
 * Builds the two navigation actions that leave slot selection. The payment action takes a slot
 * response that may be null, the chosen service, five amounts, a tax id and a success flag; the
 * OTP action takes only a header. Each companion function passes its arguments unchanged to its
 * action class and returns it as NavDirections.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection

import androidx.navigation.NavDirections
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.PaymentRepsonseData

/**
 * The navigation actions that leave the slot selection screen.
 */
class SlotSelectionFragmentDirections private constructor() {
    companion object {
        fun actionSlotSelectionFragmentToPaymentNewFragment(
            paymentResponseData: PaymentRepsonseData?,
            selectedItemModelData: AstroListResponseDataService,
            mrpAmount: Float,
            baseAmount: Float,
            taxAmount: Float,
            finalAmount: Float,
            taxPercent: Float,
            taxId: Int,
            success: Boolean
        ): NavDirections = ActionSlotSelectionToPaymentNew(
            paymentResponseData, selectedItemModelData, mrpAmount, baseAmount, taxAmount,
            finalAmount, taxPercent, taxId, success
        )

        fun actionSlotSelectionFragmentToSendOtpNewFragment(header: BaseUiModel): NavDirections =
            ActionSlotSelectionFragmentToSendOtpNewFragment(header)
    }
}
