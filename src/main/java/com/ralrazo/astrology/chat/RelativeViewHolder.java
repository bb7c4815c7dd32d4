package com.ralrazo.astrology.chat;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.z0;

public final class RelativeViewHolder extends z0 {
    public final com.payu.ui.j binding;

    public RelativeViewHolder(com.payu.ui.j binding) {
        super((RelativeLayout) binding.a);
        this.binding = binding;
    }
}
