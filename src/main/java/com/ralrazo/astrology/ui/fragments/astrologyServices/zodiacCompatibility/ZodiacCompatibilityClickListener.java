/*
 * Handles clicks on the two gender choices of the zodiac compatibility screen, with one listener
 * class serving both buttons and told apart by the action int given at construction. Action 0
 * hands off to the fragment's startMaleSelection, while any other action sets the fragment's view
 * model gender to FEMALE and makes the female marker visible.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.zodiacCompatibility;

import android.view.View;

import com.ralrazo.astrology.utils.Gender;

public final class ZodiacCompatibilityClickListener implements View.OnClickListener {
    public final int action;
    public final ZodiacCompatibilityFragment fragment;

    public ZodiacCompatibilityClickListener(ZodiacCompatibilityFragment zodiacCompatibilityFragment, int i) {
        this.action = i;
        this.fragment = zodiacCompatibilityFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 starts the male selection, any other action selects female
        switch (this.action) {
            case 0:
                this.fragment.startMaleSelection();
                return;
            default:
                ZodiacCompatibilityFragment zodiacFragment = this.fragment;
                zodiacFragment.getMatchViewModel().gender = Gender.FEMALE;
                com.payu.gpay.utils.b.hide(zodiacFragment.getBinding().maleZodiacSelectedIv);
                zodiacFragment.getBinding().femaleZodiacSelectedIv.setVisibility(0);
                return;
        }
    }
}
