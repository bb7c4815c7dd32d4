/*
 * Pairs a single ProfessionalDefaultModelData payload with a status flag and message text.
 */
package com.ralrazo.astrology.data.network.response

data class ProfessionalDefaultModel(
    val `data`: ProfessionalDefaultModelData,
    val message: String,
    val status: Boolean
)
