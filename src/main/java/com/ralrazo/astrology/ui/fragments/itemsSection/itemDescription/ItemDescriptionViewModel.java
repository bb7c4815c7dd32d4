/*
 * Has no fields and no methods; only the base ViewModel constructor runs.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription;

import androidx.lifecycle.ViewModel;

public final class ItemDescriptionViewModel extends ViewModel {
    public ItemDescriptionViewModel() {
        super();
    }

}
