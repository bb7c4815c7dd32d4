/*
 * Bottom-sheet listener whose only active callback wires the close icon in the inflated view to an
 * ActionClickListener. That listener is bound to the sheet with action code 22. The attach, detach
 * and close callbacks do nothing.
 */
package com.payu.ui.view.customViews;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.o0;

import com.ralrazo.astrology.chat.ActionClickListener;
import com.payu.ui.ViewIds;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

public final class BottomSheetCloseListener implements RoundedCornerBottomSheet.OnBottomSheetListener {
    public BottomSheetCloseListener(o0 fragmentManager, String title) {
    }

    @Override // com.payu.ui.model.widgets.RoundedCornerBottomSheet.OnBottomSheetListener
    public final void bottomSheetAttach() {
    }

    @Override // com.payu.ui.model.widgets.RoundedCornerBottomSheet.OnBottomSheetListener
    public final void bottomSheetDetach() {
    }

    @Override // com.payu.ui.model.widgets.RoundedCornerBottomSheet.OnBottomSheetListener
    public final void handleBottomSheetClose() {
    }

    @Override // com.payu.ui.model.widgets.RoundedCornerBottomSheet.OnBottomSheetListener
    public final void getInflatedView(View view, RoundedCornerBottomSheet roundedCornerBottomSheet) {
        ((ImageView) view.findViewById(ViewIds.ivBankDownClose)).setOnClickListener(new ActionClickListener(roundedCornerBottomSheet, 22));
    }
}
