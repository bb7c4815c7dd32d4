/*
 * Gson wrapper for a slot-schedule response: status flag, message and slot list.
 */
package com.ralrazo.astrology.data.network.response

data class SlotScheduleModel(
    val data: List<SlotScheduleModelData>,
    val message: String,
    val status: Boolean
)
