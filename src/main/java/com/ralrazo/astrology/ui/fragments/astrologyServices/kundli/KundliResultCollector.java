/*
 * Routes each value from a collected flow into one of KundliViewModel's fourteen state flows. The
 * target is picked by the index fixed at construction, and one collector is built per source flow.
 * The index-to-flow mapping is not in numeric order: index 0 writes flow2 and index 4 writes
 * flow0. Any change to it must therefore match whoever assigns the indexes. Each value is cast to
 * NetworkBase, so a value of another type fails with a ClassCastException. A null passes the cast
 * and is stored as the flow's value.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli;

import com.ralrazo.astrology.data.network.NetworkBase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Forwards each emitted network result to the view model flow selected by index. */
public final class KundliResultCollector implements FlowCollector {
    /**
     * Chooses the target flow; it is final, so one collector always writes the same flow.
     */
    public final int index;
    public final KundliViewModel viewModel;

    public KundliResultCollector(KundliViewModel kundliViewModel, int i) {
        this.index = i;
        this.viewModel = kundliViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Each branch replaces the flow's current value, so collectors of that flow only see the
        // newest result. Setting a value equal to the current one does not notify them again. No
        // branch suspends; each returns Unit at once.
        switch (this.index) {
            case 0:
                this.viewModel.flow2.setValue((NetworkBase) obj);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.flow8.setValue((NetworkBase) obj);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.flow12.setValue((NetworkBase) obj);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.flow10.setValue((NetworkBase) obj);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.flow0.setValue((NetworkBase) obj);
                return Unit.INSTANCE;
            case 5:
                this.viewModel.flow6.setValue((NetworkBase) obj);
                return Unit.INSTANCE;
            case 6:
                this.viewModel.flow4.setValue((NetworkBase) obj);
                return Unit.INSTANCE;
            case 7:
                this.viewModel.flow3.setValue((NetworkBase) obj);
                return Unit.INSTANCE;
            case 8:
                this.viewModel.flow9.setValue((NetworkBase) obj);
                return Unit.INSTANCE;
            case 9:
                this.viewModel.flow13.setValue((NetworkBase) obj);
                return Unit.INSTANCE;
            case 10:
                this.viewModel.flow11.setValue((NetworkBase) obj);
                return Unit.INSTANCE;
            case 11:
                this.viewModel.flow1.setValue((NetworkBase) obj);
                return Unit.INSTANCE;
            case 12:
                this.viewModel.flow7.setValue((NetworkBase) obj);
                return Unit.INSTANCE;
            // Index 13 lands here, but so does any other value outside 0 to 12, negatives
            // included, so a wrong index silently writes flow5.
            default:
                this.viewModel.flow5.setValue((NetworkBase) obj);
                return Unit.INSTANCE;
        }
    }
}
