/*
 * Takes each emitted list of chart results and keeps the successful, non-null chart payloads. Each
 * kept payload is labelled with the name of the chart type at the same position in the fragment's
 * chart type list. The payloads then replace the contents of a charts adapter. Index 0 fills the
 * fragment's own adapter, and every other index fills the partner adapter. Result positions must
 * line up with getChartTypes(), because result i always takes the name of chart type i.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliCharts;

import com.ralrazo.astrology.data.network.Success;
import com.ralrazo.astrology.data.network.NetworkBase;
import com.ralrazo.astrology.data.network.response.ChartsModelData;
import com.ralrazo.astrology.data.network.response.ChartsType;
import com.ralrazo.astrology.ui.adapters.ChartsAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Collects chart results, names each after its requested chart type and refreshes the matching adapter. */
public final class ChartsEmitter implements FlowCollector {
    public final int index;
    public final KundliChartsFragment fragment;

    public ChartsEmitter(KundliChartsFragment kundliChartsFragment, int i) {
        this.index = i;
        this.fragment = kundliChartsFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Both branches run the same steps and differ only in which adapter they refresh.
        switch (this.index) {
            case 0:
                List list = (List) obj;
                ArrayList arrayList = new ArrayList();
                KundliChartsFragment kundliChartsFragment = this.fragment;
                // A null list skips the loop, but the adapter is still cleared below, so it ends
                // up empty.
                if (list != null) {
                    int i = 0;
                    for (Object obj2 : list) {
                        int i2 = i + 1;
                        // Stops with an error if the position counter wraps negative after more
                        // than Integer.MAX_VALUE elements.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        NetworkBase networkBase = (NetworkBase) obj2;
                        // Failed and other non-Success results are skipped, but the counter still
                        // advances so later charts keep their own names. For example, results
                        // [Success, failure, Success] keep two charts, named after chart types 0
                        // and 2.
                        if (networkBase instanceof Success) {
                            ChartsModelData chartsModelData = (ChartsModelData) ((Success) networkBase).data;
                            if (chartsModelData != null) {
                                // The payload object itself is renamed. If getChartTypes() has
                                // fewer entries than there are results, this throws
                                // IndexOutOfBoundsException.
                                chartsModelData.setChartName(((ChartsType) kundliChartsFragment.getChartTypes().get(i)).getChartName());
                                arrayList.add(chartsModelData);
                            }
                        }
                        i = i2;
                    }
                }
                ChartsAdapter chartsAdapter = kundliChartsFragment.getMyChartsAdapter();
                ArrayList arrayList2 = chartsAdapter.charts;
                // Clearing before adding replaces the old charts instead of appending;
                // notifyDataSetChanged then redraws the whole list.
                arrayList2.clear();
                arrayList2.addAll(arrayList);
                chartsAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            // Any index other than 0 lands here and updates the partner charts.
            default:
                List list2 = (List) obj;
                ArrayList arrayList3 = new ArrayList();
                KundliChartsFragment kundliChartsFragment2 = this.fragment;
                if (list2 != null) {
                    int i3 = 0;
                    for (Object obj3 : list2) {
                        int i4 = i3 + 1;
                        if (i3 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        NetworkBase networkBase2 = (NetworkBase) obj3;
                        if (networkBase2 instanceof Success) {
                            ChartsModelData chartsModelData2 = (ChartsModelData) ((Success) networkBase2).data;
                            if (chartsModelData2 != null) {
                                chartsModelData2.setChartName(((ChartsType) kundliChartsFragment2.getChartTypes().get(i3)).getChartName());
                                arrayList3.add(chartsModelData2);
                            }
                        }
                        i3 = i4;
                    }
                }
                ChartsAdapter chartsAdapter2 = kundliChartsFragment2.getPartnerChartsAdapter();
                ArrayList arrayList4 = chartsAdapter2.charts;
                arrayList4.clear();
                arrayList4.addAll(arrayList3);
                chartsAdapter2.notifyDataSetChanged();
                return Unit.INSTANCE;
        }
    }
}
