/*
 * Groups option lists as nullable fields, so any list may be absent and callers must null-check
 * it.
 */
package com.ralrazo.astrology.data.network.response

data class LawyerDefaultModelData(
    val Languages: List<ListModel>?,
    val LawyerExperience: List<ListModel>?,
    val LawyerExpertise: List<ListModel>?,
    val LawyerPracticeArea: List<ListModel>?,
    val LawyerTags: List<ListModel>?,
    val LawyerCategory: List<LawyerCategory>?
)
