/*
 * Holds Razorpay order, payment and signature identifiers alongside appointment fields, parcelable
 * so it can be passed between Android components.
 */
package com.ralrazo.astrology.data.network.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Every field is optional: strings and error default to null, while OrderId and AssignLedgerId
 * default to 0; var fields can be set after construction.
 */
@Keep
@Parcelize
data class PaymentRepsonseData(
    val razorpay_order_id: String? = null,
    val razorpay_payment_id: String? = null,
    val razorpay_signature: String? = null,
    val error: Error? = null,
    var AppointmentDate:  String? = null,
    var Durration: String? = null,
    var StartTime: String? = null,
    var EndTime: String? = null,
    var  GroupType: String? = null,
    var  CategoryId: String? = null,
    var  StateId:  String? = null,
    var  CityId: String? = null,
    var Name: String? = null,
    var   email:  String? = null,
    var  Description:  String? = null,
    var OrderId: Int? = 0,
    var AssignLedgerId:  Int? = 0
) : Parcelable
