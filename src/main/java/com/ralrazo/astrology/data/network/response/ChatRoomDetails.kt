/*
 * Gson envelope for a chat room response: a status flag and message, alongside room entries, call
 * data, wallets, config, ledger profile and services, each parsed into its own model.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class ChatRoomDetails(
    val data: List<ChatRoomData>,
    val dataCall: CallRoomData,
    val message: String,
    val status: Boolean,
    val wallet: List<Wallet>,
    @SerializedName("ChatRoomConfig") val chatRoomConfig: ChatRoomConfig,
    @SerializedName("LedgerInfoProfile") val ledgerInfoProfile: LedgerInfoProfile,
    @SerializedName("Service") val service: List<AstroListResponseDataService>
)
