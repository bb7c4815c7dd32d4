/*
 * Writes each network result into a fixed slot of DashaViewModel.dashaList and publishes it to
 * loadState, with caseIndex choosing the slot: 1 uses slot 0, 0 uses slot 1, 3 uses slot 2, any
 * other value uses slot 3, and 2 uses slot 4. Writing a slot discards every later slot, so a new
 * result at one level drops the deeper ones. Slots must be filled in order, since a slot is
 * written only when all earlier slots are present.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.dasha;

import com.ralrazo.astrology.data.network.NetworkBase;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DashaHistoryCollector implements FlowCollector {
    public final int caseIndex;

    public final DashaViewModel value;

    public DashaHistoryCollector(DashaViewModel dashaViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = dashaViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0: {
                NetworkBase networkBase = (NetworkBase) obj;
                DashaViewModel dashaViewModel = this.value;
                // For slot 1, when the list holds 2 or more items, everything from index 1 on is
                // removed before insertion. When it holds exactly 1, the result is appended; when
                // it is empty, the list is unchanged.
                if (dashaViewModel.dashaList.size() >= 2) {
                    ArrayList arrayList = dashaViewModel.dashaList;
                    // getLastIndex plus one equals the size, so subList spans index 1 to the end:
                    // with 4 items it removes 3, leaving 1, and the add makes the size 2.
                    arrayList.subList(1, CollectionsKt.getLastIndex(arrayList) + 1).clear();
                    arrayList.add(1, networkBase);
                } else if (dashaViewModel.dashaList.size() == 1) {
                    dashaViewModel.dashaList.add(1, networkBase);
                }
                // loadState is set even when the list was too short to take the result.
                dashaViewModel.loadState.setValue(networkBase);
                return Unit.INSTANCE;
            }
            case 1: {
                NetworkBase networkBase = (NetworkBase) obj;
                DashaViewModel dashaViewModel = this.value;
                // Slot 0 starts a new chain: the whole list is cleared, so the other roles' slots
                // are rebuilt after it.
                dashaViewModel.dashaList.clear();
                dashaViewModel.dashaList.add(0, networkBase);
                dashaViewModel.loadState.setValue(networkBase);
                return Unit.INSTANCE;
            }
            case 2: {
                NetworkBase networkBase = (NetworkBase) obj;
                DashaViewModel dashaViewModel = this.value;
                if (dashaViewModel.dashaList.size() >= 5) {
                    ArrayList arrayList = dashaViewModel.dashaList;
                    arrayList.subList(4, CollectionsKt.getLastIndex(arrayList) + 1).clear();
                    arrayList.add(4, networkBase);
                } else if (dashaViewModel.dashaList.size() == 4) {
                    dashaViewModel.dashaList.add(4, networkBase);
                }
                dashaViewModel.loadState.setValue(networkBase);
                return Unit.INSTANCE;
            }
            case 3: {
                NetworkBase networkBase = (NetworkBase) obj;
                DashaViewModel dashaViewModel = this.value;
                if (dashaViewModel.dashaList.size() >= 3) {
                    ArrayList arrayList = dashaViewModel.dashaList;
                    arrayList.subList(2, CollectionsKt.getLastIndex(arrayList) + 1).clear();
                    arrayList.add(2, networkBase);
                } else if (dashaViewModel.dashaList.size() == 2) {
                    dashaViewModel.dashaList.add(2, networkBase);
                }
                dashaViewModel.loadState.setValue(networkBase);
                return Unit.INSTANCE;
            }
            default: {
                NetworkBase networkBase = (NetworkBase) obj;
                DashaViewModel dashaViewModel = this.value;
                if (dashaViewModel.dashaList.size() >= 4) {
                    ArrayList arrayList = dashaViewModel.dashaList;
                    arrayList.subList(3, CollectionsKt.getLastIndex(arrayList) + 1).clear();
                    arrayList.add(3, networkBase);
                } else if (dashaViewModel.dashaList.size() == 3) {
                    dashaViewModel.dashaList.add(3, networkBase);
                }
                dashaViewModel.loadState.setValue(networkBase);
                return Unit.INSTANCE;
            }
        }
    }
}
