/*
 * Holds a card row from an androidx.appcompat.widget.u binding whose field a, cast to
 * MaterialCardView, is the item view, and keeps a ProfessionalSelectLambda next to the binding.
 */
package com.ralrazo.astrology.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class ProfileCardViewHolder
    extends
    RecyclerView.ViewHolder {
    public final androidx.appcompat.widget.u binding;

    public final ProfessionalSelectLambda listener;

    public ProfileCardViewHolder(
        androidx.appcompat.widget.u binding,
        ProfessionalSelectLambda listener
    ) {
        super((MaterialCardView) binding.a);
        this.binding = binding;
        this.listener = listener;
    }

}
