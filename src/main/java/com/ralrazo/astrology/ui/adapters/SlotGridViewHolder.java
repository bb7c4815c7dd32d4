package com.ralrazo.astrology.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.databinding.ItemSlotDayBinding;
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection.SlotSelectionCallback;

/**
 * Holds one grid slot card with its binding and the slot selection callback.
 */
public final class SlotGridViewHolder extends RecyclerView.ViewHolder {
    public final ItemSlotDayBinding binding;
    public final SlotSelectionCallback slotListener;

    public SlotGridViewHolder(ItemSlotDayBinding cardItemBinding, SlotSelectionCallback slotSelectionCallback) {
        // The card root becomes itemView; the same binding class is also used by the order holder.
        super(cardItemBinding.getRoot());
        this.binding = cardItemBinding;
        this.slotListener = slotSelectionCallback;
    }
}
