/*
 * Wraps an OutcomeStatus with an optional error, parcelable so it can be passed between Android
 * components.
 */
package com.ralrazo.astrology.data.network.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.ralrazo.astrology.utils.OutcomeStatus
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PaymentResponse(
    val status: OutcomeStatus,
    val error: Error? = null
) : Parcelable
