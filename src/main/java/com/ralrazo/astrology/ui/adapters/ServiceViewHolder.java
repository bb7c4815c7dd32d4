/*
 * Holds a service card row from an x1 binding, taking its field b cast to MaterialCardView as the
 * item view and keeping the ProfileActionHandler that ServiceAdapter passes in when it creates
 * each holder.
 */
package com.ralrazo.astrology.ui.adapters;

import androidx.appcompat.widget.x1;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile.ProfileActionHandler;
import com.google.android.material.card.MaterialCardView;

public final class ServiceViewHolder
    extends
    RecyclerView.ViewHolder {
    public final x1 binding;

    public final ProfileActionHandler listener;

    public ServiceViewHolder(
        x1 binding,
        ProfileActionHandler listener
    ) {
        super((MaterialCardView) binding.b);
        this.binding = binding;
        this.listener = listener;
    }

}
