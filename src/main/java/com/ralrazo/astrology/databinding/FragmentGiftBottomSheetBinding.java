/*
 * Binds the gift bottom sheet layout, a LinearLayout root holding one RecyclerView. inflate builds
 * the tree, and bind checks the single required id, then either returns the binding or throws with
 * that id's resource name.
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
 * View binding of layout fragment_gift_bottom_sheet: the gift list.
 */
public final class FragmentGiftBottomSheetBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final androidx.recyclerview.widget.RecyclerView bottomSheetGiftRv;

    /**
     * Public, so a binding can also be built from views already in hand; only bind performs the id
     * lookup.
     */
    public FragmentGiftBottomSheetBinding(android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView bottomSheetGiftRv) {
        this.rootView = rootView;
        this.bottomSheetGiftRv = bottomSheetGiftRv;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGiftBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Layout parameters come from parent, while attaching is done by hand below, so attachToParent
     * true needs a non-null parent.
     */
    public static FragmentGiftBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_gift_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGiftBottomSheetBinding bind(View rootView) {
        // The starting 0 is replaced before any break, so the exception always names
        // bottom_sheet_gift_rv.
        int id = 0;
        missingId: {
            id = ResourceIds.bottom_sheet_gift_rv;
            androidx.recyclerview.widget.RecyclerView bottomSheetGiftRv = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetGiftRv == null) {
                break missingId;
            }
            // The cast fails with a ClassCastException if the root is not a LinearLayout.
            return new FragmentGiftBottomSheetBinding((android.widget.LinearLayout) rootView, bottomSheetGiftRv);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
