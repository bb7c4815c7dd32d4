/*
 * One schedule slot with start and end times and availability; mutable isSelected holds selection
 * state.
 */
package com.ralrazo.astrology.data.network.response

data class SlotScheduleModelData(
    val EndTime: String,
    val IsAvailable: Int,
    val StartTime: String,
    var isSelected: Boolean = false
)
