package com.ralrazo.astrology.data.network.response

/**
 * Event thresholds from the response; the percent value is a Double, so it can hold fractions.
 */
data class EventConfig(
    val Event_Purchase: Int,
    val Event_Purchase_Big: Int,
    val Event_Purchase_Amount_Percent: Double
)
