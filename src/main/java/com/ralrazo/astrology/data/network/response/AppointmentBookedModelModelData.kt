package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Field names match the response keys exactly, including the misspelled durration, so any rename
 * breaks mapping unless a serializer annotation is added. Every property is non-null with no
 * default, so a missing or null key leaves an unchecked null in these fields when parsed by
 * reflection-based JSON libraries.
 */
data class AppointmentBookedModelModelData(
    @SerializedName("AddedBy") val addedBy: String,
    @SerializedName("AddedDate") val addedDate: String,
    @SerializedName("AddedDatePro") val addedDatePro: String,
    @SerializedName("AppointmentCategoryId") val appointmentCategoryId: Int,
    @SerializedName("AppointmentCityId") val appointmentCityId: Int,
    @SerializedName("AppointmentCountryId") val appointmentCountryId: Int,
    @SerializedName("AppointmentDate") val appointmentDate: String,
    @SerializedName("AppointmentDescription") val appointmentDescription: String,
    @SerializedName("AppointmentId") val appointmentId: Int,
    @SerializedName("AppointmentStateId") val appointmentStateId: Int,
    @SerializedName("AssignDate") val assignDate    : String,
    @SerializedName("AssignLedgerId") val assignLedgerId    : Int,
    @SerializedName("LedgerId") val ledgerId   : Int,
    @SerializedName("AssignLedgerName") val assignLedgerName : String,
    @SerializedName("AssignStatus") val assignStatus    : Int,
    @SerializedName("ClientLedgerName") val clientLedgerName   : String,
    @SerializedName("Durration") val durration    : Int,
    @SerializedName("EndTime") val endTime   : String,
    @SerializedName("GroupType") val groupType  : Int,
    @SerializedName("IsAllow") val isAllow  : Int,
    @SerializedName("OrderEndDate") val orderEndDate : String,
    @SerializedName("OrderDate") val orderDate  : String,
    @SerializedName("OrderId") val orderId    : Int,
    @SerializedName("OrderNo") val orderNo   : Int,
    @SerializedName("OrganizationId") val organizationId  : Int,
    @SerializedName("RecordStatus") val recordStatus    : String,
    @SerializedName("Remark") val remark  : String,
    @SerializedName("StartTime") val startTime : String,
    @SerializedName("UpdatedBy") val updatedBy : String,
    @SerializedName("UpdatedDate") val updatedDate  : String,
    @SerializedName("UpdatedDatePro") val updatedDatePro : String,
    @SerializedName("IsAppointmentEnable") val isAppointmentEnable  : Int
)
