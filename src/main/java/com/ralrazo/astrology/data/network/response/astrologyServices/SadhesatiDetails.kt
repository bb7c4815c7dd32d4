/*
 * Describes a sadhesati check for one consideration date: moon and saturn signs, phase, and start
 * and end dates as strings, plus two status fields typed differently, is_undergoing_sadhesati a
 * String and sadhesati_status a Boolean.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class SadhesatiDetails(
    val consideration_date: String,
    val end_date: String,
    val is_saturn_retrograde: Boolean,
    val is_undergoing_sadhesati: String,
    val moon_sign: String,
    val sadhesati_phase: String,
    val sadhesati_status: Boolean,
    val saturn_sign: String,
    val start_date: String,
    val what_is_sadhesati: String
)
