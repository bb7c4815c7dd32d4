/*
 * Binds one calendar-day item: inflate builds the layout and passes its root to bind, which finds
 * the date text, the inner day container and the title text below the root; the constructor then
 * keeps them with the root that getRoot returns. A view the layout lacks ends binding with an
 * exception, so no partial binding is ever returned from bind.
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
 * View binding of layout item_slot_day: one day in the slot calendar.
 */
public final class ItemSlotDayBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final android.widget.TextView slotDate;
    public final android.widget.LinearLayout slotDayLl;
    public final android.widget.TextView slotDayTitle;

    public ItemSlotDayBinding(android.widget.LinearLayout rootView, android.widget.TextView slotDate, android.widget.LinearLayout slotDayLl, android.widget.TextView slotDayTitle) {
        this.rootView = rootView;
        this.slotDate = slotDate;
        this.slotDayLl = slotDayLl;
        this.slotDayTitle = slotDayTitle;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the layout's root gets no parent layout params and is not
     * attached anywhere.
     */
    public static ItemSlotDayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSlotDayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards keeps root as the layout's own root, which bind
        // needs for its LinearLayout cast; attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutRes.item_slot_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSlotDayBinding bind(View rootView) {
        // id always holds the id being looked up, so after a break it names the missing view; the
        // start value 0 is overwritten before any break can happen.
        int id = 0;
        missingId: {
            id = ResourceIds.slot_date;
            android.widget.TextView slotDate = ViewBindings.findChildViewById(rootView, id);
            if (slotDate == null) {
                break missingId;
            }
            id = ResourceIds.slot_day_ll;
            android.widget.LinearLayout slotDayLl = ViewBindings.findChildViewById(rootView, id);
            if (slotDayLl == null) {
                break missingId;
            }
            id = ResourceIds.slot_day_title;
            android.widget.TextView slotDayTitle = ViewBindings.findChildViewById(rootView, id);
            if (slotDayTitle == null) {
                break missingId;
            }
            return new ItemSlotDayBinding((android.widget.LinearLayout) rootView, slotDate, slotDayLl, slotDayTitle);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
