/*
 * Holds Panchang screen state: a user profile LiveData, item lists, the selected date, time, place
 * and location, a weak view cache and a state flow, all starting empty or at placeholder values.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.panchang;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralrazo.astrology.data.network.response.UserProfilesInfoData;

import java.util.List;
import java.util.WeakHashMap;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PanchangViewModel extends ViewModel {
    /**
     * Keys are held weakly, so an entry can disappear once nothing else references its key.
     */
    public final WeakHashMap viewCache = new WeakHashMap();
    public final MutableLiveData userProfileData;
    /**
     * Same object as userProfileData, so observers of either field see the same updates.
     */
    public final MutableLiveData userProfileLiveData;
    public List panchangItems;
    public List filteredPanchangItems;
    public String selectedDate;
    public String selectedTime;
    public String selectedPlace;
    public String selectedLocation;
    public final MutableStateFlow stateFlow;

    public PanchangViewModel() {
        // The profile starts as a placeholder object rather than null, with every field at its
        // default.
        this.userProfileData = new MutableLiveData(new UserProfilesInfoData());
        this.userProfileLiveData = this.userProfileData;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Both lists start as Kotlin's shared immutable EmptyList, so they have to be replaced
        // rather than added to.
        this.panchangItems = emptyList;
        this.filteredPanchangItems = emptyList;
        this.selectedDate = "";
        this.selectedTime = "";
        this.selectedPlace = "";
        this.selectedLocation = "";
        // The initial value is null, so a collector's first value is null.
        this.stateFlow = StateFlowKt.MutableStateFlow(null);
    }
}
