/*
 * Turns each result emitted by a kundli or match-making flow into labelled rows on a
 * KundliDetailsResultFragment. One collector instance is built per flow, and its fixed id picks
 * which branch of emit runs for every value that flow emits. Each branch ignores null results and
 * appends label/value rows to row lists held by the fragment. It then wraps those lists in
 * ItemTypeModel objects and hands them to one of the fragment's adapters, while failures go to
 * AppHelper.handleError. The row lists are shared between branches and are only ever appended to
 * here, so two collectors feeding the same list interleave their rows in arrival order.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliDetailsResult;

import com.ralrazo.astrology.data.network.DashaApiError;
import com.ralrazo.astrology.data.network.DashaApiSuccess;
import com.ralrazo.astrology.data.network.NetworkBase;
import com.ralrazo.astrology.data.network.response.UserProfilesInfoData;
import com.ralrazo.astrology.data.network.response.astrologyServices.BasicPanchang;
import com.ralrazo.astrology.data.network.response.astrologyServices.KundliAstrologyDetails;
import com.ralrazo.astrology.data.network.response.astrologyServices.MatchMakingBasicPanchang;
import com.ralrazo.astrology.data.network.response.astrologyServices.MatchMakingKundliAstrologyDetails;
import com.ralrazo.astrology.data.network.response.custom.ItemTypeModel;
import com.ralrazo.astrology.data.network.response.custom.ItemTypeModelData;
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;
import com.ralrazo.astrology.ui.adapters.common.ItemTypeAdapter;
import com.ralrazo.astrology.utils.AppHelper;
import com.ralrazo.astrology.utils.ProductCategory;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Implements the kotlinx.coroutines FlowCollector interface directly, so an instance can be passed
 * to a flow's collect call and each emitted value arrives in emit on the collecting coroutine.
 */
public final class KundliDetailsCollector implements FlowCollector {
    // Selects which result flow this collector handles: 0 match-making details, 1 match-making panchang,
    // 2 kundli details, otherwise kundli panchang.
    public final int collectorId;
    /**
     * Fragment whose row lists, view model and adapters every branch reads and writes; it is fixed
     * at construction and never replaced.
     */
    public final KundliDetailsResultFragment fragment;

    /**
     * Stores the id and target fragment without validation, so any id other than 0, 1 or 2 falls
     * through to the default panchang branch on every emission.
     */
    public KundliDetailsCollector(KundliDetailsResultFragment kundliDetailsResultFragment, int i) {
        this.collectorId = i;
        this.fragment = kundliDetailsResultFragment;
    }

