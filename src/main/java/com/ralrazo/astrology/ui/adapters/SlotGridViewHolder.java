/*
 * Holds one day cell's generated binding, whose root becomes the item view. It also keeps a Kotlin
 * Function2 that takes two strings and returns Unit, so a Kotlin lambda can be passed in directly.
 */
package com.ralrazo.astrology.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.databinding.ItemSlotDayBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotGridViewHolder extends RecyclerView.ViewHolder {
    public final ItemSlotDayBinding binding;
    // the day strip's listener (SlotDayCallback): the day's month and full date
    public final Function2<String, String, Unit> slotListener;

    public SlotGridViewHolder(ItemSlotDayBinding cardItemBinding, Function2<String, String, Unit> slotSelectionCallback) {
        super(cardItemBinding.getRoot());
        this.binding = cardItemBinding;
        this.slotListener = slotSelectionCallback;
    }
}
