/*
 * Lists the two kinds, KUNDLI and KUNDLI_MATCH, with no extra data.
 */
package com.ralrazo.astrology.utils

import androidx.annotation.Keep

@Keep
enum class KundliType {
	KUNDLI, KUNDLI_MATCH;

	companion object {
	}
}
