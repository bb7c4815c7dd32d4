/*
 * Observer for the input screen whose action code fixes the value type and the effect on the
 * fragment. Code 0 requests close on true, 1 sets the message text, and 2 sets the message colour
 * from a colour resource id. Code 3 hides or shows the soft keyboard, and any other code shows or
 * hides the message view. A wrong value type fails with ClassCastException.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.payu.ui.model.utils.ViewUtils;

public final class FragmentObserver implements Observer {
    public final int action;
    public final InputFragment fragment;

    public FragmentObserver(InputFragment inputFragment, int i) {
        this.action = i;
        this.fragment = inputFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                // A false value does nothing, so only true triggers the close request.
                if (((Boolean) obj).booleanValue()) {
                    this.fragment.onCloseRequested();
                    return;
                }
                return;
            case 1:
                String str = (String) obj;
                TextView textView = this.fragment.messageText;
                if (textView != null) {
                    textView.setText(str);
                    return;
                }
                return;
            case 2:
                Integer num = (Integer) obj;
                TextView textView2 = this.fragment.messageText;
                if (textView2 != null) {
                    // requireContext throws IllegalStateException once the fragment is detached. A
                    // null Integer fails on unboxing.
                    textView2.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), num.intValue()));
                    return;
                }
                return;
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    // Hiding uses the fragment's stored keyboard token, while showing needs only
                    // the activity. requireActivity throws IllegalStateException when the fragment
                    // is detached.
                    ViewUtils.INSTANCE.hideSoftKeyboardFromToken(this.fragment.requireActivity(), this.fragment.keyboardToken);
                    return;
                } else {
                    ViewUtils.INSTANCE.showSoftKeyboard(this.fragment.requireActivity());
                    return;
                }
            default:
                View view = null;
                // True makes the message VISIBLE and false makes it GONE, so a hidden message
                // takes no layout space. A null message view makes either case a no-op.
                if (((Boolean) obj).booleanValue()) {
                    View view2 = this.fragment.messageText;
                    if (view2 == null) {
                        return;
                    }
                    view = view2;
                    view.setVisibility(0);
                    return;
                }
                View view3 = this.fragment.messageText;
                if (view3 == null) {
                    return;
                }
                view = view3;
                view.setVisibility(8);
                return;
        }
    }
}
