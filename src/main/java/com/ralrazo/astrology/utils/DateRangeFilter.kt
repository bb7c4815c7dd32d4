package com.ralrazo.astrology.utils

/**
 * Periods of the order and payout history filters. value is the label the picker shows and the
 * fragments match back (PeriodResolver.fromValue); id is the TimeType the history requests send.
 * The order history picker lists ids up to 6, the payout picker ids from 6 on.
 */
enum class DateRangeFilter(val value: String, val id: Int) {
    /**
     * ids are not consecutive, and 3 to 5 have no constant here. PeriodResolver matches on the
     * label text, so labels must stay unique.
     */
    TODAY("Today", 1),
    LAST_7_DAYS("Last 7 Days", 2),
    LAST_1_YEAR("Last 1 Year", 6);
}
