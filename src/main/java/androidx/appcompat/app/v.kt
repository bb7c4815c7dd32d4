package androidx.appcompat.app

import androidx.appcompat.widget.SearchView
import com.ralrazo.astrology.data.network.response.AstroListResponseData
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingFragment
import com.ralrazo.astrology.ui.fragments.astroListing.ListingLambda

/**
 * The app's search box listener of the astrologer listing, which the release build merged under
 * this name (kind 7): every change of the query shows the loaded astrologers whose name contains
 * it, ignoring case; an empty query shows them all.
 */
class v(private val fragment: AstroListingFragment, private val kind: Int) : SearchView.OnQueryTextListener {

    /**
     * Returning false leaves submit to the SearchView's default handling. Filtering already
     * happens on every change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null query becomes empty, and every name contains the empty string, so all loaded
        // astrologers are shown.
        val query = newText.orEmpty()
        val listings = fragment.listingViewModel.allListings as List<AstroListResponseData>
        fragment.selectionAdapter?.submitItems(listings.filter { it.ledgerName.contains(query, true) }) {
            ListingLambda(fragment, 5)()
        }
        // true marks the change as handled by this listener.
        return true
    }
}
