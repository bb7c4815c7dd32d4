/*
 * Maps BottomSheetType ordinals to small case numbers so that a switch can dispatch on them.
 */
package com.payu.ui.view.customViews;

import com.payu.base.models.BottomSheetType;

// Switch lookup table for BottomSheetType
public abstract class BottomSheetTypeMap {
    /**
     * Indexed by ordinal(): L2_TOP_BANKS gives 1 and L1_BOTTOM_SHEET gives 2. Any other constant
     * gives 0, so a switch on it reaches default.
     */
    public static final int[] $SwitchMap$com$payu$base$models$BottomSheetType;

    static {
        int[] iArr = new int[BottomSheetType.values().length];
        iArr[BottomSheetType.L2_TOP_BANKS.ordinal()] = 1;
        iArr[BottomSheetType.L1_BOTTOM_SHEET.ordinal()] = 2;
        $SwitchMap$com$payu$base$models$BottomSheetType = iArr;
    }
}
