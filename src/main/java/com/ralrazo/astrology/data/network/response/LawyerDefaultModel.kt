/*
 * Wraps a status flag and message around one LawyerDefaultModelData payload.
 */
package com.ralrazo.astrology.data.network.response

data class LawyerDefaultModel(
    val `data`: LawyerDefaultModelData,
    val message: String,
    val status: Boolean
)
