package com.ralrazo.astrology.data.network.response.astrologyServices

import com.google.gson.annotations.SerializedName

/**
 * Mixed-case names such as charan and naksahtra are used exactly as written; changing their
 * spelling or case would stop them matching their response keys.
 */
data class KundliAstrologyDetails(
    @SerializedName("Charan") val charan: Int,
    @SerializedName("Gan") val gan: String,
    @SerializedName("Karan") val karan: String,
    @SerializedName("Nadi") val nadi: String,
    @SerializedName("Naksahtra") val naksahtra: String,
    @SerializedName("NaksahtraLord") val naksahtraLord: String,
    @SerializedName("SignLord") val signLord: String,
    @SerializedName("Tithi") val tithi: String,
    @SerializedName("Varna") val varna: String,
    @SerializedName("Vashya") val vashya: String,
    @SerializedName("Yog") val yog: String,
    @SerializedName("Yoni") val yoni: String,
    val ascendant: String,
    val ascendant_lord: String,
    val name_alphabet: String,
    val paya: String,
    val sign: String,
    val tatva: String,
    val yunja: String
)
