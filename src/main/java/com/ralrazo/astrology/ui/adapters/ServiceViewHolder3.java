/*
 * Holds a service row's binding, with its c_2 field cast to LinearLayout as the item view. It also
 * holds the chat activity callback, which MultiClickListener's type 0 invokes with the clicked
 * service and its subcategory.
 */
package com.ralrazo.astrology.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.chat.ChatActivityCallback;

public final class ServiceViewHolder3 extends RecyclerView.ViewHolder {
    public final androidx.appcompat.view.f binding;
    public final ChatActivityCallback listener;

    public ServiceViewHolder3(androidx.appcompat.view.f orderBookedBinding, ChatActivityCallback chatActivityCallback) {
        super((LinearLayout) orderBookedBinding.c_2);
        binding = orderBookedBinding;
        listener = chatActivityCallback;
    }
}
