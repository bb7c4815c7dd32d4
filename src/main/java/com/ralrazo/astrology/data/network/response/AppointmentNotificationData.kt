/*
 * Holds one appointment notification record as an immutable data class. It bundles ids, ledger
 * names, the appointment date, start and end times, the duration, a record status and the added
 * and updated audit fields. Every property is non-null, and the dates and times are kept as plain
 * strings.
 */
package com.ralrazo.astrology.data.network.response

data class AppointmentNotificationData(
    val AddedBy: String,
    val AddedDate: String,
    val AddedDatePro: String,
    val AppointmentDate: String,
    val AppointmentDescription: String,
    val AppointmentNotificationId: Int,
    val AssignLedgerId: Int,
    val AssignLedgerName: String,
    val ClientLedgerName: String,
    val Durration: Int,
    val EndTime: String,
    val LedgerId: Int,
    val OrderId: Int,
    val OrderNo: Int,
    val OrganizationId: Int,
    val RecordStatus: String,
    val StartTime: String,
    val UpdatedBy: String,
    val UpdatedDate: String,
    val UpdatedDatePro: String
)
