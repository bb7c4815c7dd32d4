/*
 * Response envelope that pairs a single token data object with a status flag and a message.
 */
package com.ralrazo.astrology.data.network.response

data class AppointmentTokenModel(
    val `data`: AppointmentTokenModelData,
    val message: String,
    val status: Boolean
)
