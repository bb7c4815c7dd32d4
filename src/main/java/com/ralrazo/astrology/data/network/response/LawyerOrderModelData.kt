package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, including amount, the dates and the IDs, so callers must parse
 * numbers and dates themselves. Property names keep their capitalised form, which serializers
 * match by name.
 */
data class LawyerOrderModelData(
    @SerializedName("AddedBy") val addedBy: String,
    @SerializedName("AddedDate") val addedDate: String,
    @SerializedName("AddedDatePro") val addedDatePro: String,
    @SerializedName("Amount") val amount: String,
    @SerializedName("AppointmentId") val appointmentId: String,
    @SerializedName("AssignBarCouncilID") val assignBarCouncilID: String,
    @SerializedName("AssignCountryCode") val assignCountryCode: String,
    @SerializedName("AssignDate") val assignDate: String,
    @SerializedName("AssignLedgerId") val assignLedgerId: String,
    @SerializedName("AssignLedgerName") val assignLedgerName: String,
    @SerializedName("AssignLoginName") val assignLoginName: String,
    @SerializedName("AssignMobile") val assignMobile: String,
    @SerializedName("AssignStatus") val assignStatus: String,
    @SerializedName("CountryCode") val countryCode: String,
    @SerializedName("Currancy") val currancy: String,
    @SerializedName("IsAllow") val isAllow: String,
    @SerializedName("ItemId") val itemId: String,
    @SerializedName("ItemName") val itemName: String,
    @SerializedName("LedgerId") val ledgerId: String,
    @SerializedName("LoginName") val loginName: String,
    @SerializedName("Mobile") val mobile: String,
    @SerializedName("OrderDetailId") val orderDetailId: String,
    @SerializedName("OrderEndDate") val orderEndDate: String,
    @SerializedName("OrderId") val orderId: String,
    @SerializedName("OrderNo") val orderNo: String,
    @SerializedName("OrganizationId") val organizationId: String,
    @SerializedName("RecordStatus") val recordStatus: String,
    @SerializedName("Remark") val remark: String,
    @SerializedName("UpdatedBy") val updatedBy: String,
    @SerializedName("UpdatedDate") val updatedDate: String,
    @SerializedName("UpdatedDatePro") val updatedDatePro: String
)
