/*
 * Reacts to a radio group's checked change for one of two targets, picked by the type given at
 * construction. With type 2 the target is a b. Checking the radio whose id equals its j dims and
 * disables its b view, sets k and shows f. Any other id restores b and hides f, and in both cases
 * h takes the entry of g at the checked id minus one. Every other type treats the target as an r
 * fragment: it records the checked id and label, sets A's t from the label, shows the label in x,
 * and posts true to A's j.
 */
package com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.payu.base.models.PayUBeneficiaryAccountType;
import com.payu.commonui.view.customViews.b;
import com.payu.ui.view.fragments.r;
import com.payu.ui.viewmodel.p;
import kotlin.text.n;

/**
 * Not built: type 2 and the fallback of OrderDetailsRadioListener, which the release build merged
 * from the PayU UI (a custom view's radio group, the beneficiary account-type group); only the PayU
 * SDK copies, which stay out of the build, build the listener with them. Kept here
 * (src/main/not-built.txt).
 */
public final class OrderDetailsRadioLibraryBranches implements RadioGroup.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    /**
     * The target comes first and the type second; type 2 needs a b and any other type an r, or the
     * cast in onCheckedChanged fails.
     */
    public OrderDetailsRadioLibraryBranches(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.type) {
            case 2:
                b customView = (b) this.target;
                // Only the id equal to j dims b. For example, with j = 3, checking 3 sets alpha to
                // 0.5 and disables it, while checking 1 sets alpha to 1.0 and enables it.
                if (i == customView.j) {
                    View view = customView.b;
                    if (view == null) {
                        view = null;
                    }
                    if (view != null) {
                        view.setAlpha(0.5f);
                    }
                    if (view != null) {
                        view.setEnabled(false);
                    }
                    customView.k = true;
                    View view3 = customView.f;
                    if (view3 == null) {
                        view3 = null;
                    }
                    // 0 is View.VISIBLE, so f appears only for the id j; the other branch passes
                    // 8, which is View.GONE.
                    view3.setVisibility(0);
                } else {
                    View view4 = customView.b;
                    if (view4 == null) {
                        view4 = null;
                    }
                    if (view4 != null) {
                        view4.setAlpha(1.0f);
                    }
                    if (view4 != null) {
                        view4.setEnabled(true);
                    }
                    View view6 = customView.f;
                    if (view6 == null) {
                        view6 = null;
                    }
                    view6.setVisibility(8);
                }
                // Radio ids start at 1, the list at 0
                customView.h = (String) customView.g.get(i - 1);
                return;
            default:
                r fragment = (r) this.target;
                // F is the checked button's text, or null when no button in this group has that
                // id, as with -1 after the check is cleared.
                fragment.G = Integer.valueOf(i);
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
                CharSequence text;
                String str = radioButton != null && (text = radioButton.getText()) != null ? text.toString() : null;
                fragment.F = str;
                p fragmentViewModel = fragment.A;
                if (fragmentViewModel != null) {
                    boolean z = true;
                    // t is true only for a label equal to the savings or current type name,
                    // ignoring case. An empty label, one that is empty after n.c0, or any other
                    // name gives false; for example, Savings against a type name of savings gives
                    // true.
                    if (str == null || str.length() == 0) {
                        fragmentViewModel.t = false;
                    } else {
                        if (n.c0(str).toString().length() == 0) {
                            fragmentViewModel.t = false;
                        } else {
                            // Only savings and current accounts are accepted
                            if (str.equalsIgnoreCase(PayUBeneficiaryAccountType.SAVINGS.getTypeName())) {
                                fragmentViewModel.t = true;
                            } else {
                                if (!str.equalsIgnoreCase(PayUBeneficiaryAccountType.CURRENT.getTypeName())) {
                                    z = false;
                                }
                                if (z) {
                                    fragmentViewModel.t = true;
                                } else {
                                    fragmentViewModel.t = false;
                                }
                            }
                        }
                    }
                }
                // x shows F even when A is null, and a null F clears the text.
                TextView textView = fragment.x;
                if (textView != null) {
                    textView.setText(fragment.F);
                }
                p fragmentViewModel2 = fragment.A;
                if (fragmentViewModel2 == null) {
                    return;
                }
                // j gets true on each change while A exists, whatever value t just took.
                fragmentViewModel2.j.setValue(Boolean.TRUE);
                return;
        }
    }
}
