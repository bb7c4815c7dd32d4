package com.ralrazo.astrology.data.network.response

/**
 * Each nested model, and the lists, are declared non-null, so the types do not allow missing
 * sections.
 */
data class ChatRoomDetails(
    val data: List<ChatRoomData>,
    val dataCall: CallRoomData,
    val message: String,
    val status: Boolean,
    val wallet: List<Wallet>,
    val ChatRoomConfig: ChatRoomConfig,
    val LedgerInfoProfile: LedgerInfoProfile,
    val Service: List<AstroListResponseDataService>
)
