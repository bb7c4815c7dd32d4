package com.ralrazo.astrology.data.network.response

/**
 * Field name kept exactly as spelled, since renaming changes the serialized key.
 */
data class PaymentEventConfig(val PayamentEvent: Int)
