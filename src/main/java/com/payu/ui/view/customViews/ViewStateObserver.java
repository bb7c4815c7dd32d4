/*
 * Observer shared by two screens. The action code decides both the expected value type and the
 * target's type. Action 0 treats the target as a PhoneAndUpiSheet and enables or disables its
 * proceed button from a Boolean. Any other code treats it as a MobileTenureHandler and shows or
 * hides its container from a String. A mismatched target or value type fails with
 * ClassCastException on the first change.
 */
package com.payu.ui.view.customViews;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.view.fragments.handlers.MobileTenureHandler;

public final class ViewStateObserver implements Observer {
    public final int action;
    public final Object target;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                // Unboxing throws NullPointerException if a null Boolean is delivered.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                PhoneAndUpiSheet phoneAndUpiSheet = (PhoneAndUpiSheet) this.target;
                Button button = null;
                if (booleanValue) {
                    ViewUtils viewUtils = ViewUtils.INSTANCE;
                    // proceedButton is read at every change, so a button bound after registration
                    // is picked up. The value passed to ViewUtils may still be null.
                    Button button2 = phoneAndUpiSheet.proceedButton;
                    if (button2 != null) {
                        button = button2;
                    }
                    viewUtils.enableView(button);
                    return;
                }
                ViewUtils viewUtils2 = ViewUtils.INSTANCE;
                Button button3 = phoneAndUpiSheet.proceedButton;
                if (button3 != null) {
                    button = button3;
                }
                viewUtils2.disableView(button);
                return;
            default:
                String str = (String) obj;
                MobileTenureHandler mobileTenureHandler = (MobileTenureHandler) this.target;
                // Null and empty strings both hide the container as GONE, so it takes no layout
                // space. For example, "" hides it, while "6 months" shows it and sets that text.
                if (str == null || str.length() == 0) {
                    View view = (ConstraintLayout) mobileTenureHandler.container;
                    if (view != null) {
                        view.setVisibility(8);
                        return;
                    }
                    return;
                }
                View view2 = (ConstraintLayout) mobileTenureHandler.container;
                if (view2 != null) {
                    // The container is made visible before the text is set. If the text view is
                    // missing, the container is shown but its text is left unchanged.
                    view2.setVisibility(0);
                }
                TextView textView = (TextView) mobileTenureHandler.textView;
                if (textView != null) {
                    textView.setText(str);
                    return;
                }
                return;
        }
    }

    public ViewStateObserver(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }
}
