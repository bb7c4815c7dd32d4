/*
 * Turns a click into one of two actions on an OrderInitiateDialog, fixed by mode when the instance
 * is built. Both paths dismiss the dialog before calling one of its callbacks, dataStore or
 * onProceed, and both return Unit.
 */
package com.ralrazo.astrology.ui.dialogs

import android.view.View
import com.ralrazo.astrology.data.network.response.custom.ProceedForOrderEventDataTransfer
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.ServiceType

// mode 0 dismisses the dialog, any other mode logs the proceed event first
class ConfirmOrderDialogLambda(
    val fragment: OrderInitiateDialog,
    val mode: Int
) : Function1<Any,Any> {
    override fun invoke(p1: Any): Any {
        when (mode) {
            0 -> {
                // The argument must be a View or the cast throws ClassCastException; the view
                // itself is not used afterwards.
                val view = p1 as View
                val b1 = fragment
                b1.dismiss()
                b1.dataStore.invoke()
                return Unit
            }
            else -> {
                val view = p1 as View
                val b1 = fragment
                val professional = b1.selectedProfessional
                // With no selected professional the event is not logged, but the dialog still
                // closes and onProceed still runs.
                if (professional != null) {
                    val selectedServiceGroupType = b1.selectedService
                    // Only groupType 3 maps to CALL; any other group type, or no selected service
                    // at all, is logged as CHAT.
                    val serviceType = if (selectedServiceGroupType != null && selectedServiceGroupType.groupType == 3) {
                        ServiceType.CALL
                    } else {
                        ServiceType.CHAT
                    }
                    // If no user is stored, the safe call yields null and toString() sends the
                    // text "null" as ledger name and id.
                    AppHelper.logChatOrCallProceed(
                        ProceedForOrderEventDataTransfer(
                            professional.professionalName,
                            professional.professionalId,
                            AppHelper.getUserFromPref()?.ledgerName.toString(),
                            AppHelper.getUserFromPref()?.ledgerId.toString(),
                            serviceType = serviceType
                        )
                    )
                }


                b1.dismiss()
                b1.onProceed.invoke()
                return Unit
            }
        }
    }
}
