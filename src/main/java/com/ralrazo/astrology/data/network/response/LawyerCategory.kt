/*
 * Holds one category record as plain values: every field is non-nullable, and the dates stay as
 * strings with no parsing here.
 */
package com.ralrazo.astrology.data.network.response

/**
 * As a data class, two records with equal fields compare equal.
 */
data class LawyerCategory(
    val AddedBy: String,
    val AddedDate: String,
    val AddedDatePro: String,
    val AliasName: String,
    val CommanGroupId: Int,
    val GroupIcon: String,
    val GroupName: String,
    val GroupType: Int,
    val IsAllow: Int,
    val OrganizationId: Int,
    val ParentCommanGroupId: Int,
    val ParentGroupName: String,
    val RecordStatus: String,
    val UpdatedBy: String,
    val UpdatedDate: String,
    val UpdatedDatePro: String
)
