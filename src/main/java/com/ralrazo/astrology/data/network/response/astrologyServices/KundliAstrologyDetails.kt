/*
 * Flat read-only data class of nineteen fields, all String except the Int Charan.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

/**
 * Its Karan property is a plain String, not the Karan class in this package.
 */
data class KundliAstrologyDetails(
    val Charan: Int,
    val Gan: String,
    val Karan: String,
    val Nadi: String,
    val Naksahtra: String,
    val NaksahtraLord: String,
    val SignLord: String,
    val Tithi: String,
    val Varna: String,
    val Vashya: String,
    val Yog: String,
    val Yoni: String,
    val ascendant: String,
    val ascendant_lord: String,
    val name_alphabet: String,
    val paya: String,
    val sign: String,
    val tatva: String,
    val yunja: String
)
