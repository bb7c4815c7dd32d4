package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Answer to a wallet recharge start (Api.walletRechargeInitiate) and to Api.createOrder: whether
 * the order was created, the server's message, the gateway order to pay, and the notes that go on
 * to the payment screen.
 */
data class OrderCreateModel(
    @SerializedName("status") val status: Boolean = false,
    @SerializedName("message") val message: String = "",
    @SerializedName("data") val data: OrderCreateModelData = OrderCreateModelData(),
    @SerializedName("notes") val notes: Notes = Notes()
)
