/*
 * Suspends for two seconds, then dismisses the payment status dialog; must run inside a coroutine.
 */
package com.ralrazo.astrology.ui.dialogs

import kotlinx.coroutines.delay

internal suspend fun PaymentStatusDialogFragment.delayedDismiss() {
    delay(2000)
    dismiss()
}
