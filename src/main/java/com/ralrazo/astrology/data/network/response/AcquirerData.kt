/*
 * Parcelable holder for an rrn string that can pass through a Bundle.
 */
package com.ralrazo.astrology.data.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AcquirerData(val rrn: String = "") : Parcelable
