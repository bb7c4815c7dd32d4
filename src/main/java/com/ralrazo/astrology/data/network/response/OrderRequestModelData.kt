/*
 * Holds the single order-and-appointment record inside an order request reply. Its properties
 * carry the JSON key names, so Gson can fill them by name.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Only appointmentId is mapped from a differently cased key through SerializedName.
 * AppointmentToken and VerifyDateTime are typed Any, so Gson fills them with whatever JSON value
 * arrives.
 */
data class OrderRequestModelData(
    val AddedBy: String,
    val AddedDate: String,
    val AppointmentCategoryId: Int,
    val AppointmentCityId: Int,
    val AppointmentCountryId: Int,
    val AppointmentDate: String,
    val AppointmentDescription: String,
    @SerializedName("AppointmentId") val appointmentId: Int,
    val AppointmentStateId: Int,
    val AppointmentToken: Any,
    val AssignDate: String,
    val AssignLedgerId: Int,
    val AssignStatus: Int,
    val ChatRoomId: Int,
    val CommanGroupType: Int,
    val Durration: Int,
    val EndTime: String,
    val IsAllow: Int,
    val NotificationActionBy: Int,
    val NotificationStatus: Int,
    val OrderEndDate: String,
    val OrderId: Int,
    val OrganizationId: Int,
    val Rate: Int,
    val RecordStatus: String,
    val Remark: String,
    val StartTime: String,
    val UpdatedBy: String,
    val UpdatedDate: String,
    val VerifyDateTime: Any,
    val VerifyLoginId: Int
)
