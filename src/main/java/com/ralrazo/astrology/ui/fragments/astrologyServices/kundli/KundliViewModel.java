package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralrazo.astrology.data.network.response.UserProfilesInfoData;
import com.ralrazo.astrology.utils.KundliType;
import com.ralrazo.astrology.utils.LanguageOption;
import com.google.gson.s;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.C;
import kotlinx.coroutines.flow.I;

public final class KundliViewModel extends ViewModel {
    public KundliType kundliType;
    public final MutableLiveData languageLiveData;
    public final MutableLiveData matchProfile;
    public final MutableLiveData matchProfileData;
    public ArrayList matchList;
    public final MutableLiveData profileLiveData;
    public final MutableLiveData profileData;
    public ArrayList profileList;
    public final I flow0 = C.b(null);
    public final I flow1 = C.b(null);
    public final I flow2 = C.b(null);
    public final I flow3 = C.b(null);
    public final I flow4 = C.b(null);
    public final I flow5 = C.b(null);
    public final I flow6 = C.b(null);
    public final I flow7 = C.b(null);
    public final I flow8 = C.b(null);
    public final I flow9 = C.b(null);
    public final I flow10 = C.b(null);
    public final I flow11 = C.b(null);
    public final I flow12 = C.b(null);
    public final I flow13 = C.b(null);
    public ArrayList pendingItems = new ArrayList();
    public final WeakHashMap kundliParams = new WeakHashMap();
    public final WeakHashMap matchParams = new WeakHashMap();
    public List birthDateParts = EmptyList.a;
    public List birthTimeParts = EmptyList.a;
    public s gson = new s();

    public KundliViewModel() {
        KundliType kundliType = KundliType.KUNDLI;
        this.kundliType = kundliType;
        // Profile and match start from an empty profile rather than null, so observers always get
        // a value. The two aliasing fields share one LiveData instance.
        MutableLiveData mutableLiveData = new MutableLiveData(new UserProfilesInfoData(null, null, null, null, null, null, null, null, null, null, 0, 0, 0, null, null, null, false, false, 262143, null));
        this.profileLiveData = mutableLiveData;
        this.profileData = mutableLiveData;
        this.profileList = new ArrayList();
        MutableLiveData mutableLiveData2 = new MutableLiveData(new UserProfilesInfoData(null, null, null, null, null, null, null, null, null, null, 0, 0, 0, null, null, null, false, false, 262143, null));
        this.matchProfile = mutableLiveData2;
        this.matchProfileData = mutableLiveData2;
        this.matchList = new ArrayList();
        // Hindi is the default language until the user picks another.
        MutableLiveData mutableLiveData3 = new MutableLiveData(LanguageOption.HINDI);
        this.languageLiveData = mutableLiveData3;
    }

    /**
     * Does nothing when no profile is set. Birth date must be "year-month-day" and birth time
     * "hour:minute", or the get calls below throw an index error. For example, "1990-07-15" gives
     * year 1990, month 07 and day 15, and "08:30" gives hour 08 and min 30, all kept as strings.
     */
    public final void buildParams() {
        UserProfilesInfoData userProfilesInfoData = (UserProfilesInfoData) this.profileData.getValue();
        if (userProfilesInfoData != null) {
            List dateParts = kotlin.text.n.X(userProfilesInfoData.getBirthDate(), new String[]{"-"}, 0, 6);
            this.birthDateParts = dateParts;
            List timeParts = kotlin.text.n.X(userProfilesInfoData.getBirthTime(), new String[]{":"}, 0, 6);
            this.birthTimeParts = timeParts;
            // Entries are written into the existing map, so keys from an earlier call stay until
            // they are overwritten. Because the map is weak-keyed, entries survive only while
            // their string keys are strongly reachable.
            WeakHashMap weakHashMap = this.kundliParams;
            weakHashMap.put("day", dateParts.get(2));
            weakHashMap.put("month", dateParts.get(1));
            weakHashMap.put("year", dateParts.get(0));
            weakHashMap.put("hour", timeParts.get(0));
            weakHashMap.put("min", timeParts.get(1));
            weakHashMap.put("lat", userProfilesInfoData.getBirthPlaceLat());
            weakHashMap.put("lon", userProfilesInfoData.getBirthPlaceLon());
            // Time zone offset is fixed at UTC+5:30
            weakHashMap.put("tzone", Double.valueOf(5.5d));
            weakHashMap.put("planetColor", "#44A2FC");
            weakHashMap.put("signColor", "#EF7331");
            weakHashMap.put("lineColor", "black");
        }
    }

    @Override
    public final void onCleared() {
        // Runs before the base cleanup, while the view model's state is still in place.
        com.payu.crashlogger.f.o();
        super.onCleared();
    }
}
