package com.ralrazo.astrology.utils

import com.ralrazo.astrology.data.network.response.custom.FilterModel

/**
 * Options of the experience tab in the astrologer filter dialog. Same entries and ids as SortOrder
 * and SortOrderAlt: the filter ids 0 to 2 match the ordinals, and NONE's id is the "no filter"
 * default of FiltersSelectedValueModel.experienceFilterValue. Java callers use
 * ExperienceFilter.getEntries() and getValue().
 */
enum class ExperienceFilter(val value: FilterModel) {
    /**
     * Keep ids equal to the ordinals and in step with SortOrder and SortOrderAlt; NONE's id 0 is
     * the no-filter default.
     */
    NONE(FilterModel(0, "NONE")),
    HIGH_TO_LOW(FilterModel(1, "High To Low")),
    LOW_TO_HIGH(FilterModel(2, "Low To High"));
}
