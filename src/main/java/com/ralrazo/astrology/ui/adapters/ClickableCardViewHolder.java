/*
 * Makes a RecyclerView row from an androidx.appcompat.view.f binding: its field c_2, cast to
 * ConstraintLayout, is the item view, and the binding is kept for whoever fills the row.
 */
package com.ralrazo.astrology.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class ClickableCardViewHolder
    extends
    RecyclerView.ViewHolder {
    public final androidx.appcompat.view.f binding;

    public ClickableCardViewHolder(
        androidx.appcompat.view.f binding,
        Function1 listener
    ) {
        super((ConstraintLayout) binding.c_2);
        this.binding = binding;
    }

}
