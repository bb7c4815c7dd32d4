/*
 * Holds the moon's nakshatra and sign at birth, with a nested prediction for one date.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class NakshatraPrediction(
    val birth_moon_nakshatra: String,
    val birth_moon_sign: String,
    val prediction: Prediction,
    val prediction_date: String
)
