/*
 * Routes values from chart flows into ChartsViewModel, and the collector's type picks which state
 * flow receives them.
 */
package com.ralrazo.astrology.ui.fragments.charts;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChartsFlowCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int type;
    public final ChartsViewModel viewModel;

    public ChartsFlowCollector(ChartsViewModel chartsViewModel, int i) {
        this.type = i;
        this.viewModel = chartsViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Types 0 and 1 both write primaryFlow, and every other type writes secondaryFlow; for
        // example, a collector built with 2 sends its list to secondaryFlow. Each value must be a
        // List, or the cast throws ClassCastException.
        switch (this.type) {
            case 0:
                this.viewModel.primaryFlow.setValue((List) obj);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.primaryFlow.setValue((List) obj);
                return Unit.INSTANCE;
            default:
                this.viewModel.secondaryFlow.setValue((List) obj);
                return Unit.INSTANCE;
        }
    }
}
