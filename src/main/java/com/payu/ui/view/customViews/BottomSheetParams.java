/*
 * Immutable holder that groups a fragment manager, a title string and a rounded-corner bottom
 * sheet, all set once at construction.
 */
package com.payu.ui.view.customViews;

import androidx.fragment.app.o0;

import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

public final class BottomSheetParams {
    public final o0 fragmentManager;
    public final String title;
    public final RoundedCornerBottomSheet sheet;

    public BottomSheetParams(o0 fragmentManager, String title, RoundedCornerBottomSheet sheet) {
        this.fragmentManager = fragmentManager;
        this.title = title;
        this.sheet = sheet;
    }
}
