package com.ralrazo.astrology.ui.adapters;

import android.view.View;

import com.ralrazo.astrology.data.network.response.Services;
import com.ralrazo.astrology.data.network.response.ServicesSubCategory;

/**
 * Shared click listener; type says how owner, target and data are cast.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object target;
    public final Object data;

    public MultiClickListener(Object obj, Object obj2, Object obj3, int n) {
        type = n;
        owner = obj;
        target = obj2;
        data = obj3;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            // Type 1 and the fallback were the PayU checkout UI's clicks, merged here; they are kept in
            // MultiClickLibraryBranches.java (not built).
            case 0:
                ((ServiceViewHolder3)this.owner).listener.invoke(((Services)this.target), ((ServicesSubCategory)this.data));
                return;
        }
    }
}
