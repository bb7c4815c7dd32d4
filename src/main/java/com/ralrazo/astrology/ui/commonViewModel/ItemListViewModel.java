/*
 * Holds a mutable item list and a LiveData for observers, and starts fetchResultCoroutine in the
 * view model's scope with this view model as its target.
 */
package com.ralrazo.astrology.ui.commonViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ItemListViewModel extends ViewModel {
    public ArrayList items = new ArrayList();
    public final MutableLiveData itemsLiveData = new MutableLiveData();
    /**
     * The same object as itemsLiveData under a second name; items is a separate list and is not
     * bound to either.
     */
    public final MutableLiveData itemsLiveDataView = itemsLiveData;

    public final void fetchItems() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> FetchResultCoroutineKt.fetchResultCoroutine(this, continuation));
    }
}
