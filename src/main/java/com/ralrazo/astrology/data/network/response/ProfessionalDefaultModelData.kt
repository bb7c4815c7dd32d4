/*
 * Bundles the category and profile lists and maps the capitalized LawyerCategory and Profile keys
 * to camelCase properties.
 */
package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

data class ProfessionalDefaultModelData(
    @SerializedName("LawyerCategory") val lawyerCategory: List<ProfessionalCategory>,
    @SerializedName("Profile") val profile: List<Profile>
)
