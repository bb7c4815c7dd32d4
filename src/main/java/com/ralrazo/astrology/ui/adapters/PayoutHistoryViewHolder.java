/*
 * Holds one payout-history row from a UiPayoutHistoryBinding and keeps a PayoutHistoryProvider
 * beside it, so the code that fills the row can reach both the views and the provider through the
 * holder.
 */
package com.ralrazo.astrology.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.databinding.UiPayoutHistoryBinding;
import com.ralrazo.astrology.ui.fragments.payoutHistory.PayoutHistoryProvider;

/**
 * The row root (rootLayout) is cast to LinearLayout and used as the item view.
 */
public final class PayoutHistoryViewHolder
    extends
    RecyclerView.ViewHolder {
    public final UiPayoutHistoryBinding binding;

    public final PayoutHistoryProvider listener;

    public PayoutHistoryViewHolder(
        UiPayoutHistoryBinding binding,
        PayoutHistoryProvider listener
    ) {
        super((LinearLayout) binding.rootLayout);
        this.binding = binding;
        this.listener = listener;
    }

}
