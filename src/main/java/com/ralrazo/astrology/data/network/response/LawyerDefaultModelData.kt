package com.ralrazo.astrology.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every list is nullable, so callers must handle a missing list as well as an empty one.
 */
data class LawyerDefaultModelData(
    @SerializedName("Languages") val languages: List<ListModel>?,
    @SerializedName("LawyerExperience") val lawyerExperience: List<ListModel>?,
    @SerializedName("LawyerExpertise") val lawyerExpertise: List<ListModel>?,
    @SerializedName("LawyerPracticeArea") val lawyerPracticeArea: List<ListModel>?,
    @SerializedName("LawyerTags") val lawyerTags: List<ListModel>?,
    @SerializedName("LawyerCategory") val lawyerCategory: List<LawyerCategory>?
)
