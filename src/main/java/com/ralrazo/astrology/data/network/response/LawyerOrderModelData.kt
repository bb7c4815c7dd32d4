/*
 * Holds one order record as 31 read-only text fields, covering the item, amount, people,
 * assignment, status and audit dates, with no behaviour beyond what a Kotlin data class supplies.
 */
package com.ralrazo.astrology.data.network.response

/**
 * Every property is a non-null String with no default, so each constructor call must pass all 31
 * fields. Amounts, ids and dates stay unparsed text, and equals, hashCode and copy cover every
 * field.
 */
data class LawyerOrderModelData(
    val AddedBy: String,
    val AddedDate: String,
    val AddedDatePro: String,
    val Amount: String,
    val AppointmentId: String,
    val AssignBarCouncilID: String,
    val AssignCountryCode: String,
    val AssignDate: String,
    val AssignLedgerId: String,
    val AssignLedgerName: String,
    val AssignLoginName: String,
    val AssignMobile: String,
    val AssignStatus: String,
    val CountryCode: String,
    val Currancy: String,
    val IsAllow: String,
    val ItemId: String,
    val ItemName: String,
    val LedgerId: String,
    val LoginName: String,
    val Mobile: String,
    val OrderDetailId: String,
    val OrderEndDate: String,
    val OrderId: String,
    val OrderNo: String,
    val OrganizationId: String,
    val RecordStatus: String,
    val Remark: String,
    val UpdatedBy: String,
    val UpdatedDate: String,
    val UpdatedDatePro: String
)
