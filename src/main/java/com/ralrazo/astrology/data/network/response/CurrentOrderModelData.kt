/*
 * Holds one order record from the network layer, with appointment, assignment, billing, timing and
 * participant details in one flat object. Under Gson's default naming, each unannotated property
 * binds to the JSON key spelled exactly like it, so renaming a property changes its key; only the
 * wait time binds through an explicit serialized name.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any accept any JSON value, so Gson yields a String, Double, map, list or null
 * for them, and callers must check the type before use.
 */
data class CurrentOrderModelData(
    val AddedBy: String,
    val AddedDate: String,
    val AppointmentCategoryId: Int,
    val AppointmentCityId: Int,
    val AppointmentCountryId: Int,
    val AppointmentDate: String,
    val AppointmentDescription: String,
    val AppointmentId: Int,
    val AppointmentStateId: Int,
    val AppointmentToken: Any,
    val AssignDate: String,
    val AssignLedgerId: Int,
    val AssignStatus: Int,
    val AssignStatusDescription: String,
    val ChatRoomId: Int,
    val CommanGroupType: Int,
    val Commission: Int,
    val CommissionAmount: Int,
    val Durration: String,
    val EndTime: String,
    val IsAllow: Int,
    val LedgerInfoId: Int,
    val MinutesCapping: Any,
    val NotificationActionBy: Int,
    val NotificationStatus: Int,
    val CallServiceId: Int,
    val CallServiceType: Int,
    val OrderComplete: Int,
    val OrderDate: String,
    val OrderDetailId: Int,
    val OrderEndDate: String,
    val OrderId: Int,
    val OrderNo: Int,
    val OrganizationId: Int,
    val Rate: Int,
    val RateDuration: Int,
    val RateType: Int,
    val RecordStatus: String,
    val Remark: String,
    val StartTime: String,
    val UpdatedBy: String,
    val UpdatedDate: String,
    val VerifyDateTime: Any,
    val VerifyLoginId: Int,
    @SerializedName("WaitTime") val waitTime: Int,
    val ClientName: String,
    val ClientProfilePhoto: String,
    val ProfessionalName: String,
    val ProfessionalProfilePhoto: String
)
