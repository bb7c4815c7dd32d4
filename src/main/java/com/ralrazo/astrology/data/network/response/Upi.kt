/*
 * Parcelable UPI payment details; empty-string defaults let it be built without arguments.
 */
package com.ralrazo.astrology.data.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Upi(
    val payer_account_type: String = "",
    val vpa: String = ""
) : Parcelable
