package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PaymentRepsonseData(
    val razorpay_order_id: String? = null,
    val razorpay_payment_id: String? = null,
    val razorpay_signature: String? = null,
    val error: Error? = null,
    @SerializedName("AppointmentDate") var appointmentDate:  String? = null,
    @SerializedName("Durration") var durration: String? = null,
    @SerializedName("StartTime") var startTime: String? = null,
    @SerializedName("EndTime") var endTime: String? = null,
    @SerializedName("GroupType") var groupType: String? = null,
    @SerializedName("CategoryId") var categoryId: String? = null,
    @SerializedName("StateId") var stateId:  String? = null,
    @SerializedName("CityId") var cityId: String? = null,
    @SerializedName("Name") var name: String? = null,
    var   email:  String? = null,
    @SerializedName("Description") var description:  String? = null,
    @SerializedName("OrderId") var orderId: Int? = 0,
    @SerializedName("AssignLedgerId") var assignLedgerId:  Int? = 0
) : Parcelable
