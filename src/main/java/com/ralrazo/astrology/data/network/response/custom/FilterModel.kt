/*
 * Holds a numeric id and a name, optionally tagged with a FilterType that defaults to null.
 */
package com.ralrazo.astrology.data.network.response.custom

import com.ralrazo.astrology.utils.FilterType

data class FilterModel(
    val id: Int,
    val name: String,
    val filterType: FilterType? = null
)
