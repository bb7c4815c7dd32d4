package com.ralrazo.astrology.data.network.response.custom

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Custom data model class representing payment-related fields.
 *
 * It is used as a custom parcelable object to transfer payment-related data,
 * such as monetary amounts, taxes, and identifiers.
 *
 * @property varMrpAmount The Maximum Retail Price (MRP) amount.
 * @property varBaseAmount The base amount.
 * @property varDiscountAmount The discount amount.
 * @property varTaxAmount The tax amount.
 * @property varFinalAmount The final amount.
 * @property varTaxPercent The tax percentage.
 * @property varTaxId The identifier for the tax type or category.
 */
@Parcelize
data class PaymentFieldsObject(
    var varMrpAmount:Float = 0.0F,
    var varBaseAmount:Float = 0.0F,
    var varDiscountAmount: Float = 0.0F,
    var varTaxAmount: Float = 0.0F,
    var varFinalAmount: Float = 0.0F,
    var varTaxPercent : Float = 0.0F,
    var varTaxId:Int = 0
):Parcelable