    /**
     * Handles one emitted value and returns Unit.INSTANCE without ever suspending, so the
     * continuation is never used. The value is cast to NetworkBase in every branch, so a flow
     * emitting any other type throws ClassCastException.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Dispatches on the id given at construction; each case is self-contained and returns on
        // its own, so no case falls into the next.
        switch (this.collectorId) {
            case 0:
                NetworkBase networkBase = (NetworkBase) obj;
                // A null emission is skipped silently: no rows are added, no adapter is touched
                // and no error is reported.
                if (networkBase != null) {
                    boolean z5 = networkBase instanceof DashaApiSuccess;
                    KundliDetailsResultFragment kundliDetailsResultFragment = this.fragment;
                    if (z5) {
                        Object obj2 = ((DashaApiSuccess) networkBase).data;
                        // A success whose data is null also has no effect and is not reported as
                        // an error.
                        if (obj2 != null) {
                            // The data is cast to the match-making type, so a flow carrying a
                            // different payload to this collector would throw here.
                            MatchMakingKundliAstrologyDetails matchMakingKundliAstrologyDetails = (MatchMakingKundliAstrologyDetails) obj2;
                            // The first person's eleven rows go to primaryItems and the second
                            // person's eleven to tertiaryItems in the same label order, so row n
                            // on each side describes the same attribute.
                            KundliAstrologyDetails maleKundliDetails = matchMakingKundliAstrologyDetails.getMaleKundliDetails();
                            kundliDetailsResultFragment.primaryItems.add(new ItemTypeModelData("Gan", maleKundliDetails.getGan()));
                            kundliDetailsResultFragment.primaryItems.add(new ItemTypeModelData("Sign Lord", maleKundliDetails.getSignLord()));
                            kundliDetailsResultFragment.primaryItems.add(new ItemTypeModelData("Sign", maleKundliDetails.getSign()));
                            kundliDetailsResultFragment.primaryItems.add(new ItemTypeModelData("Yoni", maleKundliDetails.getYoni()));
                            kundliDetailsResultFragment.primaryItems.add(new ItemTypeModelData("Nakshatra Lord", maleKundliDetails.getNaksahtraLord()));
                            kundliDetailsResultFragment.primaryItems.add(new ItemTypeModelData("Nakshatra", maleKundliDetails.getNaksahtra()));
                            kundliDetailsResultFragment.primaryItems.add(new ItemTypeModelData("Varna", maleKundliDetails.getVarna()));
                            kundliDetailsResultFragment.primaryItems.add(new ItemTypeModelData("Vashya", maleKundliDetails.getVashya()));
                            kundliDetailsResultFragment.primaryItems.add(new ItemTypeModelData("Nadi", maleKundliDetails.getNadi()));
                            // Charan is the only value passed through String.valueOf, so it is
                            // converted to text here while the other getters are used as returned.
                            kundliDetailsResultFragment.primaryItems.add(new ItemTypeModelData("Charan", String.valueOf(maleKundliDetails.getCharan())));
                            kundliDetailsResultFragment.primaryItems.add(new ItemTypeModelData("Tatva", maleKundliDetails.getTatva()));
                            KundliAstrologyDetails femaleKundliDetails = matchMakingKundliAstrologyDetails.getFemaleKundliDetails();
                            kundliDetailsResultFragment.tertiaryItems.add(new ItemTypeModelData("Gan", femaleKundliDetails.getGan()));
                            kundliDetailsResultFragment.tertiaryItems.add(new ItemTypeModelData("Sign Lord", femaleKundliDetails.getSignLord()));
                            kundliDetailsResultFragment.tertiaryItems.add(new ItemTypeModelData("Sign", femaleKundliDetails.getSign()));
                            kundliDetailsResultFragment.tertiaryItems.add(new ItemTypeModelData("Yoni", femaleKundliDetails.getYoni()));
                            kundliDetailsResultFragment.tertiaryItems.add(new ItemTypeModelData("Nakshatra Lord", femaleKundliDetails.getNaksahtraLord()));
                            kundliDetailsResultFragment.tertiaryItems.add(new ItemTypeModelData("Nakshatra", femaleKundliDetails.getNaksahtra()));
                            kundliDetailsResultFragment.tertiaryItems.add(new ItemTypeModelData("Varna", femaleKundliDetails.getVarna()));
                            kundliDetailsResultFragment.tertiaryItems.add(new ItemTypeModelData("Vashya", femaleKundliDetails.getVashya()));
                            kundliDetailsResultFragment.tertiaryItems.add(new ItemTypeModelData("Nadi", femaleKundliDetails.getNadi()));
                            kundliDetailsResultFragment.tertiaryItems.add(new ItemTypeModelData("Charan", String.valueOf(femaleKundliDetails.getCharan())));
                            kundliDetailsResultFragment.tertiaryItems.add(new ItemTypeModelData("Tatva", femaleKundliDetails.getTatva()));
                            // Both models are built from the fragment's whole lists, so rows added
                            // by earlier emissions are included. Nothing here clears the lists, so
                            // a second success would show each label twice, for example 22 rows in
                            // primaryItems instead of 11.
                            ItemTypeModel itemTypeModel = new ItemTypeModel(ProductCategory.KUNDLI, (List) kundliDetailsResultFragment.primaryItems);
                            ItemTypeModel itemTypeModel2 = new ItemTypeModel(ProductCategory.KUNDLI, (List) kundliDetailsResultFragment.tertiaryItems);
                            // The third adapter takes the two models as a pair; both fields are
                            // assigned before notifyDataSetChanged so the refresh sees them
                            // together.
                            ItemTypeAdapter itemTypeAdapter = kundliDetailsResultFragment.getThirdAdapter();
                            itemTypeAdapter.itemTypeModel = itemTypeModel;
                            itemTypeAdapter.secondaryItemTypeModel = itemTypeModel2;
                            itemTypeAdapter.notifyDataSetChanged();
                        }
                    } else if (networkBase instanceof DashaApiError) {
                        AppHelper.handleError((HomeActivityNew) kundliDetailsResultFragment.getActivity(), true, networkBase, true);
                    } else {
                        AppHelper.handleError((HomeActivityNew) kundliDetailsResultFragment.getActivity(), true, networkBase, false);
                    }
                }
                // Returned for every outcome of this branch, including skipped nulls and handled
                // errors.
                return Unit.INSTANCE;
            case 1:
                NetworkBase networkBase2 = (NetworkBase) obj;
                if (networkBase2 != null) {
                    boolean z6 = networkBase2 instanceof DashaApiSuccess;
                    KundliDetailsResultFragment kundliDetailsResultFragment2 = this.fragment;
                    if (z6) {
                        Object obj3 = ((DashaApiSuccess) networkBase2).data;
                        if (obj3 != null) {
                            MatchMakingBasicPanchang matchMakingBasicPanchang = (MatchMakingBasicPanchang) obj3;
                            BasicPanchang maleBasicPanchang = matchMakingBasicPanchang.getMaleBasicPanchang();
                            // Birth details come from the view model's current profile value, not
                            // from the response. When that value is null the three birth rows are
                            // left out, so this side gets five rows instead of eight.
                            UserProfilesInfoData userProfilesInfoData = (UserProfilesInfoData) kundliDetailsResultFragment2.getViewModel().profileData.getValue();
                            if (userProfilesInfoData != null) {
                                kundliDetailsResultFragment2.secondaryItems.add(new ItemTypeModelData("Birth Date", userProfilesInfoData.getBirthDate()));
                                kundliDetailsResultFragment2.secondaryItems.add(new ItemTypeModelData("Birth Time", userProfilesInfoData.getBirthTime()));
                                kundliDetailsResultFragment2.secondaryItems.add(new ItemTypeModelData("Birth Place", userProfilesInfoData.getBirthPlace()));
                            }
                            // Panchang rows follow in a fixed order, Tithi, Yog, Sunrise, Sunset,
                            // Karana, and the second person's list repeats that order so both
                            // sides line up.
                            kundliDetailsResultFragment2.secondaryItems.add(new ItemTypeModelData("Tithi", maleBasicPanchang.getTithi()));
                            kundliDetailsResultFragment2.secondaryItems.add(new ItemTypeModelData("Yog", maleBasicPanchang.getYog()));
                            kundliDetailsResultFragment2.secondaryItems.add(new ItemTypeModelData("Sunrise", maleBasicPanchang.getSunrise()));
                            kundliDetailsResultFragment2.secondaryItems.add(new ItemTypeModelData("Sunset", maleBasicPanchang.getSunset()));
                            kundliDetailsResultFragment2.secondaryItems.add(new ItemTypeModelData("Karana", maleBasicPanchang.getKaran()));
                            BasicPanchang femaleBasicPanchang = matchMakingBasicPanchang.getFemaleBasicPanchang();
                            // The second side reads matchProfileData and checks it for null
                            // separately, so one side can carry birth rows while the other has
                            // none and the two lists differ in length.
                            UserProfilesInfoData userProfilesInfoData2 = (UserProfilesInfoData) kundliDetailsResultFragment2.getViewModel().matchProfileData.getValue();
                            if (userProfilesInfoData2 != null) {
                                kundliDetailsResultFragment2.quaternaryItems.add(new ItemTypeModelData("Birth Date", userProfilesInfoData2.getBirthDate()));
                                kundliDetailsResultFragment2.quaternaryItems.add(new ItemTypeModelData("Birth Time", userProfilesInfoData2.getBirthTime()));
                                kundliDetailsResultFragment2.quaternaryItems.add(new ItemTypeModelData("Birth Place", userProfilesInfoData2.getBirthPlace()));
                            }
                            kundliDetailsResultFragment2.quaternaryItems.add(new ItemTypeModelData("Tithi", femaleBasicPanchang.getTithi()));
                            kundliDetailsResultFragment2.quaternaryItems.add(new ItemTypeModelData("Yog", femaleBasicPanchang.getYog()));
                            kundliDetailsResultFragment2.quaternaryItems.add(new ItemTypeModelData("Sunrise", femaleBasicPanchang.getSunrise()));
                            kundliDetailsResultFragment2.quaternaryItems.add(new ItemTypeModelData("Sunset", femaleBasicPanchang.getSunset()));
                            kundliDetailsResultFragment2.quaternaryItems.add(new ItemTypeModelData("Karana", femaleBasicPanchang.getKaran()));
                            ItemTypeModel itemTypeModel3 = new ItemTypeModel(ProductCategory.KUNDLI, (List) kundliDetailsResultFragment2.secondaryItems);
                            ItemTypeModel itemTypeModel4 = new ItemTypeModel(ProductCategory.KUNDLI, (List) kundliDetailsResultFragment2.quaternaryItems);
                            // The fourth adapter gets the secondary and quaternary models as its
                            // pair before being notified.
                            ItemTypeAdapter itemTypeAdapter2 = kundliDetailsResultFragment2.getFourthAdapter();
                            itemTypeAdapter2.itemTypeModel = itemTypeModel3;
                            itemTypeAdapter2.secondaryItemTypeModel = itemTypeModel4;
                            itemTypeAdapter2.notifyDataSetChanged();
                        }
                    } else if (networkBase2 instanceof DashaApiError) {
                        AppHelper.handleError((HomeActivityNew) kundliDetailsResultFragment2.getActivity(), true, networkBase2, true);
                    } else {
                        AppHelper.handleError((HomeActivityNew) kundliDetailsResultFragment2.getActivity(), true, networkBase2, false);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                NetworkBase networkBase3 = (NetworkBase) obj;
                if (networkBase3 != null) {
                    boolean z7 = networkBase3 instanceof DashaApiSuccess;
                    KundliDetailsResultFragment kundliDetailsResultFragment3 = this.fragment;
                    if (z7) {
                        Object obj4 = ((DashaApiSuccess) networkBase3).data;
                        if (obj4 != null) {
                            // Single-kundli details feed two lists: three rows into secondaryItems
                            // and then eleven attribute rows into primaryItems.
                            KundliAstrologyDetails kundliAstrologyDetails = (KundliAstrologyDetails) obj4;
                            // secondaryItems is also filled by the default branch, so whether
                            // Tithi, Yog and Karana come before or after the birth and sunrise
                            // rows depends on which of the two flows emits first.
                            kundliDetailsResultFragment3.secondaryItems.add(new ItemTypeModelData("Tithi", kundliAstrologyDetails.getTithi()));
                            kundliDetailsResultFragment3.secondaryItems.add(new ItemTypeModelData("Yog", kundliAstrologyDetails.getYog()));
                            kundliDetailsResultFragment3.secondaryItems.add(new ItemTypeModelData("Karana", kundliAstrologyDetails.getKaran()));
                            (kundliDetailsResultFragment3.getSecondAdapter()).notifyDataSetChanged();
                            // The second adapter is only notified just above and gets no new model
                            // here, while the first adapter is given a fresh model through
                            // setItemTypeModel below.
                            kundliDetailsResultFragment3.primaryItems.add(new ItemTypeModelData("Gan", kundliAstrologyDetails.getGan()));
                            kundliDetailsResultFragment3.primaryItems.add(new ItemTypeModelData("Sign Lord", kundliAstrologyDetails.getSignLord()));
                            kundliDetailsResultFragment3.primaryItems.add(new ItemTypeModelData("Sign", kundliAstrologyDetails.getSign()));
                            kundliDetailsResultFragment3.primaryItems.add(new ItemTypeModelData("Yoni", kundliAstrologyDetails.getYoni()));
                            kundliDetailsResultFragment3.primaryItems.add(new ItemTypeModelData("Nakshatra Lord", kundliAstrologyDetails.getNaksahtraLord()));
                            kundliDetailsResultFragment3.primaryItems.add(new ItemTypeModelData("Nakshatra", kundliAstrologyDetails.getNaksahtra()));
                            kundliDetailsResultFragment3.primaryItems.add(new ItemTypeModelData("Varna", kundliAstrologyDetails.getVarna()));
                            kundliDetailsResultFragment3.primaryItems.add(new ItemTypeModelData("Vashya", kundliAstrologyDetails.getVashya()));
                            kundliDetailsResultFragment3.primaryItems.add(new ItemTypeModelData("Nadi", kundliAstrologyDetails.getNadi()));
                            kundliDetailsResultFragment3.primaryItems.add(new ItemTypeModelData("Charan", String.valueOf(kundliAstrologyDetails.getCharan())));
                            kundliDetailsResultFragment3.primaryItems.add(new ItemTypeModelData("Tatva", kundliAstrologyDetails.getTatva()));
                            // Starting from an empty list, one success leaves primaryItems with 11
                            // rows, from Gan through Tatva.
                            ItemTypeModel itemTypeModel5 = new ItemTypeModel(ProductCategory.KUNDLI, (List) kundliDetailsResultFragment3.primaryItems);
                            (kundliDetailsResultFragment3.getFirstAdapter()).setItemTypeModel(itemTypeModel5);
                        }
                    } else if (networkBase3 instanceof DashaApiError) {
                        AppHelper.handleError((HomeActivityNew) kundliDetailsResultFragment3.getActivity(), true, networkBase3, true);
                    } else {
                        AppHelper.handleError((HomeActivityNew) kundliDetailsResultFragment3.getActivity(), true, networkBase3, false);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any id other than 0, 1 or 2 lands here, and the payload is treated as a single
                // BasicPanchang.
                NetworkBase networkBase4 = (NetworkBase) obj;
                if (networkBase4 != null) {
                    boolean z8 = networkBase4 instanceof DashaApiSuccess;
                    KundliDetailsResultFragment kundliDetailsResultFragment4 = this.fragment;
                    if (z8) {
                        Object obj5 = ((DashaApiSuccess) networkBase4).data;
                        if (obj5 != null) {
                            // The birth rows depend on the profile value being non-null when the
                            // result arrives. With it, the list gains 3 + 2 = 5 rows; without it,
                            // only Sunrise and Sunset are added.
                            UserProfilesInfoData userProfilesInfoData3 = (UserProfilesInfoData) kundliDetailsResultFragment4.getViewModel().profileData.getValue();
                            if (userProfilesInfoData3 != null) {
                                kundliDetailsResultFragment4.secondaryItems.add(new ItemTypeModelData("Birth Date", userProfilesInfoData3.getBirthDate()));
                                kundliDetailsResultFragment4.secondaryItems.add(new ItemTypeModelData("Birth Time", userProfilesInfoData3.getBirthTime()));
                                kundliDetailsResultFragment4.secondaryItems.add(new ItemTypeModelData("Birth Place", userProfilesInfoData3.getBirthPlace()));
                            }
                            // The cast comes after the profile rows are appended, so a wrong
                            // payload type would throw only after those birth rows are already in
                            // secondaryItems.
                            BasicPanchang basicPanchang = (BasicPanchang) obj5;
                            kundliDetailsResultFragment4.secondaryItems.add(new ItemTypeModelData("Sunrise", basicPanchang.getSunrise()));
                            kundliDetailsResultFragment4.secondaryItems.add(new ItemTypeModelData("Sunset", basicPanchang.getSunset()));
                            // The model wraps secondaryItems as it stands, including any Tithi,
                            // Yog and Karana rows already added by the kundli-details branch.
                            ItemTypeModel itemTypeModel6 = new ItemTypeModel(ProductCategory.KUNDLI, (List) kundliDetailsResultFragment4.secondaryItems);
                            (kundliDetailsResultFragment4.getSecondAdapter()).setItemTypeModel(itemTypeModel6);
                        }
                    } else if (networkBase4 instanceof DashaApiError) {
                        AppHelper.handleError((HomeActivityNew) kundliDetailsResultFragment4.getActivity(), true, networkBase4, true);
                    } else {
                        AppHelper.handleError((HomeActivityNew) kundliDetailsResultFragment4.getActivity(), true, networkBase4, false);
                    }
                }
                // As in the other branches, Unit.INSTANCE is returned whether the value was shown,
                // skipped or handled as an error.
                return Unit.INSTANCE;
        }
    }
}
