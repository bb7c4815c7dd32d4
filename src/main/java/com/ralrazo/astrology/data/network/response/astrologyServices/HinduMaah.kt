/*
 * Read-only data class pairing amanta and purnimanta names with their ids, plus adhik_status.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class HinduMaah(
    val adhik_status: Boolean,
    val amanta: String,
    val amanta_id: Int,
    val purnimanta: String,
    val purnimanta_id: Int
)
