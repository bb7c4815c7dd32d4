/*
 * Holds one recharge plan read by Gson; four annotated fields take capitalized JSON keys under
 * camelCase names, while the rest match keys spelled as declared.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class RechargePlan(
    val AddedBy: String,
    val AddedDate: String,
    val IsAllow: Int,
    val IsRecommended: Int,
    val Order: Int,
    val OrganizationId: Int,
    @SerializedName("PlanAmount") val planAmount: Int,
    val PlanId: Int,
    val PlanName: Int,
    @SerializedName("PlanDiscountId") val planDiscountId: Int,
    val NoOfTimes: Int,
    val PlanType: String,
    val RecordStatus: String,
    val UpdatedBy: String,
    val UpdatedDate: String,
    @SerializedName("FinalDiscountAmount") val finalDiscountAmount: Int,
    val FinalDiscountPercent: Int,
    val PlanFinalAmount: Int,
    val DiscountType: Int,
    val DiscountValue: Int
)
