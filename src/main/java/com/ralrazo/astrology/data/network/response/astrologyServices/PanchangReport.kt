/*
 * Holds one day's panchang report as data only: plain strings for times, signs and named periods,
 * two integer era years, and nested types for structured periods such as rahukaal, tithi and
 * nakshatra.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class PanchangReport(
    val status: Boolean?,
    val abhijit_muhurta: AbhijitMuhurta,
    val ayana: String,
    val day: String,
    val disha_shool: String,
    val disha_shool_remedies: String,
    val guliKaal: GuliKaal,
    val hindu_maah: HinduMaah,
    val karan: Karan,
    val moon_nivas: String,
    val moon_sign: String,
    val moonrise: String,
    val moonset: String,
    val nak_shool: NakShool,
    val nakshatra: Nakshatra,
    val paksha: String,
    val panchang_yog: String,
    val rahukaal: Rahukaal,
    val ritu: String,
    val shaka_samvat: Int,
    val shaka_samvat_name: String,
    val sun_sign: String,
    val sunrise: String,
    val sunset: String,
    val tithi: Tithi,
    val vedic_sunrise: String,
    val vedic_sunset: String,
    val vikram_samvat: Int,
    val vkram_samvat_name: String,
    val yamghant_kaal: YamghantKaal,
    val yog: Yog
)
