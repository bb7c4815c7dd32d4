/*
 * Holds the state shared by the kundli screens. This includes the primary and match profiles as
 * LiveData, the selected language and kundli type, fourteen state flows for network results, and
 * the request parameter maps. buildParams reads the current primary profile, splits its birth date
 * and time, and writes the pieces into kundliParams, which getRequestParams returns. It must run
 * after a profile with a birth date and time is set and before that map is used for a request.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralrazo.astrology.data.network.NetworkBase;
import com.ralrazo.astrology.data.network.response.UserProfilesInfoData;
import com.ralrazo.astrology.utils.KundliType;
import com.ralrazo.astrology.utils.LanguageOption;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class KundliViewModel extends ViewModel {
    public KundliType kundliType;
    public final MutableLiveData<LanguageOption> languageLiveData;
    public final MutableLiveData<UserProfilesInfoData> matchProfile;
    public final MutableLiveData<UserProfilesInfoData> matchProfileData;
    public ArrayList<UserProfilesInfoData> matchList;
    public final MutableLiveData<UserProfilesInfoData> profileLiveData;
    public final MutableLiveData<UserProfilesInfoData> profileData;
    public ArrayList<UserProfilesInfoData> profileList;
    /**
     * All fourteen start as null, meaning no result yet; KundliResultCollector fills them by
     * index.
     */
    public final MutableStateFlow<NetworkBase> flow0 = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<NetworkBase> flow1 = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<NetworkBase> flow2 = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<NetworkBase> flow3 = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<NetworkBase> flow4 = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<NetworkBase> flow5 = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<NetworkBase> flow6 = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<NetworkBase> flow7 = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<NetworkBase> flow8 = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<NetworkBase> flow9 = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<NetworkBase> flow10 = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<NetworkBase> flow11 = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<NetworkBase> flow12 = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<NetworkBase> flow13 = StateFlowKt.MutableStateFlow(null);
    public ArrayList<UserProfilesInfoData> pendingItems = new ArrayList<>();
    public final WeakHashMap<String, Object> kundliParams = new WeakHashMap<>();
    public final WeakHashMap<String, Object> matchParams = new WeakHashMap<>();
    /**
     * Empty until buildParams runs; afterwards they hold the split pieces of the profile's birth
     * date and time.
     */
    public List<String> birthDateParts = CollectionsKt.emptyList();
    public List<String> birthTimeParts = CollectionsKt.emptyList();
    public JsonObject requestJson = new JsonObject();

    /** The chat screen fills the kundli body map under this name. */
    public WeakHashMap<String, Object> getRequestParams() {
        return kundliParams;
    }

    public KundliViewModel() {
        KundliType kundliType = KundliType.KUNDLI;
        this.kundliType = kundliType;
        // profileLiveData and profileData are the same LiveData object, so a value set through one
        // is seen through the other; the same holds for matchProfile and matchProfileData. Both
        // start with an empty profile, not null.
        MutableLiveData<UserProfilesInfoData> mutableLiveData = new MutableLiveData<>(new UserProfilesInfoData());
        this.profileLiveData = mutableLiveData;
        this.profileData = mutableLiveData;
        this.profileList = new ArrayList<>();
        MutableLiveData<UserProfilesInfoData> mutableLiveData2 = new MutableLiveData<>(new UserProfilesInfoData());
        this.matchProfile = mutableLiveData2;
        this.matchProfileData = mutableLiveData2;
        this.matchList = new ArrayList<>();
        // Hindi is the default language until a screen changes it.
        MutableLiveData<LanguageOption> mutableLiveData3 = new MutableLiveData<>(LanguageOption.HINDI);
        this.languageLiveData = mutableLiveData3;
    }

    /**
     * Does nothing if the profile value is null. Otherwise it overwrites the same keys each time
     * and leaves any other entries in the map untouched.
     */
    public final void buildParams() {
        UserProfilesInfoData userProfilesInfoData = this.profileData.getValue();
        if (userProfilesInfoData != null) {
            // The date is read as year-month-day: "1990-07-15" splits into ["1990", "07", "15"],
            // giving day "15", month "07" and year "1990". A date with fewer than three parts
            // throws IndexOutOfBoundsException.
            List<String> dateParts = StringsKt.split(userProfilesInfoData.getBirthDate(), new String[]{"-"}, false, 0);
            this.birthDateParts = dateParts;
            // "14:30" gives hour "14" and min "30"; any seconds part is ignored, and a time
            // without a colon throws IndexOutOfBoundsException.
            List<String> timeParts = StringsKt.split(userProfilesInfoData.getBirthTime(), new String[]{":"}, false, 0);
            this.birthTimeParts = timeParts;
            WeakHashMap<String, Object> weakHashMap = this.kundliParams;
            weakHashMap.put("day", dateParts.get(2));
            weakHashMap.put("month", dateParts.get(1));
            weakHashMap.put("year", dateParts.get(0));
            weakHashMap.put("hour", timeParts.get(0));
            weakHashMap.put("min", timeParts.get(1));
            weakHashMap.put("lat", userProfilesInfoData.getBirthPlaceLat());
            weakHashMap.put("lon", userProfilesInfoData.getBirthPlaceLon());
            // Time zone offset is fixed at UTC+5:30
            weakHashMap.put("tzone", Double.valueOf(5.5d));
            // The chart colours are fixed values and are sent with every request built from this
            // map.
            weakHashMap.put("planetColor", "#44A2FC");
            weakHashMap.put("signColor", "#EF7331");
            weakHashMap.put("lineColor", "black");
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
    }
}
