/*
 * Holds one service-type row: the generated binding, whose rootView becomes the item view, and the
 * SlotSelectionCallback passed in. Both are public final fields, so the code that binds the row
 * can use them.
 */
package com.ralrazo.astrology.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.databinding.ServiceTypeItemBinding;
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection.SlotSelectionCallback;

public final class SlotViewHolder extends RecyclerView.ViewHolder {
    public final ServiceTypeItemBinding binding;
    public final SlotSelectionCallback slotListener;

    public SlotViewHolder(ServiceTypeItemBinding serviceTypeItemBinding, SlotSelectionCallback slotSelectionCallback) {
        super(serviceTypeItemBinding.rootView);
        binding = serviceTypeItemBinding;
        slotListener = slotSelectionCallback;
    }
}
