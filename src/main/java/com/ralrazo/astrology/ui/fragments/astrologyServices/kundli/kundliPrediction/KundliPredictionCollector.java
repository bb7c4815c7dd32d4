/*
 * Turns a nakshatra prediction result into six labelled rows and hands them to one of two adapters
 * of a KundliPredictionFragment. Index 0 writes to the fragment's predictionItems list and
 * prediction adapter; any other index writes to matchItems and the match adapter, and otherwise
 * the two branches are identical. On a DashaApiSuccess with non-null data, the six prediction
 * fields are appended to the chosen list in a fixed order, wrapped in an ItemTypeModel tagged
 * ProductCategory.KUNDLI and set on the adapter. Other results go to AppHelper.handleError.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliPrediction;

import com.ralrazo.astrology.data.network.DashaApiError;
import com.ralrazo.astrology.data.network.DashaApiSuccess;
import com.ralrazo.astrology.data.network.NetworkBase;
import com.ralrazo.astrology.data.network.response.astrologyServices.NakshatraPrediction;
import com.ralrazo.astrology.data.network.response.custom.ItemTypeModel;
import com.ralrazo.astrology.data.network.response.custom.ItemTypeModelData;
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;
import com.ralrazo.astrology.ui.adapters.common.ItemTypeAdapter;
import com.ralrazo.astrology.utils.AppHelper;
import com.ralrazo.astrology.utils.ProductCategory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class KundliPredictionCollector implements FlowCollector {
    // 0 fills the prediction list, any other value the match list
    public final int caseIndex;
    /**
     * emit changes this fragment's public predictionItems or matchItems lists directly, so the
     * rows live in the fragment, not in the collector.
     */
    public final KundliPredictionFragment fragment;

    public KundliPredictionCollector(KundliPredictionFragment kundliPredictionFragment, int i) {
        this.caseIndex = i;
        this.fragment = kundliPredictionFragment;
    }

    @Override 
    public final Object emit(Object obj, Continuation continuation) {
        ItemTypeAdapter itemTypeAdapter;
        ItemTypeModel itemTypeModel;
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                // The cast sits inside each branch, so a non-NetworkBase value throws
                // ClassCastException whichever index is set.
                NetworkBase networkBase = (NetworkBase) obj;
                boolean z = networkBase instanceof DashaApiSuccess;
                KundliPredictionFragment kundliPredictionFragment = this.fragment;
                if (z) {
                    DashaApiSuccess dashaApiSuccess = (DashaApiSuccess) networkBase;
                    Object t = dashaApiSuccess.data;
                    if (t != null) {
                        // The list is appended to but not cleared here. One success adds six rows;
                        // a second success on the same fragment leaves twelve, with Luck, Health,
                        // Travel, Emotions, Profession, Personal Life twice.
                        kundliPredictionFragment.predictionItems.add(new ItemTypeModelData("Luck", ((NakshatraPrediction) t).getPrediction().getLuck()));
                        ArrayList arrayList = kundliPredictionFragment.predictionItems;
                        // This re-reads data from the same success object and gets the same
                        // reference as t, so this cast cannot fail if the one above did not.
                        NakshatraPrediction nakshatraPrediction = (NakshatraPrediction) dashaApiSuccess.data;
                        arrayList.add(new ItemTypeModelData("Health", nakshatraPrediction.getPrediction().getHealth()));
                        arrayList.add(new ItemTypeModelData("Travel", nakshatraPrediction.getPrediction().getTravel()));
                        arrayList.add(new ItemTypeModelData("Emotions", nakshatraPrediction.getPrediction().getEmotions()));
                        arrayList.add(new ItemTypeModelData("Profession", nakshatraPrediction.getPrediction().getProfession()));
                        arrayList.add(new ItemTypeModelData("Personal Life", nakshatraPrediction.getPrediction().getPersonal_life()));
                        // The model is built only after all six rows are added, so the adapter
                        // receives one update per success.
                        itemTypeModel = new ItemTypeModel(ProductCategory.KUNDLI, (List) arrayList);
                        itemTypeAdapter = kundliPredictionFragment.getPredictionAdapter();
                        itemTypeAdapter.setItemTypeModel(itemTypeModel);
                        break;
                    }
                } else if (networkBase instanceof DashaApiError) {
                    // The last argument is true for DashaApiError and false for the other
                    // non-success results below.
                    AppHelper.handleError((HomeActivityNew) kundliPredictionFragment.getActivity(), true, networkBase, true);
                    break;
                } else {
                    AppHelper.handleError((HomeActivityNew) kundliPredictionFragment.getActivity(), true, networkBase, false);
                    break;
                }
                // Only a success with null data arrives here; no rows are added and nothing is
                // reported.
                break;
            // Any index other than 0, such as 1 or -3, selects the match list and match adapter.
            default:
                NetworkBase networkBase2 = (NetworkBase) obj;
                boolean z2 = networkBase2 instanceof DashaApiSuccess;
                KundliPredictionFragment kundliPredictionFragment2 = this.fragment;
                if (z2) {
                    DashaApiSuccess dashaApiSuccess2 = (DashaApiSuccess) networkBase2;
                    Object t2 = dashaApiSuccess2.data;
                    if (t2 != null) {
                        kundliPredictionFragment2.matchItems.add(new ItemTypeModelData("Luck", ((NakshatraPrediction) t2).getPrediction().getLuck()));
                        ArrayList arrayList2 = kundliPredictionFragment2.matchItems;
                        NakshatraPrediction nakshatraPrediction2 = (NakshatraPrediction) dashaApiSuccess2.data;
                        arrayList2.add(new ItemTypeModelData("Health", nakshatraPrediction2.getPrediction().getHealth()));
                        arrayList2.add(new ItemTypeModelData("Travel", nakshatraPrediction2.getPrediction().getTravel()));
                        arrayList2.add(new ItemTypeModelData("Emotions", nakshatraPrediction2.getPrediction().getEmotions()));
                        arrayList2.add(new ItemTypeModelData("Profession", nakshatraPrediction2.getPrediction().getProfession()));
                        arrayList2.add(new ItemTypeModelData("Personal Life", nakshatraPrediction2.getPrediction().getPersonal_life()));
                        itemTypeModel = new ItemTypeModel(ProductCategory.KUNDLI, (List) arrayList2);
                        itemTypeAdapter = kundliPredictionFragment2.getMatchAdapter();
                        itemTypeAdapter.setItemTypeModel(itemTypeModel);
                        break;
                    }
                } else if (networkBase2 instanceof DashaApiError) {
                    AppHelper.handleError((HomeActivityNew) kundliPredictionFragment2.getActivity(), true, networkBase2, true);
                    break;
                } else {
                    AppHelper.handleError((HomeActivityNew) kundliPredictionFragment2.getActivity(), true, networkBase2, false);
                    break;
                }
                break;
        }
        // Unit.INSTANCE is returned on every path without suspending.
        return unit;
    }
}
