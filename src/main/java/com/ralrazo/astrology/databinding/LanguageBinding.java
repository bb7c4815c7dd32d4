/*
 * Binds the language screen. mapBindings fills a three-slot array: 0 is the CoordinatorLayout
 * root, 1 is rv_language and 2 is btn_apply. The constructor clears the root's tag and marks the
 * binding dirty; since no variables are bound, the first rebind just clears the flag.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.ResourceIds;

public final class LanguageBinding  extends BaseViewBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ResourceIds.rv_language,1);
        viewIdMap.put(ResourceIds.btn_apply,2);

    }

    /**
     * The -1 from the initializer is replaced with 1 in the constructor before the first rebind.
     */
    public long dirtyFlags = -1L;

    public LanguageBinding(View view) {
        this(view, mapBindings(null, view, 3, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private LanguageBinding(View view, Object[] bindings) {
        super(
                null,
                view,
                0
        );
        // The button and list are cast here only as locals; this class keeps no field for them.
        Button applyButton = (Button) bindings[2];
        RecyclerView languageList = (RecyclerView) bindings[1];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view; requestRebind() is then called to schedule the first bind.
        setRootTag(view);

        // Setting a bit under the lock makes hasPendingBindings true until executeBindings zeroes
        // it.
        synchronized(this){
            dirtyFlags = 1L;
        }
        requestRebind();
    }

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

}
