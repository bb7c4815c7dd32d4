/*
 * Holds one appointment record that Gson fills from a network response. Gson matches each property
 * to a JSON key by its Kotlin name, so the capitalized names follow the keys exactly. Dates and
 * times stay as unparsed strings.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class AppointmentBookedModelModelData(
    val AddedBy: String,
    val AddedDate: String,
    val AddedDatePro: String,
    val AppointmentCategoryId: Int,
    val AppointmentCityId: Int,
    val AppointmentCountryId: Int,
    @SerializedName("AppointmentDate") val appointmentDate: String,
    val AppointmentDescription: String,
    val AppointmentId: Int,
    val  AppointmentStateId: Int,
    val  AssignDate    : String,
    val  AssignLedgerId    : Int,
    val  LedgerId   : Int,
    val  AssignLedgerName : String,
    val  AssignStatus    : Int,
    val  ClientLedgerName   : String,
    val  Durration    : Int,
    val  EndTime   : String,
    val  GroupType  : Int,
    val  IsAllow  : Int,
    val  OrderEndDate : String,
    val  OrderDate  : String,
    val  OrderId    : Int,
    val  OrderNo   : Int,
    val  OrganizationId  : Int,
    val  RecordStatus    : String,
    val  Remark  : String,
    @SerializedName("StartTime") val  startTime : String,
    val  UpdatedBy : String,
    val  UpdatedDate  : String,
    val UpdatedDatePro : String,
    val  IsAppointmentEnable  : Int
)
