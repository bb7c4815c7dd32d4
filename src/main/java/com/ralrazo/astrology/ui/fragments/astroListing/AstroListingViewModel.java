package com.ralrazo.astrology.ui.fragments.astroListing;

import androidx.lifecycle.ViewModel;

import com.ralrazo.astrology.data.network.response.AstroListResponseData;
import com.ralrazo.astrology.data.network.response.custom.FiltersSelectedValueModel;
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer;

import java.util.ArrayList;

import kotlinx.coroutines.flow.C;
import kotlinx.coroutines.flow.I;

public final class AstroListingViewModel extends ViewModel {
    public ProfessionalDataToTransfer professionalData = new ProfessionalDataToTransfer(null, null, null, 0, 15, null);
    public final I selectionFlow = C.b(null);
    public final ArrayList allListings = new ArrayList();
    /**
     * Kept separate from allListings, so filtering never alters the full list.
     */
    public ArrayList filteredListings = new ArrayList();

    public AstroListingViewModel() {
        new FiltersSelectedValueModel(0, 0, 0, 0, 15, null);
    }

    /**
     * Keeps the listings whose profileCategory passes kotlin.text.n.F against str with the flag
     * false. A null category is always excluded.
     */
    public final ArrayList filterByCategory(String str) {
        ArrayList arrayList = this.allListings;
        ArrayList filtered = new ArrayList();
        for (Object obj : arrayList) {
            String profileCategory = ((AstroListResponseData) obj).getProfileCategory();
            if ((profileCategory == null || !kotlin.text.n.F(profileCategory, str, false)) ? false : true) {
                filtered.add(obj);
            }
        }
        // Returns a fresh list, so callers may change it without touching allListings.
        return new ArrayList(filtered);
    }
}
