package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * The created order (OrderCreateModel.data): the payment gateway's order id, the amount to pay and
 * the organization it is paid to.
 */
data class OrderCreateModelData(
    @SerializedName("PayOrderId") val payOrderId: String = "",
    @SerializedName("Amount") val amount: Double = 0.0,
    @SerializedName("OrganizationId") val organizationId: String = ""
)
