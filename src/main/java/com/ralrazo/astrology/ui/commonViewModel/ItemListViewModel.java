package com.ralrazo.astrology.ui.commonViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import kotlinx.coroutines.N;

/**
 * Holds a list of items and the live data that observers read.
 */
public final class ItemListViewModel extends ViewModel {
    public ArrayList items = new ArrayList();
    public final MutableLiveData itemsLiveData = new MutableLiveData();
    public final MutableLiveData itemsLiveDataView = itemsLiveData;

    /**
     * The coroutine runs in the view model scope, so it is cancelled when the view model is
     * cleared.
     */
    public final void fetchItems() {
        N.i(ViewModelKt.getViewModelScope(this), null, null, new FetchItemsCoroutine(this, null), 3);
    }
}
