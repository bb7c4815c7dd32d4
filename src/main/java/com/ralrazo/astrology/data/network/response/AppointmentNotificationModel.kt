/*
 * Response envelope that pairs a list of appointment notification records with a status flag and a
 * message.
 */
package com.ralrazo.astrology.data.network.response

data class AppointmentNotificationModel(
    val `data`: List<AppointmentNotificationData>,
    val message: String,
    val status: Boolean
)
