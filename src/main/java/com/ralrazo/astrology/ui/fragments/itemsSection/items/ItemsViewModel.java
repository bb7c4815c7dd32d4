/*
 * Declares no fields and no methods besides its no-argument constructor.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.items;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ItemsViewModel extends ViewModel {
    public ItemsViewModel() {
        super();
        new MutableLiveData<>();
    }

}
