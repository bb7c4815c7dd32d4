/*
 * A RecyclerView view holder, not an adapter, keeping its binding and a ChatActivityCallback; the
 * binding's b_2 view, cast to LinearLayout, is the item view.
 */
package com.ralrazo.astrology.ui.adapters;

import android.widget.LinearLayout;

import com.ralrazo.astrology.chat.ChatActivityCallback;

public final class DashaTypeAdapter extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final androidx.appcompat.app.T binding;
    public final ChatActivityCallback callback;

    public DashaTypeAdapter(androidx.appcompat.app.T binding, ChatActivityCallback callback) {
        super((LinearLayout) binding.b_2);
        this.binding = binding;
        this.callback = callback;
    }
}
