package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * One profile field setting in ProfessionalDefaultModelData.Profile. profileType (1 to 12) picks
 * the edit-profile section, isAllow 1 shows it, and values holds that section's options, if any.
 * Properties are camelCase; @SerializedName keeps the server's PascalCase keys.
 */
data class Profile(
    @SerializedName("ProfileType") val profileType: Int = 0,
    @SerializedName("IsAllow") val isAllow: Int = 0,
    @SerializedName("Values") val values: List<ListValues>? = null
)
