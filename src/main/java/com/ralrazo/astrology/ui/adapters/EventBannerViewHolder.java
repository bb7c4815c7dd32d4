/*
 * A banner row holder that looks up its ImageView once at creation; the field is null if the
 * layout lacks that id.
 */
package com.ralrazo.astrology.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import com.ralrazo.astrology.ResourceIds;

public final class EventBannerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView bannerImage;

    public EventBannerViewHolder(View view) {
        super(view);
        bannerImage = (ImageView) view.findViewById(ResourceIds.event_banner_iv);
    }
}
