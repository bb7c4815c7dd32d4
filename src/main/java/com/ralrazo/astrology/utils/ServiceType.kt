/*
 * groupType is an Int for one service, or the string "3,4" for both.
 */
package com.ralrazo.astrology.utils

import androidx.annotation.Keep

@Keep
enum class ServiceType(val groupType: Any) {
	CALL(3),
	CHAT(4),
	CHAT_CALL("3,4");

	companion object {
	}
}
