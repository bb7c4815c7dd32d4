package com.payu.india

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentResultListener
import com.ralrazo.astrology.data.network.response.AstroListResponseData
import com.ralrazo.astrology.data.network.response.custom.FiltersSelectedValueModel
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingFragment
import com.ralrazo.astrology.ui.fragments.astroListing.ListingLambda
import com.ralrazo.astrology.utils.ExperienceFilter
import com.ralrazo.astrology.utils.RatingFilter
import com.ralrazo.astrology.utils.SortOrder
import com.ralrazo.astrology.utils.SortOrderAlt

/** Holds an app class that the release build merged under this name. */
class Payu {

    /**
     * The astrologer listing's listener for the "filter" result of the filter dialog (kind 9).
     * The dialog sends its selections as a FiltersSelectedValueModel under "filterSelectedValues":
     * a star rating keeps the astrologers rated at least that many stars; the rating, price,
     * experience and orders choices sort the list high to low or low to high, the first chosen
     * one deciding the order and the later ones breaking ties. The result is kept as the
     * filtered listing and shown with the search card open; with nothing chosen the filtered
     * listing is emptied and the full listing comes back.
     */
    class b(private val fragment: AstroListingFragment, private val kind: Int) : FragmentResultListener {

        override fun onFragmentResult(requestKey: String, result: Bundle) {
            // If the bundle carries no FiltersSelectedValueModel, the result is ignored and the
            // shown listing stays as it was.
            val filters = BundleCompat.getParcelable(result, "filterSelectedValues", FiltersSelectedValueModel::class.java)
                ?: return
            var listings = fragment.listingViewModel.allListings as List<AstroListResponseData>

            // An id that matches no entry counts as RatingFilter.NONE. Only an entry whose name
            // parses as a number filters; a name of "4" would keep items with ratting >= 4.0.
            val rating = RatingFilter.entries.firstOrNull { it.value.id == filters.ratingFilterValue } ?: RatingFilter.NONE
            val stars = rating.value.name.toFloatOrNull()
            if (stars != null) {
                listings = listings.filter { it.ratting >= stars }
            }

            // Comparators are added in a fixed order: rating, price, experience, orders. Because
            // the reduce below chains them with then, the first one added is the primary key and
            // each later one only breaks ties.
            val orders = ArrayList<Comparator<AstroListResponseData>>()
            when (rating) {
                RatingFilter.HIGH_TO_LOW -> orders.add(compareByDescending { it.ratting })
                RatingFilter.LOW_TO_HIGH -> orders.add(compareBy { it.ratting })
                else -> {}
            }
            // An item without a service has a null price. compareBy sorts nulls first;
            // compareByDescending puts them last.
            val price: (AstroListResponseData) -> Float? = { item -> item.service?.firstOrNull()?.netRate }
            when (SortOrderAlt.entries.firstOrNull { it.value.id == filters.priceFilterValue }) {
                SortOrderAlt.HIGH_TO_LOW -> orders.add(compareByDescending(price))
                SortOrderAlt.LOW_TO_HIGH -> orders.add(compareBy(price))
                else -> {}
            }
            // Experience text that is not a whole number becomes null and is placed as a null
            // price is.
            val experience: (AstroListResponseData) -> Int? = { item -> item.Experience.toIntOrNull() }
            when (ExperienceFilter.entries.firstOrNull { it.value.id == filters.experienceFilterValue }) {
                ExperienceFilter.HIGH_TO_LOW -> orders.add(compareByDescending(experience))
                ExperienceFilter.LOW_TO_HIGH -> orders.add(compareBy(experience))
                else -> {}
            }
            when (SortOrder.entries.firstOrNull { it.value.id == filters.orderFilterValue }) {
                SortOrder.HIGH_TO_LOW -> orders.add(compareByDescending { it.orders })
                SortOrder.LOW_TO_HIGH -> orders.add(compareBy { it.orders })
                else -> {}
            }
            if (orders.isNotEmpty()) {
                // reduce throws on an empty list, so it is only reached when orders is non-empty.
                // sortedWith is stable, so items that tie on every key keep the order of
                // allListings.
                listings = listings.sortedWith(orders.reduce { first, next -> first.then(next) })
            }

            // An empty filteredListings means no filter is active. It is not set to the full list,
            // even though listings is then allListings unchanged.
            val filtered = stars != null || orders.isNotEmpty()
            fragment.listingViewModel.filteredListings = if (filtered) ArrayList<Any?>(listings) else ArrayList<Any?>()
            fragment.binding.astroSearchMcv.visibility = if (filtered) View.VISIBLE else View.GONE
            // With nothing chosen, listings is still allListings, so the full list is shown again.
            fragment.selectionAdapter?.submitItems(listings) { ListingLambda(fragment, 6)() }
        }
    }
}
