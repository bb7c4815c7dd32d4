/*
 * Response envelope pairing profile data with a message and status flag.
 */
package com.ralrazo.astrology.data.network.response

data class ProfileDetailsModel(
    val `data`: ProfileDetailsModelData,
    val message: String="",
    val status: Boolean=false
)
