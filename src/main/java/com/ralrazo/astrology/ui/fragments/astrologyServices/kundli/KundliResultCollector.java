package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli;

import com.ralrazo.astrology.data.network.NetworkBase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Forwards each emitted network result to the view model flow selected by index. */
public final class KundliResultCollector implements kotlinx.coroutines.flow.e {
    public final int index;
    public final KundliViewModel viewModel;

    public KundliResultCollector(KundliViewModel kundliViewModel, int i) {
        this.index = i;
        this.viewModel = kundliViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Each index maps to a different view model flow in a fixed, non-sequential order, so
        // changing an index here redirects results to another screen section. Any index above 12
        // falls through to flow5.
        switch (this.index) {
            case 0:
                // The emitted value is cast to NetworkBase with no check, so the upstream flow for
                // each index must emit only NetworkBase values.
                this.viewModel.flow2.f((NetworkBase) obj);
                return Unit.a;
            case 1:
                this.viewModel.flow8.f((NetworkBase) obj);
                return Unit.a;
            case 2:
                this.viewModel.flow12.f((NetworkBase) obj);
                return Unit.a;
            case 3:
                this.viewModel.flow10.f((NetworkBase) obj);
                return Unit.a;
            case 4:
                this.viewModel.flow0.f((NetworkBase) obj);
                return Unit.a;
            case 5:
                this.viewModel.flow6.f((NetworkBase) obj);
                return Unit.a;
            case 6:
                this.viewModel.flow4.f((NetworkBase) obj);
                return Unit.a;
            case 7:
                this.viewModel.flow3.f((NetworkBase) obj);
                return Unit.a;
            case 8:
                this.viewModel.flow9.f((NetworkBase) obj);
                return Unit.a;
            case 9:
                this.viewModel.flow13.f((NetworkBase) obj);
                return Unit.a;
            case 10:
                this.viewModel.flow11.f((NetworkBase) obj);
                return Unit.a;
            case 11:
                this.viewModel.flow1.f((NetworkBase) obj);
                return Unit.a;
            case 12:
                this.viewModel.flow7.f((NetworkBase) obj);
                return Unit.a;
            default:
                this.viewModel.flow5.f((NetworkBase) obj);
                return Unit.a;
        }
    }
}
