package com.ralrazo.astrology.data.network.response

/**
 * Property names mirror the payload keys as they stand, so they are left unchanged.
 */
data class PaymentGetway(val PaymentGetwayId: Int, val PlanType: Int, val PaymentGetwayType: Int, val MerchantKey: String, val ClientId: String, val Salt1: String)
