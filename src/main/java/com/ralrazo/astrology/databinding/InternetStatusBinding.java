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
     * Starts at 0, so q() reports nothing pending until something sets a flag.
     */
    public long dirtyFlags ;

    @Override
    public final void p() {
        synchronized(this){
            dirtyFlags = 0;
        }
    }


    @Override
    public final boolean q() {
        synchronized(this){
            return dirtyFlags != 0;
        }
    }

    /**
     * Unlike the other bindings, this neither maps viewIdMap nor calls v or u, so no initial bind
     * is scheduled.
     */
    public InternetStatusBinding(View view, LinearLayout root, AppCompatTextView statusText) {
        super(view, root, statusText);
    }

}
