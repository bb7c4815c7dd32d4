/*
 * Has no fields and no methods; only the base constructor runs.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.selectedItem;

import androidx.lifecycle.ViewModel;

public final class SelectedItemViewModel extends ViewModel {
    public SelectedItemViewModel() {
        super();
    }

}
