/*
 * Holds no state and declares no methods of its own.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.subServices;

import androidx.lifecycle.ViewModel;

public final class SubServicesViewModel extends ViewModel {
    public SubServicesViewModel() {
        super();
    }

}
