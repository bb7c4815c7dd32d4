package com.ralrazo.astrology.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.databinding.ShapeAppearanceBuilder;
import com.ralrazo.astrology.ui.fragments.payoutHistory.PayoutHistoryProvider;

/**
 * Despite its name, topLeftCornerTreatment is cast to LinearLayout and used as the item view.
 */
public final class PayoutHistoryViewHolder
    extends
    RecyclerView.ViewHolder {
    public final ShapeAppearanceBuilder binding;

    public final PayoutHistoryProvider listener;

    public PayoutHistoryViewHolder(
        ShapeAppearanceBuilder binding,
        PayoutHistoryProvider listener
    ) {
        super((LinearLayout) binding.topLeftCornerTreatment);
        this.binding = binding;
        this.listener = listener;
    }

}
