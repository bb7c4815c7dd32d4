/*
 * Wraps the progress dialog layout, whose root is a RelativeLayout, with no child views to find:
 * inflate builds the layout, and bind only checks and casts the root.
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
 * View binding of layout layout_progress_dialog: the progress overlay, with nothing looked up.
 */
public final class LayoutProgressDialogBinding implements ViewBinding {
    private final android.widget.RelativeLayout rootView;


    public LayoutProgressDialogBinding(android.widget.RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutProgressDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attach false returns the layout root for the cast in bind; attachToParent true needs a
     * non-null parent.
     */
    public static LayoutProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.layout_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutProgressDialogBinding bind(View rootView) {
        // A null root fails here with a NullPointerException naming rootView; a root of another
        // type fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutProgressDialogBinding((android.widget.RelativeLayout) rootView);
    }
}
