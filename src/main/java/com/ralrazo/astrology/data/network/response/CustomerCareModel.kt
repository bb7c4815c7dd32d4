package com.ralrazo.astrology.data.network.response

/**
 * Flags are strings, not booleans; an absent field reads as "0" and an absent text field as empty.
 */
data class CustomerCareModel(
    val ButtonTitle: String = "",
    val ButtonSubTitle: String = "",
    val ContactNo: String = "",
    val IsAllow: String = "0",
    val WhatsappRedirection: String = "0"
)
