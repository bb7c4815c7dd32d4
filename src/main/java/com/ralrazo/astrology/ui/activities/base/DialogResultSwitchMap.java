/*
 * Maps each DialogAction ordinal to a case number: OK_CLICK to 1 and CANCEL_CLICK to 2, with 0 for
 * every other constant.
 */
package com.ralrazo.astrology.ui.activities.base;

import com.ralrazo.astrology.utils.DialogAction;

/**
 * Ordinal lookup table for switches over {@link DialogAction}.
 */
public abstract class DialogResultSwitchMap {
    /**
     * Sized from values(), so any ordinal can index it. A NoSuchFieldError leaves that slot at 0
     * rather than failing class setup.
     */
    public static final int[] $SwitchMap$com$ralrazo$astrology$utils$DialogResult;

    static {
        int[] is = new int[DialogAction.values().length];
        try {
            is[DialogAction.OK_CLICK.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            is[DialogAction.CANCEL_CLICK.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$com$ralrazo$astrology$utils$DialogResult = is;
    }
}
