/*
 * Holds one news record with capitalised property names; every property is non-null with no
 * default, so each must be supplied when constructed.
 */
package com.ralrazo.astrology.data.network.response

data class NewsResponseData(
    val AddedBy: String,
    val AddedDate: String,
    val AddedDatePro: String,
    val Description: String,
    val Image: String,
    val IsAllow: Int,
    val NewsId: Int,
    val OrganizationId: Int,
    val RecordStatus: String,
    val Title: String,
    val UpdatedBy: String,
    val UpdatedDate: String,
    val UpdatedDatePro: String
)
