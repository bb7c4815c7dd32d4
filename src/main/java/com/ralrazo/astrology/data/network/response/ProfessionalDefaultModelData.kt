package com.ralrazo.astrology.data.network.response

/**
 * LawyerCategory and Profile are both lists, so either may arrive empty.
 */
data class ProfessionalDefaultModelData(
    val LawyerCategory: List<ProfessionalCategory>,
    val Profile: List<Profile>
)
