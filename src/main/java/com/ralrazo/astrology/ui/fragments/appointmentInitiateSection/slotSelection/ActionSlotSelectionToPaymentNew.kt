/*
 * Packs the amounts and models chosen during slot selection into a navigation action toward the
 * payment screen. Each read of arguments copies the constructor values into a new Bundle, together
 * with fixed entries for discount, wallet deduction and currency symbol, and actionId tells the
 * navigation controller which graph action to follow. equals and hashCode work on the same values
 * in the same order, so two instances built from the same inputs compare and hash alike.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.PaymentRepsonseData

import java.io.Serializable

/**
 * paymentResponseData may be null and is then stored as a null entry, while selectedItemModelData
 * is required and never null.
 */
class ActionSlotSelectionToPaymentNew(val paymentResponseData: PaymentRepsonseData?, val selectedItemModelData: AstroListResponseDataService,
    val mrpAmount: Float, val baseAmount: Float, val taxAmount: Float, val finalAmount: Float, val taxPercent: Float, val taxId: Int, val success: Boolean) : NavDirections {

    override val actionId: Int = R.id.action_slotSelectionFragment_to_paymentNewFragment

    /**
     * A fresh Bundle is built on every read, so editing a returned Bundle does not change later
     * reads. The receiving screen must use these key strings, which differ from the property
     * names; mrpAmount, for example, is stored under varMrpAmount.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("success", this.success)
            // The branch is chosen by testing the model class, not the value, so a null
            // paymentResponseData still goes through putParcelable or putSerializable. If the
            // class implements neither interface, every read of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(PaymentRepsonseData::class.java)) {
                result.putParcelable("paymentRepsonseData", this.paymentResponseData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PaymentRepsonseData::class.java)) {
                result.putSerializable("paymentRepsonseData", this.paymentResponseData as Serializable?)
            } else {
                throw UnsupportedOperationException(PaymentRepsonseData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(AstroListResponseDataService::class.java)) {
                result.putParcelable("selectedItemModelData", this.selectedItemModelData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AstroListResponseDataService::class.java)) {
                result.putSerializable("selectedItemModelData", this.selectedItemModelData as Serializable?)
            } else {
                throw UnsupportedOperationException(AstroListResponseDataService::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putFloat("varMrpAmount", this.mrpAmount)
            result.putFloat("varBaseAmount", this.baseAmount)
            // Discount, wallet deduction and currency symbol have no constructor parameter, so
            // every instance sends a discount of 0, walletDeduct false and no currency symbol.
            result.putFloat("varDiscountAmount", 0f)
            result.putFloat("varTaxAmount", this.taxAmount)
            result.putFloat("varFinalAmount", this.finalAmount)
            result.putBoolean("walletDeduct", false)
            result.putString("currencySymbol", null)
            result.putFloat("varTaxPercent", this.taxPercent)
            result.putInt("varTaxId", this.taxId)
            return result
        }

    /**
     * Floats are compared with compareTo rather than ==, so two NaN amounts count as equal while
     * 0.0f and -0.0f do not. The checks on the fixed entries always pass.
     */
    override fun equals(other: Any?): Boolean {
        var returnValue = true
        if (this === other) {
            returnValue = true
        } else if (other !is ActionSlotSelectionToPaymentNew) {
            returnValue = false
        } else if (this.paymentResponseData != other.paymentResponseData) {
            returnValue = false
        } else if (this.selectedItemModelData != other.selectedItemModelData) {
            returnValue = false
        } else if (this.mrpAmount.compareTo(other.mrpAmount) != 0) {
            returnValue = false
        } else if (this.baseAmount.compareTo(other.baseAmount) != 0) {
            returnValue = false
        } else if (0f.compareTo(0f) != 0) {
            returnValue = false
        } else if (this.taxAmount.compareTo(other.taxAmount) != 0) {
            returnValue = false
        } else if (this.finalAmount.compareTo(other.finalAmount) != 0) {
            returnValue = false
        } else if (!(null === null)) {
            returnValue = false
        } else if (this.taxPercent.compareTo(other.taxPercent) != 0) {
            returnValue = false
        } else if (this.taxId != other.taxId) {
            returnValue = false
        } else if (this.success != other.success) {
            returnValue = false
        }
        return returnValue
    }

    /**
     * Folds each field in as (hash + result) * 31, in the same order that equals checks them.
     * Float.hashCode agrees with compareTo, so NaN and signed zero stay consistent with equals.
     */
    override fun hashCode(): Int {
        var result = (this.paymentResponseData?.hashCode() ?: 0) * 31
        result = (this.selectedItemModelData.hashCode() + result) * 31
        result = (this.mrpAmount.hashCode() + result) * 31
        result = (this.baseAmount.hashCode() + result) * 31
        result = (0f.hashCode() + result) * 31
        result = (this.taxAmount.hashCode() + result) * 31
        result = (this.finalAmount.hashCode() + result) * 31
        // walletDeduct is always false and currencySymbol always null (hash 0)
        result = (false.hashCode() + result) * 961
        result = (this.taxPercent.hashCode() + result) * 31
        result = (this.taxId + result) * 31
        return this.success.hashCode() + result
    }

    /**
     * The labels follow the bundle key names rather than the property names, and the fixed entries
     * are printed as literals.
     */
    override fun toString(): String {
        return "ActionSlotSelectionFragmentToPaymentNewFragment(paymentRepsonseData=" + this.paymentResponseData + ", selectedItemModelData=" + this.selectedItemModelData + ", varMrpAmount=" + this.mrpAmount + ", varBaseAmount=" + this.baseAmount + ", varDiscountAmount=" + "0.0, varTaxAmount=" + this.taxAmount + ", varFinalAmount=" + this.finalAmount + ", walletDeduct=false, currencySymbol=null, varTaxPercent=" + this.taxPercent + ", varTaxId=" + this.taxId + ", success=" + this.success + ")"
    }
}
