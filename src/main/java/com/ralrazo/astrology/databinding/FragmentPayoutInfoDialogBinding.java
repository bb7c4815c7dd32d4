/*
 * Binds a layout with no looked-up children, so the binding carries only its LinearLayout root,
 * which getRoot returns. inflate inflates LayoutRes.fragment_payout_info_dialog and passes the
 * result to bind, which checks for null and casts.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * View binding of layout fragment_payout_info_dialog: the payout information text, with nothing looked up.
 */
public final class FragmentPayoutInfoDialogBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;


    public FragmentPayoutInfoDialogBinding(android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPayoutInfoDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPayoutInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_payout_info_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPayoutInfoDialogBinding bind(View rootView) {
        // There is no child lookup here, so this check is the only validation; a null root fails
        // with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new FragmentPayoutInfoDialogBinding((android.widget.LinearLayout) rootView);
    }
}
