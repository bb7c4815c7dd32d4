package com.ralrazo.astrology.data.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One order in OrderHistoryModel.data. Parcelable because OrderHistoryActions passes the tapped
 * row to OrderHistoryDialogFragment under the "orderData" argument.
 *
 * Properties are camelCase; each @SerializedName keeps the server's PascalCase key (including the
 * misspellings Durration and OderCancelRemark). finalAmount and assignLedgerTransferCommission are
 * numeric text that the screens parse with toFloat; the commission may be null and then counts as
 * 0.
 */
@Parcelize
data class OrderHistoryModelData(
    @SerializedName("OrderNo") val orderNo: Int = 0,
    @SerializedName("GroupType") val groupType: Int = 0,
    // 1 completed; anything else is shown as failed
    @SerializedName("OrderComplete") val orderComplete: Int = 0,
    @SerializedName("AppointmentStatus2") val appointmentStatus2: String? = null,
    @SerializedName("EndedByStatus") val endedByStatus: String? = null,
    @SerializedName("AssignDate") val assignDate: String = "",
    @SerializedName("StartTime") val startTime: String = "",
    @SerializedName("Durration") val durration: String? = null,
    @SerializedName("AssignLedgerName") val assignLedgerName: String? = null,
    @SerializedName("ClientLedgerName") val clientLedgerName: String? = null,
    @SerializedName("AssignLedgerTransferCommission") val assignLedgerTransferCommission: String? = null,
    @SerializedName("FinalAmount") val finalAmount: String = "",
    @SerializedName("OderCancelRemark") val oderCancelRemark: String? = null
) : Parcelable
