package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so every value must be supplied when a plan is built in Kotlin.
 */
data class RechargePlan(
    @SerializedName("AddedBy") val addedBy: String,
    @SerializedName("AddedDate") val addedDate: String,
    @SerializedName("IsAllow") val isAllow: Int,
    @SerializedName("IsRecommended") @get:JvmName("getIsRecommended") val isRecommended: Int,
    @SerializedName("Order") val order: Int,
    @SerializedName("OrganizationId") val organizationId: Int,
    @SerializedName("PlanAmount") val planAmount: Int,
    @SerializedName("PlanId") val planId: Int,
    @SerializedName("PlanName") val planName: Int,
    @SerializedName("PlanDiscountId") val planDiscountId: Int,
    @SerializedName("NoOfTimes") val noOfTimes: Int,
    @SerializedName("PlanType") val planType: String,
    @SerializedName("RecordStatus") val recordStatus: String,
    @SerializedName("UpdatedBy") val updatedBy: String,
    @SerializedName("UpdatedDate") val updatedDate: String,
    @SerializedName("FinalDiscountAmount") val finalDiscountAmount: Int,
    @SerializedName("FinalDiscountPercent") val finalDiscountPercent: Int,
    @SerializedName("PlanFinalAmount") val planFinalAmount: Int,
    @SerializedName("DiscountType") val discountType: Int,
    @SerializedName("DiscountValue") val discountValue: Int
)
