/*
 * Groups six prediction texts, one per life area, each declared as a non-null string.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class Prediction(
    val emotions: String,
    val health: String,
    val luck: String,
    val personal_life: String,
    val profession: String,
    val travel: String
)
