/*
 * Holds the astrologer listing state for its screen: the full list, a filtered list, a
 * ProfessionalDataToTransfer object and a flow of load results. fetchListings starts the load in
 * the view-model scope, so the load is cancelled when the view model is cleared. filterByCategory
 * derives a subset from allListings.
 */
package com.ralrazo.astrology.ui.fragments.astroListing;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ralrazo.astrology.data.network.NetworkBase;
import com.ralrazo.astrology.data.network.response.AstroListResponseData;
import com.ralrazo.astrology.data.network.response.custom.FiltersSelectedValueModel;
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AstroListingViewModel extends ViewModel {
    public ProfessionalDataToTransfer professionalData = new ProfessionalDataToTransfer();
    /**
     * Holds null until the first load result arrives, so collectors must accept a null value.
     */
    public final MutableStateFlow<NetworkBase> selectionFlow = StateFlowKt.MutableStateFlow(null);
    /**
     * allListings is final, so any change must mutate it in place, while filteredListings may be
     * replaced by a new list.
     */
    public final ArrayList allListings = new ArrayList();
    public ArrayList filteredListings = new ArrayList();

    public AstroListingViewModel() {
        new FiltersSelectedValueModel();
    }

    /**
     * Loads the listing of the given group type into selectionFlow, in the view model's scope.
     */
    public final void fetchListings(String groupType) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> AstroListingLoadCoroutineKt.loadAstroListing(this, groupType, continuation));
    }

    /**
     * Keeps the listings whose profileCategory contains str, case-sensitively. A null category is
     * always excluded.
     */
    public final ArrayList filterByCategory(String str) {
        ArrayList arrayList = this.allListings;
        ArrayList filtered = new ArrayList();
        for (Object obj : arrayList) {
            String profileCategory = ((AstroListResponseData) obj).getProfileCategory();
            if ((profileCategory == null || !StringsKt.contains(profileCategory, str, false)) ? false : true) {
                filtered.add(obj);
            }
        }
        // Returns a fresh list and leaves allListings untouched. For example, with str "Vedic" a
        // category "Vedic, Tarot" is kept and "vedic" is not. An empty allListings gives an empty
        // list.
        return new ArrayList(filtered);
    }
}
