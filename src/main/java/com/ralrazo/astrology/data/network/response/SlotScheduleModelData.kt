package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * isSelected is local UI state defaulting to false; isAvailable is an Int, not a Boolean.
 */
data class SlotScheduleModelData(
    @SerializedName("EndTime") val endTime: String,
    @SerializedName("IsAvailable") @get:JvmName("getIsAvailable") val isAvailable: Int,
    @SerializedName("StartTime") val startTime: String,
    var isSelected: Boolean = false
)
