/*
 * Wraps an appointment list response in records, a message and a status flag.
 */
package com.ralrazo.astrology.data.network.response

data class AppointmentListModel(
    val data: List<AppointmentListModelData>,
    val message: String,
    val status: Boolean
)
