package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Response model for one current order. Property names match the payload keys exactly, so renaming
 * any of them breaks deserialization unless a serialized-name mapping is added. Fields typed Any
 * (appointmentToken, minutesCapping, verifyDateTime) accept whatever JSON value arrives, so
 * readers must check the runtime type before use. Non-null String fields assume the payload never
 * sends null.
 */
data class CurrentOrderModelData(
    @SerializedName("AddedBy") val addedBy: String,
    @SerializedName("AddedDate") val addedDate: String,
    @SerializedName("AppointmentCategoryId") val appointmentCategoryId: Int,
    @SerializedName("AppointmentCityId") val appointmentCityId: Int,
    @SerializedName("AppointmentCountryId") val appointmentCountryId: Int,
    @SerializedName("AppointmentDate") val appointmentDate: String,
    @SerializedName("AppointmentDescription") val appointmentDescription: String,
    @SerializedName("AppointmentId") val appointmentId: Int,
    @SerializedName("AppointmentStateId") val appointmentStateId: Int,
    @SerializedName("AppointmentToken") val appointmentToken: Any,
    @SerializedName("AssignDate") val assignDate: String,
    @SerializedName("AssignLedgerId") val assignLedgerId: Int,
    @SerializedName("AssignStatus") val assignStatus: Int,
    @SerializedName("AssignStatusDescription") val assignStatusDescription: String,
    @SerializedName("ChatRoomId") val chatRoomId: Int,
    @SerializedName("CommanGroupType") val commanGroupType: Int,
    @SerializedName("Commission") val commission: Int,
    @SerializedName("CommissionAmount") val commissionAmount: Int,
    @SerializedName("Durration") val durration: String,
    @SerializedName("EndTime") val endTime: String,
    @SerializedName("IsAllow") val isAllow: Int,
    @SerializedName("LedgerInfoId") val ledgerInfoId: Int,
    @SerializedName("MinutesCapping") val minutesCapping: Any,
    @SerializedName("NotificationActionBy") val notificationActionBy: Int,
    @SerializedName("NotificationStatus") val notificationStatus: Int,
    @SerializedName("CallServiceId") val callServiceId: Int,
    @SerializedName("CallServiceType") val callServiceType: Int,
    @SerializedName("OrderComplete") val orderComplete: Int,
    @SerializedName("OrderDate") val orderDate: String,
    @SerializedName("OrderDetailId") val orderDetailId: Int,
    @SerializedName("OrderEndDate") val orderEndDate: String,
    @SerializedName("OrderId") val orderId: Int,
    @SerializedName("OrderNo") val orderNo: Int,
    @SerializedName("OrganizationId") val organizationId: Int,
    @SerializedName("Rate") val rate: Int,
    @SerializedName("RateDuration") val rateDuration: Int,
    @SerializedName("RateType") val rateType: Int,
    @SerializedName("RecordStatus") val recordStatus: String,
    @SerializedName("Remark") val remark: String,
    @SerializedName("StartTime") val startTime: String,
    @SerializedName("UpdatedBy") val updatedBy: String,
    @SerializedName("UpdatedDate") val updatedDate: String,
    @SerializedName("VerifyDateTime") val verifyDateTime: Any,
    @SerializedName("VerifyLoginId") val verifyLoginId: Int,
    @SerializedName("WaitTime") val waitTime: Int,
    @SerializedName("ClientName") val clientName: String,
    @SerializedName("ClientProfilePhoto") val clientProfilePhoto: String,
    @SerializedName("ProfessionalName") val professionalName: String,
    @SerializedName("ProfessionalProfilePhoto") val professionalProfilePhoto: String
)
