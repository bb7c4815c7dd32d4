package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Property names match the incoming keys exactly, including durration and commanGroupType, so
 * renaming any property breaks field mapping unless a name annotation is added. appointmentToken
 * and verifyDateTime are typed Any, so callers must check their type before use.
 */
data class OrderRequestModelData(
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
    @SerializedName("ChatRoomId") val chatRoomId: Int,
    @SerializedName("CommanGroupType") val commanGroupType: Int,
    @SerializedName("Durration") val durration: Int,
    @SerializedName("EndTime") val endTime: String,
    @SerializedName("IsAllow") val isAllow: Int,
    @SerializedName("NotificationActionBy") val notificationActionBy: Int,
    @SerializedName("NotificationStatus") val notificationStatus: Int,
    @SerializedName("OrderEndDate") val orderEndDate: String,
    @SerializedName("OrderId") val orderId: Int,
    @SerializedName("OrganizationId") val organizationId: Int,
    @SerializedName("Rate") val rate: Int,
    @SerializedName("RecordStatus") val recordStatus: String,
    @SerializedName("Remark") val remark: String,
    @SerializedName("StartTime") val startTime: String,
    @SerializedName("UpdatedBy") val updatedBy: String,
    @SerializedName("UpdatedDate") val updatedDate: String,
    @SerializedName("VerifyDateTime") val verifyDateTime: Any,
    @SerializedName("VerifyLoginId") val verifyLoginId: Int
)
