/*
 * Maps an int to the first CallGroupType whose callGroupType matches, falling back to CALL.
 */
package com.ralrazo.astrology.utils

object CallTypeResolver {

    @JvmStatic
    fun fromCallGroupType(type: Int): CallGroupType {
        return CallGroupType.entries.firstOrNull { it.callGroupType == type }
            ?: CallGroupType.CALL
    }
}
