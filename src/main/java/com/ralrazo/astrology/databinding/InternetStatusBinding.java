/*
 * Binds the internet status layout, whose only mapped view is the status text at slot 1. It binds
 * no variables, so executeBindings only clears the dirty flags, and hasPendingBindings reports
 * whether any flag is set. Both methods lock on this, so a read and a reset never interleave.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrazo.astrology.ResourceIds;

public final class InternetStatusBinding extends InternetStatusBindingBase{

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ResourceIds.tv_internetStatus, 1);
    }

    /**
     * Starts at 0, so hasPendingBindings() reports nothing pending until something sets a flag.
     */
    public long dirtyFlags ;

    @Override
    protected final void executeBindings() {
        synchronized(this){
            dirtyFlags = 0;
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this){
            return dirtyFlags != 0;
        }
    }

    public InternetStatusBinding(View view, LinearLayout root, AppCompatTextView statusText) {
        super(view, root, statusText);
    }

}
