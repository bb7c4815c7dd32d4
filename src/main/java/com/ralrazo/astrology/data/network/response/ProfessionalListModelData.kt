package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * One professional in ProfessionalListModel.data, shown as a row with audio and video call
 * options. Properties are camelCase; @SerializedName keeps the server's PascalCase keys.
 */
data class ProfessionalListModelData(
    @SerializedName("LedgerId") val ledgerId: Int = 0,
    @SerializedName("LedgerName") val ledgerName: String = ""
)
