/*
 * Keeps this view model's view state in a state flow, plus a public, initially empty list of
 * FaqModelData; nothing in this class writes either one, so other code fills them.
 */
package com.ralrazo.astrology.ui.fragments.faq.faqListing;

import androidx.lifecycle.ViewModel;

import com.ralrazo.astrology.data.network.response.FaqModelData;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds one state flow exposed under two names; it starts out showing the loader.
 */
public final class FaqListingViewModel extends ViewModel {
    public final MutableStateFlow<FAQViewState> mutableState;
    public final StateFlow<FAQViewState> state;
    /**
     * ArrayList is not synchronized, so add to and read faqList from one thread, such as the main
     * thread.
     */
    public final ArrayList<FaqModelData> faqList = new ArrayList<>();

    public FaqListingViewModel() {
        super();
        MutableStateFlow<FAQViewState> stateFlow = StateFlowKt.MutableStateFlow(FAQViewState.showLoader.INSTANCE);
        this.mutableState = stateFlow;
        this.state = stateFlow;
    }
}
