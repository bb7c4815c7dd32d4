/*
 * Keeps a binding for later binding calls and uses its b_2 view, cast to MaterialCardView, as the
 * row's item view.
 */
package com.ralrazo.astrology.ui.adapters;

import com.google.android.material.card.MaterialCardView;

public final class WalletTransactionHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final androidx.core.provider.c binding;

    public WalletTransactionHolder(androidx.core.provider.c binding) {
        super((MaterialCardView) binding.b_2);
        this.binding = binding;
    }
}
