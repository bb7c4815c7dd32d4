/*
 * Makes a RecyclerView row from an x1 binding: field b, cast to ConstraintLayout, is the item
 * view, and both the binding and a ProfessionalSelectLambda are kept for binding code.
 */
package com.ralrazo.astrology.ui.adapters;

import androidx.appcompat.widget.x1;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintViewHolder
    extends
    RecyclerView.ViewHolder {
    public final x1 binding;

    public final ProfessionalSelectLambda listener;

    public ConstraintViewHolder(
        x1 binding,
        ProfessionalSelectLambda listener
    ) {
        super((ConstraintLayout) binding.b);
        this.binding = binding;
        this.listener = listener;
    }

}
