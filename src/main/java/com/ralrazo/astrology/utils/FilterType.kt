/*
 * Lists the list filters, each wrapping a FilterModel of its numeric id and display label, with
 * NONE as id 0.
 */
package com.ralrazo.astrology.utils

import androidx.annotation.Keep
import com.ralrazo.astrology.data.network.response.custom.FilterModel

@Keep
enum class FilterType(val value: FilterModel) {
	NONE(FilterModel(0, "NONE")),
	RATING(FilterModel(1, "Rating")),
	PRICE(FilterModel(2, "Price")),
	EXPERIENCE(FilterModel(3, "Experience")),
	ORDERS(FilterModel(4, "Orders"));

	companion object {
	}
}
