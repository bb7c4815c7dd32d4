/*
 * Pairs the male and female BasicPanchang results for one match-making request.
 */
package com.ralrazo.astrology.data.network.response.astrologyServices

data class MatchMakingBasicPanchang(
	val maleBasicPanchang: BasicPanchang,
	val femaleBasicPanchang: BasicPanchang,
)
