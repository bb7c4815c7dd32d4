package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * One appointment in the appointment list and in the dashboard's upcoming appointments.
 *
 * Properties are camelCase; each @SerializedName keeps the server's PascalCase key (the same keys
 * as CurrentOrderModelData, including the misspelled Durration). durration is an Int because it
 * is passed to AgoraActivity, which reads it with getIntExtra. Every parameter has a default so a
 * missing key keeps it instead of leaving a null in a non-null field.
 */
data class AppointmentListModelData(
    @SerializedName("AppointmentId") val appointmentId: Int = 0,
    @SerializedName("OrderId") val orderId: Int = 0,
    @SerializedName("OrderNo") val orderNo: Int = 0,
    @SerializedName("LedgerId") val ledgerId: Int = 0,
    @SerializedName("AssignLedgerId") val assignLedgerId: Int = 0,
    @SerializedName("AssignLedgerName") val assignLedgerName: String? = null,
    @SerializedName("ClientLedgerName") val clientLedgerName: String? = null,
    // 0 unassigned, 1 upcoming, 2 in progress, 3 completed
    @SerializedName("AssignStatus") val assignStatus: Int = 0,
    // 0 while the scheduled time has not opened yet
    @SerializedName("IsAppointmentEnable") val isAppointmentEnable: Int = 0,
    @SerializedName("Durration") val durration: Int = 0,
    @SerializedName("AppointmentDate") val appointmentDate: String = "",
    @SerializedName("StartTime") val startTime: String = "",
    @SerializedName("AppointmentDescription") val appointmentDescription: String = "",
    // 1 is a normal appointment; any other value is shown with the cancelled layout
    @SerializedName("GroupType") val groupType: Int = 0
)
