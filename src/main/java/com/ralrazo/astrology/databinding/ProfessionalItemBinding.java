/*
 * Binds one professional list item. mapBindings fills eight slots: 0 is the MaterialCardView root
 * and 1 through 7 come from viewIdMap. The audio card and text, the name text and the video card
 * and text go to ItemPreofessionalBinding, while the image and margin view are cast only as
 * locals. No variables are bound, so the first scheduled rebind only clears the dirty flag.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrazo.astrology.ResourceIds;
import com.google.android.material.card.MaterialCardView;

public final class ProfessionalItemBinding extends ItemPreofessionalBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ResourceIds.professional_iv, 1);
        viewIdMap.put(ResourceIds.professional_name_tv, 2);
        viewIdMap.put(ResourceIds.professional_audio_cv, 3);
        viewIdMap.put(ResourceIds.professional_audio_tv, 4);
        viewIdMap.put(ResourceIds.cv_margin_v, 5);
        viewIdMap.put(ResourceIds.professional_video_cv, 6);
        viewIdMap.put(ResourceIds.professional_video_tv, 7);
    }

    /**
     * The initializer's -1 is replaced with 1 in the constructor before requestRebind.
     */
    public long dirtyFlags = -1L;


    public ProfessionalItemBinding(View view) {
        this(view, mapBindings(null, view, 8, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private ProfessionalItemBinding(View view, Object[] bindings) {
        // Arguments come in the base class's order, not slot order; a cast that does not match the
        // layout's view type throws ClassCastException here.
        super(
                view,
                (MaterialCardView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (MaterialCardView) bindings[6],
                (TextView) bindings[7]
        );
        // Views without a field in the base binding
        View marginView = (View) bindings[5];
        ImageView professionalImage = (ImageView) bindings[1];
        MaterialCardView mboundView0 = (MaterialCardView) bindings[0];
        // Clears the root's binding tag after it has been mapped.
        mboundView0.setTag(null);

        setRootTag(view);
        synchronized(this){
            // Marks one pending bind so that requestRebind() schedules the first executeBindings().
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
