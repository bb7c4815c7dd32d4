/*
 * Handles two events of a FilterDialogFragment, picked by mode: confirming the filter and choosing
 * a filter value. Choosing stores the value on the fragment and copies its id into the matching
 * field of selectedFilters. Confirming reads that shared state back, sends filter type id, value
 * and selected filters as the "filter" result, and closes the dialog.
 */
package com.ralrazo.astrology.ui.dialogs

import android.view.View
import android.widget.TextView
import com.ralrazo.astrology.data.network.response.ListValues
import com.ralrazo.astrology.utils.FilterType
import com.ralrazo.astrology.utils.RatingFilter
import com.ralrazo.astrology.utils.SortOrderAlt
import androidx.core.os.bundleOf
import java.util.ArrayList

// mode selects which of the fragment's callbacks this instance implements
class FilterDialogLambda(
    val fragment: FilterDialogFragment,
    val mode: Int
) : Function1<Any,Any> {
    override fun invoke(p1: Any): Any {
        when (mode) {
            0 -> {
                val view = p1 as View
                // The result is set on the activity's support fragment manager, so a listener must
                // be registered for "filter" on that same manager to receive it.
                val supportFragmentManager =
                    fragment.requireActivity().getSupportFragmentManager()
                val pairs = arrayOf(
                    Pair("filter_type", fragment.filterType.value.id),
                    Pair("filterValue", fragment.selectedValue),
                    Pair("filterSelectedValues", fragment.selectedFilters)
                )
                val bundle = bundleOf(*pairs)
                supportFragmentManager.setFragmentResult("filter", bundle)
                fragment.dismiss()
                return Unit
            }
            else -> {
                // The argument must be a list whose first element is a ListValues; an empty list
                // throws IndexOutOfBoundsException and extra elements are ignored.
                val selectedFilterValue =
                    (p1 as ArrayList<Any>)[0] as ListValues
                fragment.selectedValue = selectedFilterValue
                // Only RATING, PRICE, EXPERIENCE and ORDERS write into selectedFilters; any other
                // type just keeps the new selectedValue. If the value or its profileTypeValueId is
                // null, rating falls back to the RatingFilter.NONE id and the other three to the
                // SortOrderAlt.NONE id.
                when (fragment.filterType) {
                    FilterType.RATING -> {
                        val ratingFilter = fragment.selectedFilters
                        val selectedValue = fragment.selectedValue
                        ratingFilter.ratingFilterValue =
                            selectedValue?.profileTypeValueId ?: RatingFilter.NONE.value.id
                    }
                    FilterType.PRICE -> {
                        fragment.selectedFilters.priceFilterValue =
                            fragment.selectedValue?.profileTypeValueId ?: SortOrderAlt.NONE.value.id
                    }
                    FilterType.EXPERIENCE -> {
                        fragment.selectedFilters.experienceFilterValue =
                            fragment.selectedValue?.profileTypeValueId ?: SortOrderAlt.NONE.value.id
                    }
                    FilterType.ORDERS -> {
                        fragment.selectedFilters.orderFilterValue =
                            fragment.selectedValue?.profileTypeValueId ?: SortOrderAlt.NONE.value.id
                    }
                    else -> {}
                }
                (fragment.binding.a as TextView).isEnabled = true
                return Unit
            }
        }
    }
}
