/*
 * Data holder for a Manglik check result: presence and cancellation flags, percentages before and
 * after cancellation, and status and report text.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

/**
 * Only the present rules are typed; manglik_cancel_rule stays a List<Any>.
 */
data class ManglikDetails(
    val is_mars_manglik_cancelled: Boolean,
    val is_present: Boolean,
    val manglik_cancel_rule: List<Any>,
    val manglik_present_rule: ManglikPresentRule,
    val manglik_report: String,
    val manglik_status: String,
    val percentage_manglik_after_cancellation: Double,
    val percentage_manglik_present: Double
)
