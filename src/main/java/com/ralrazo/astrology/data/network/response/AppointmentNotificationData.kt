package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null and has no default, so each field must be supplied when this is
 * built. Keep names such as durration exactly as spelled.
 */
data class AppointmentNotificationData(
    @SerializedName("AddedBy") val addedBy: String,
    @SerializedName("AddedDate") val addedDate: String,
    @SerializedName("AddedDatePro") val addedDatePro: String,
    @SerializedName("AppointmentDate") val appointmentDate: String,
    @SerializedName("AppointmentDescription") val appointmentDescription: String,
    @SerializedName("AppointmentNotificationId") val appointmentNotificationId: Int,
    @SerializedName("AssignLedgerId") val assignLedgerId: Int,
    @SerializedName("AssignLedgerName") val assignLedgerName: String,
    @SerializedName("ClientLedgerName") val clientLedgerName: String,
    @SerializedName("Durration") val durration: Int,
    @SerializedName("EndTime") val endTime: String,
    @SerializedName("LedgerId") val ledgerId: Int,
    @SerializedName("OrderId") val orderId: Int,
    @SerializedName("OrderNo") val orderNo: Int,
    @SerializedName("OrganizationId") val organizationId: Int,
    @SerializedName("RecordStatus") val recordStatus: String,
    @SerializedName("StartTime") val startTime: String,
    @SerializedName("UpdatedBy") val updatedBy: String,
    @SerializedName("UpdatedDate") val updatedDate: String,
    @SerializedName("UpdatedDatePro") val updatedDatePro: String
)
