/*
 * Pairs male and female KundliAstrologyDetails results for one match-making request.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class MatchMakingKundliAstrologyDetails(
	val maleKundliDetails: KundliAstrologyDetails,
	val femaleKundliDetails: KundliAstrologyDetails,
)
