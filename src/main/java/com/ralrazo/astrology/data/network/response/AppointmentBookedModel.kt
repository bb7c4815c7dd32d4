/*
 * Wraps one AppointmentBookedModelModelData object with the response's status flag and message.
 */
package com.ralrazo.astrology.data.network.response

data class AppointmentBookedModel(
    val `data`: AppointmentBookedModelModelData,
    val message: String,
    val status: Boolean,
)
