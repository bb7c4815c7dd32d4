/*
 * Holds a row's binding and uses its c_2 field, cast to ConstraintLayout, as the item view, so the
 * layout must have a ConstraintLayout there or construction throws.
 */
package com.ralrazo.astrology.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintItemViewHolder extends RecyclerView.ViewHolder {
    public final androidx.appcompat.view.f binding;

    public ConstraintItemViewHolder(androidx.appcompat.view.f orderBookedBinding, androidx.datastore.core.q onTransactionClick) {
        super((ConstraintLayout) orderBookedBinding.c_2);
        binding = orderBookedBinding;
    }

}
