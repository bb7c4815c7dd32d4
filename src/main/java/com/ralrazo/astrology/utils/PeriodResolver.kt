/*
 * Maps a string to the DateRangeFilter whose value matches exactly, falling back to TODAY.
 */
package com.ralrazo.astrology.utils

object PeriodResolver {

    @JvmStatic
    fun fromValue(value: String): DateRangeFilter {
        return DateRangeFilter.entries.firstOrNull { it.value == value }
            ?: DateRangeFilter.TODAY
    }
}
