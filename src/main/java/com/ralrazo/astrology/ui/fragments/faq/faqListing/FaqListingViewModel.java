package com.ralrazo.astrology.ui.fragments.faq.faqListing;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.C;
import kotlinx.coroutines.flow.I;

/**
 * Holds one state flow exposed under two names; it starts out as null.
 */
public final class FaqListingViewModel extends ViewModel {
    public final I mutableState;
    public final I state;

    public FaqListingViewModel() {
        super();
        I stateFlow = C.b(null);
        // Both fields hold the same flow, so a value set through mutableState is what state shows.
        this.mutableState = stateFlow;
        this.state = stateFlow;
    }
}
