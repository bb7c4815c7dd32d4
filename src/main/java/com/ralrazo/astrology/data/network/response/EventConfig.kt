/*
 * Gson fills these three values from the JSON keys given in @SerializedName, which differ in case
 * from the property names.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class EventConfig(
    @SerializedName("Event_Purchase") val event_Purchase: Int,
    @SerializedName("Event_Purchase_Big") val event_Purchase_Big: Int,
    @SerializedName("Event_Purchase_Amount_Percent") val event_Purchase_Amount_Percent: Double
)
