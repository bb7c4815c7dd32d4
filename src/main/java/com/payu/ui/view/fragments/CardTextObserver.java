/*
 * Observer for the add-card screen whose action code picks the reaction. Code 0 enables or
 * disables the pay button from a Boolean. Code 1 clears the expiry field's text when the value is
 * true. Any other code recolours the offer text from an Integer colour resource id.
 */
package com.payu.ui.view.fragments;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.payu.ui.model.utils.ViewUtils;

public final class CardTextObserver implements Observer {
    public final int action;
    public final AddCardFragment fragment;

    public CardTextObserver(AddCardFragment addCardFragment, int i) {
        this.action = i;
        this.fragment = addCardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AddCardFragment addCardFragment = this.fragment;
                if (booleanValue) {
                    // payButton is read at change time and handed to ViewUtils in both branches.
                    ViewUtils.INSTANCE.enableView(addCardFragment.payButton);
                    return;
                } else {
                    ViewUtils.INSTANCE.disableView(addCardFragment.payButton);
                    return;
                }
            case 1:
                // A false value leaves the expiry text untouched. A true value returns early when
                // the field or its Editable is missing.
                if (((Boolean) obj).booleanValue()) {
                    EditText editText = this.fragment.expiryField;
                    Editable text = editText != null ? editText.getText() : null;
                    if (text == null) {
                        return;
                    }
                    text.clear();
                    return;
                }
                return;
            default:
                Integer num = (Integer) obj;
                TextView textView = this.fragment.offerText;
                if (textView != null) {
                    // The Integer is resolved as a colour resource against the fragment's context.
                    // requireContext throws IllegalStateException once the fragment is detached,
                    // and a null Integer fails on unboxing.
                    textView.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), num.intValue()));
                    return;
                }
                return;
        }
    }
}
